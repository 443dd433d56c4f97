/*
 * Shows a video's detail header (author, title, counts, digest, and like, follow, share and
 * download controls) above a list of recommended videos. initData shows the loading state and asks
 * VideoDetailPresenter for the detail and the visit count, and the results come back through the
 * View callbacks. showVideoDetail loads the recommendations into the adapter and passes the bean
 * to showHeaderInfo, which writes into header views that prepareHeadView creates during initView.
 * So initView has to run before any detail arrives. Like and follow go through the presenter, and
 * their callbacks reload the detail through refreshHeaderInfo, whose flags make the next
 * showHeaderInfo post the fresh bean on RxBus. An RxBus subscription also redraws the like and
 * follow controls when other pages post to it.
 */
package com.eldero.android.jsmc.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.RxEventMsg;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.adapter.VideoDetailAdapter;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.contract.VideoDetailContract;
import com.eldero.android.jsmc.databinding.FragmentVideoAbstractBinding;
import com.eldero.android.jsmc.presenter.VideoDetailPresenter;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/jsmc/AbstractFragment")
public class AbstractFragment extends BaseFragment<VideoDetailPresenter, FragmentVideoAbstractBinding> implements VideoDetailContract.View {
    /**
     * Routed arguments written by the injector's inject. That call overwrites these defaults, even
     * with null when a key is missing.
     */
    @Autowired
    public String contentId = "";
    @Autowired
    public String token = "";
    @Autowired
    public String accountId = "";
    /**
     * After a refresh, showHeaderInfo stamps this value onto the bean, but only when from is 0.
     */
    @Autowired
    public int position = 0; //视频位置
    /**
     * Only 0 lets showHeaderInfo restamp position. Tapping a recommended row opens the detail page
     * with from set to 1.
     */
    @Autowired
    public int from = 0;//来源位置 0列表1详情
    /**
     * Sent with every visit-count request and never changed in this class.
     */
    public String pageType = "1";

    /**
     * Backs the adapter, and the row click handler indexes it with the adapter position.
     * showVideoDetail replaces it with the parsed recommendations.
     */
    private List<VideoListBean> videoList;
    /**
     * Read by the like and follow handlers. It is replaced on each showHeaderInfo call and by
     * refreshAbstractFragment RxBus events, so those handlers act on the latest of the two.
     */
    public VideoListBean mVideoListBean;
    private VideoDetailAdapter mVideoDetailListAdapter;
    private LinearLayout headerLl;
    private LinearLayout headerShareLL, headerDownloadLL, headerPraiseLL, headerCollectLL;
    private TextView headerTitle, headerVisit, headerPublishTime, headerTime, headerSource,
            headerContent, headerCollectNum, headerPraiseNum, headerRecommend, headerFocus;
    private LinearLayout headerSourceLl;
    private RelativeLayout headerUnfoldRl;
    private ImageView headerRadius, headerUnfold, headerCollect, headerPraise;
    /**
     * True while the digest text is hidden. The unfold row's click flips it and swaps the arrow
     * icon.
     */
    private boolean isUnfold = true;
    /**
     * Directory ending in /share/ under the pictures cache, set by saveDefaultImage. It stays null
     * if getCachePath throws.
     */
    private String shareImgPath;
    /**
     * True from the start of a download until refreshDownload runs. While it is true, the download
     * button only shows a toast.
     */
    private boolean isLoading = false;
    private RxPermissions rxPermissions;
    /**
     * Set by refreshHeaderInfo so that the next showHeaderInfo writes position onto the reloaded
     * bean, once, and only when from is 0.
     */
    private boolean refreshData = false;//刷新后是否需要重新设置视频位置
    private String userinfostring = "";//用户信息
    /**
     * Set by refreshHeaderInfo so that the next showHeaderInfo posts the bean to
     * "VideoDetailActivity" and then clears it. A first load therefore never posts.
     */
    private boolean isRxBusRefreshData = false; //是否需要通过RxBus通知其他页面刷新

    /**
     * Looked up by path by the injector. shareVideo does nothing while this is null.
     */
    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;//分享接口

    @Override
    public void initData() {
        // The loading state stays until showVideoDetail, toastMessage or refreshDownload hides it,
        // or an error or empty view replaces it.
        binding.statusView.showLoading();
        presenter.getVideoDetail(contentId, token, accountId);
        presenter.getVideoVisitCount(contentId, pageType);
        // map casts each bus object to RxEventMsg. bindToLifecycle ends the subscription with the
        // fragment's lifecycle, so events stop reaching a destroyed view.
        RxBus.getInstace().toObservable().map(new Function<Object, RxEventMsg>() {
            @Override
            public RxEventMsg apply(Object o) throws Exception {
                return (RxEventMsg) o;
            }
        }).compose(bindToLifecycle()).subscribe(new Consumer<RxEventMsg>() {
            @Override
            public void accept(RxEventMsg rxEventMsg) throws Exception {
                if (rxEventMsg != null) {
                    // Only refreshAbstractFragment events that carry a VideoListBean are handled.
                    // The bean replaces mVideoListBean, and only the like icon, the like count and
                    // the follow button are redrawn; title, counts and digest keep their old
                    // values.
                    if ("refreshAbstractFragment".equals(rxEventMsg.getUri())) {
                        if (rxEventMsg.getContent() != null && rxEventMsg.getContent() instanceof VideoListBean) {
                            mVideoListBean = (VideoListBean) rxEventMsg.getContent();
                            if (mVideoListBean.getBeLike() == 1) {
                                headerPraise.setImageResource(R.drawable.ic_video_praise_press);
                            } else {
                                headerPraise.setImageResource(R.drawable.ic_video_praise);
                            }
                            headerPraiseNum.setText("" + mVideoListBean.getLikeCount());
                            if (mVideoListBean.getSubAccountToAppBean() != null) {
                                // beFocus 0 draws one label with white text on focus_shape. Any
                                // other value draws another label with grey text on focused_shape.
                                // showHeaderInfo repeats the same choice.
                                if (mVideoListBean.getSubAccountToAppBean().getBeFocus() == 0) {
                                    headerFocus.setText("\uff0b\u5173\u6ce8");
                                    headerFocus.setTextColor(Color.parseColor("#ffffff")); //字体颜色
                                    headerFocus.setBackgroundResource(R.drawable.focus_shape);
                                } else {
                                    headerFocus.setText("\u5df2\u5173\u6ce8");
                                    headerFocus.setTextColor(Color.parseColor("#999999")); //字体颜色
                                    headerFocus.setBackgroundResource(R.drawable.focused_shape);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        // Writes the launcher icon as default.png in the share cache, so shareVideo has a local
        // image even when a video has no cover.
        saveDefaultImage();
        rxPermissions = new RxPermissions(getActivity());
        // These null checks keep an existing list and bean if initView runs again on the same
        // instance.
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        if (mVideoListBean == null) {
            mVideoListBean = new VideoListBean();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recommendRv.setLayoutManager(linearLayoutManager);
        // The adapter starts with videoList as its data. showVideoDetail later hands it the parsed
        // list through setNewInstance.
        mVideoDetailListAdapter = new VideoDetailAdapter(videoList);
        binding.recommendRv.setAdapter(mVideoDetailListAdapter);
        // Must follow the adapter's creation, because prepareHeadView attaches the header to
        // mVideoDetailListAdapter.
        prepareHeadView();
        mVideoDetailListAdapter.addChildClickViewIds(R.id.videoview_item_title, R.id.videoview_item_rl);
        mVideoDetailListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Drops a tap that DoubleClickUtils reports as too close to the previous one.
                // Every click handler here starts with the same check.
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The title opens the author's page in the web view, keyed by accountId. The row
                // opens the video detail page with the current token, tabPoi 0 and from 1.
                if (view.getId() == R.id.videoview_item_title) {
                    ARouter.getInstance().build("/jssdk/WebviewActivity")
                            .withString("url", BaseConfig.JSMC_URL + "personMain?accountId=" + videoList.get(position).getAccountId())
                            .withString("title", videoList.get(position).getAccountName())
                            .withString("topType", "1")
                            .navigation();
                } else if (view.getId() == R.id.videoview_item_rl) {
                    //跳转到视频详情
                    ARouter.getInstance().build("/jsmc/VideoDetailActivity")
                            .withString("contentId", videoList.get(position).getContentId())
                            .withString("videoUrl", videoList.get(position).getVideoUrl())
                            .withString("coverPictureUrl", videoList.get(position).getCoverPictureUrl())
                            .withInt("commentCount", videoList.get(position).getCommentCount())
                            .withString("accountId", videoList.get(position).getAccountId())
                            .withString("token", token)
                            .withString("title", videoList.get(position).getTitle())
                            .withInt("tabPoi", 0)
                            .withInt("from", 1)
                            .navigation();
                }
            }
        });
    }

    /**
     * 准备头布局
     */
    private void prepareHeadView() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent, so the root's layout_ attributes are not applied until the
        // adapter attaches the view.
        View view = inflater.inflate(R.layout.item_substract_header, null);

        headerLl = view.findViewById(R.id.substract_header_ll);
        headerRadius = view.findViewById(R.id.substract_header_radius);
        headerSourceLl = view.findViewById(R.id.substract_header_source_ll);
        headerSource = view.findViewById(R.id.substract_header_source);
        headerTime = view.findViewById(R.id.substract_header_time);
        headerFocus = view.findViewById(R.id.substract_header_focus);
        headerTitle = view.findViewById(R.id.substract_header_title);
        headerUnfoldRl = view.findViewById(R.id.substract_header_unfold_rl);
        headerUnfold = view.findViewById(R.id.substract_header_unfold);
        headerVisit = view.findViewById(R.id.substract_header_visit);
        headerPublishTime = view.findViewById(R.id.substract_header_publish_time);
        headerContent = view.findViewById(R.id.substract_header_content);
        headerRecommend = view.findViewById(R.id.substract_header_recommend);
        headerCollectLL = view.findViewById(R.id.substract_header_collect_ll);
        headerCollect = view.findViewById(R.id.substract_header_collect);
        headerCollectNum = view.findViewById(R.id.substract_header_collect_num);
        headerPraiseLL = view.findViewById(R.id.substract_header_praise_ll);
        headerPraise = view.findViewById(R.id.substract_header_praise);
        headerPraiseNum = view.findViewById(R.id.substract_header_praise_num);
        headerShareLL = view.findViewById(R.id.substract_header_share_ll);
        headerDownloadLL = view.findViewById(R.id.substract_header_download_ll);

        // Clearing old headers first keeps exactly one header if this method runs again.
        mVideoDetailListAdapter.removeAllHeaderView();
        mVideoDetailListAdapter.addHeaderView(view);
    }

    /**
     * 刷新头部：
     */
    private void refreshHeaderInfo() {
        // Both flags are consumed by the next showHeaderInfo. Only the detail is reloaded; the
        // visit count keeps its old value.
        refreshData = true;
        isRxBusRefreshData = true;
        presenter.getVideoDetail(contentId, token, accountId);
    }

    @Override
    public void setPresenter() {
        presenter = new VideoDetailPresenter();
    }

    /**
     * 保存默认的分享图片
     */
    private void saveDefaultImage() {
        // Any exception, including one from getCachePath, is caught and printed, so a failure here
        // never stops initView.
        try {
            shareImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            String filePath = shareImgPath + "default.png";
            // The icon is decoded and written only when the file is missing, so later calls reuse
            // the existing file.
            if (!FileUtils.isFileExists(filePath)) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                BitmapUtils.save(bitmap, shareImgPath + "default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享视频
     */
    private void shareVideo(VideoListBean videoListBean) {
        // Does nothing when the bean or shareService is null.
        if (videoListBean != null && shareService != null) {
            String linkUrl = BaseConfig.JSMC_SHARE_VIDEO_URL + videoListBean.getContentId();
            String title = videoListBean.getTitle();
            String description = videoListBean.getContent();
            // Defaults to the cached default.png. With a non-empty cover URL and a presenter, the
            // path switches to one named after the account; for example, accountId 42 gives
            // shareImgPath + "42.png", after the accountId and cover URL are passed to
            // savaSharePic.
            String imageUrl = shareImgPath + "default.png";
            String shareUrl = videoListBean.getCoverPictureUrl();
            if (!StringUtils.isEmpty(shareUrl)) {
                if (presenter != null) {
                    presenter.savaSharePic(videoListBean.getAccountId(), shareUrl);
                    imageUrl = shareImgPath + videoListBean.getAccountId() + ".png";
                }
            }
            // linkUrl is passed in two argument slots, and the remote cover URL is passed next to
            // the local image path.
            shareService.onShare(title, linkUrl, description, linkUrl, shareUrl, imageUrl, null, false, null);
        }
    }

    /**
     * 显示头部信息
     */
    private void showHeaderInfo(final VideoListBean videoListBean, boolean isHasRecommendData) {
        // Posts only after refreshHeaderInfo has run. The flag is cleared even when the bean is
        // null, so a null result skips that one post.
        if (isRxBusRefreshData) {
            //通知其他页面刷新数据
            if (videoListBean != null) {
                RxBus.getInstace().post("VideoDetailActivity", videoListBean);
            }
            //置为不需要通知
            isRxBusRefreshData = false;
        }

        mVideoListBean = videoListBean;
        // When from is 0, and only once per refresh, the reloaded bean gets this fragment's
        // position.
        if (from == 0) {//从列表进入的用详情的时候不用走这个
            if (refreshData) {
                refreshData = false;
                videoListBean.setPosition(position);
            }
        }

        //是否有推荐内容，如果有才显示标签
        headerLl.setVisibility(View.VISIBLE);
        if (isHasRecommendData) {
            headerRecommend.setVisibility(View.VISIBLE);
        } else {
            headerRecommend.setVisibility(View.GONE);
        }

        String content = videoListBean.getDigest();
        // Avatar and the fan and publish counts come from the sub-account, so they keep their
        // previous values when it is null.
        if (mVideoListBean.getSubAccountToAppBean() != null) {
            Glide.with(headerRadius.getContext()).load(videoListBean.getSubAccountToAppBean().getHeadPhoto())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headerRadius);
            String timeTxt = videoListBean.getSubAccountToAppBean().getFansCount() + "\u7c89\u4e1d\u00b7" + videoListBean.getSubAccountToAppBean().getPublishCount() + "\u53d1\u5e03";
            headerTime.setText(timeTxt);
        }
        headerSource.setText(videoListBean.getAccountName());
        // getRelativeTimeSpanString compares publishTime, in epoch milliseconds, with the current
        // time. The check below replaces one exact result string with a fixed label.
        CharSequence date = DateUtils.getRelativeTimeSpanString(videoListBean.getPublishTime());
        String timeValue = date.toString();
        if ("0\u5206\u949f\u524d".equals(timeValue)) {
            timeValue = "\u521a\u521a";
        }

        headerTitle.setText(videoListBean.getTitle());
        // Listeners are set again on every call and capture this call's videoListBean. Share and
        // download use that captured bean, while like and follow read mVideoListBean, which RxBus
        // events can replace later.
        headerRadius.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/jssdk/WebviewActivity")
                    .withString("url", BaseConfig.JSMC_URL + "personMain?accountId=" + videoListBean.getAccountId())
                    .withString("title", videoListBean.getAccountName())
                    .withString("topType", "1")
                    .navigation();
        });

        // Tapping the source row runs the avatar's click, including its double-click check.
        headerSourceLl.setOnClickListener(v -> {
            headerRadius.performClick();
        });

        headerUnfoldRl.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // First tap shows the digest and the pack-up icon; the next tap hides it again.
            if (isUnfold) {
                isUnfold = false;
                headerContent.setVisibility(View.VISIBLE);
                headerUnfold.setImageResource(R.drawable.ic_video_packup);
            } else {
                isUnfold = true;
                headerContent.setVisibility(View.GONE);
                headerUnfold.setImageResource(R.drawable.ic_video_unfold);
            }
        });

        headerPublishTime.setText("\u00b7" + timeValue + "\u53d1\u5e03");
        headerContent.setText(content);
        headerCollectNum.setText("" + videoListBean.getCollectCount());
        headerPraiseNum.setText("" + videoListBean.getLikeCount());
        if (videoListBean.getBeLike() == 1) {
            headerPraise.setImageResource(R.drawable.ic_video_praise_press);
        } else {
            headerPraise.setImageResource(R.drawable.ic_video_praise);
        }
        // A null or empty digest hides the unfold row; otherwise the row is shown.
        if ("".equals(content) || content == null) {
            headerUnfoldRl.setVisibility(View.GONE);
        } else {
            headerContent.setText(content);
            headerUnfoldRl.setVisibility(View.VISIBLE);
        }
        if (mVideoListBean.getSubAccountToAppBean() != null) {
            if (mVideoListBean.getSubAccountToAppBean().getBeFocus() == 0) {
                headerFocus.setText("\uff0b\u5173\u6ce8");
                headerFocus.setTextColor(Color.parseColor("#ffffff")); //字体颜色
                headerFocus.setBackgroundResource(R.drawable.focus_shape);
            } else {
                headerFocus.setText("\u5df2\u5173\u6ce8");
                headerFocus.setTextColor(Color.parseColor("#999999")); //字体颜色
                headerFocus.setBackgroundResource(R.drawable.focused_shape);
            }
        }
        // With no stored userinfo JSON, opens the login page with request code 1122. Otherwise it
        // takes the token from that JSON, replacing the routed token for later like calls, and
        // asks the presenter to follow when beFocus is 0 and to unfollow otherwise, including when
        // the sub-account is null.
        headerFocus.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            //判断用户是否已登录，未登录跳转到登录页面
            SPUtils sp = SPUtils.init("user_info");
            userinfostring = sp.getString("userinfo", "");
            if (userinfostring == null || "".equals(userinfostring)) {
                ARouter.getInstance().build("/weex/WXLoginActivity")
                        .withString("url", BaseConfig.LOGIN_WEEX_URL)
                        .withString("title", "\u767b\u5f55")
                        .navigation(getActivity(), 1122);
            } else {
                try {
                    // A malformed JSON string or a missing token key throws JSONException. The
                    // exception is caught here, and no request is sent.
                    JSONObject jsonObject = new JSONObject(userinfostring);
                    token = jsonObject.getString("token");
                    boolean isFocus;
                    if (mVideoListBean.getSubAccountToAppBean() != null && mVideoListBean.getSubAccountToAppBean().getBeFocus() == 0) {
                        isFocus = true;//true 加关注，false 取消关注
                    } else {
                        isFocus = false;
                    }
                    presenter.getVideoSaveFan(token, mVideoListBean.getAccountId(), isFocus);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
        headerCollectLL.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }


        });

        // Sends the content id, the token, and mVideoListBean's current like state and count. A
        // refreshPraise callback then reloads the detail rather than editing the count here.
        headerPraiseLL.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            //点赞
            presenter.getVideoBeLike(mVideoListBean.getContentId(), token, mVideoListBean.getBeLike(), mVideoListBean.getLikeCount());

        });
        headerShareLL.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            shareVideo(videoListBean);//分享

        });
        // Reset on every header fill, so a reload during a download lets the button start another
        // download.
        isLoading = false;
        headerDownloadLL.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }

            if (isLoading) {
                ToastUtils.showShort("\u6b63\u5728\u4e0b\u8f7d");
            } else {
                // Permission is requested on each tap. On grant with a non-empty video URL, the
                // loading state is shown, isLoading is set and the download starts, and
                // refreshDownload later clears both. An empty URL returns silently.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .compose(bindToLifecycle())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                if (videoListBean.getVideoUrl() == null || "".equals(videoListBean.getVideoUrl())) {
                                    return;
                                }
                                //有权限
                                binding.statusView.showLoading();
                                isLoading = true;
                                presenter.downVideo(videoListBean.getVideoUrl());
                            } else {
                                ToastUtils.showShort("\u60a8\u5df2\u62d2\u7edd\u6388\u6743\uff0c\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u6b64\u529f\u80fd\uff01");
                            }
                        });
            }
        });
    }

    @Override
    public void showVideoDetail(VideoListBean videoListBean) {
        // When recommendContent is null, videoList keeps its previous contents, and the old
        // recommendations stay on screen.
        binding.statusView.hideView();
        JSONArray recommendContent = videoListBean.getRecommendContent();
        if (recommendContent != null) {
            // fastjson converts each array element into a VideoListBean.
            videoList = recommendContent.toJavaList(VideoListBean.class);//解析转换JSONArry
        }
        boolean isHasRecommendData = false;//是否有推荐
        // The recommend label in the header is shown only when at least one recommendation exists.
        if (videoList.size() > 0) {
            isHasRecommendData = true;
        }
        // The list is handed to the adapter before the header is filled, so the header and rows
        // update in the same call.
        mVideoDetailListAdapter.setNewInstance(videoList);
        showHeaderInfo(videoListBean, isHasRecommendData);//显示头部信息的收藏,关注等
    }


    @Override
    public void showVideoVisitCount(Integer visitCount) {
        // The count is joined with a fixed suffix; a null Integer would show as "null".
        headerVisit.setText(visitCount + "\u6b21\u89c2\u770b");
    }

    @Override
    public void showErrorView() {
        binding.statusView.showError();
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
    }

    @Override
    public void toastMessage(String msg) {
        // Hides the status view in every case, and shows a toast only for a non-empty message.
        binding.statusView.hideView();
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void refreshDownload(String filePath) {
        // Ends a download started from the header. It hides the loading state, clears isLoading so
        // the button works again, and shows the saved path.
        binding.statusView.hideView();
        isLoading = false;
        ToastUtils.showLong("\u4fdd\u5b58\u8def\u5f84\u4e3a\uff1a" + filePath);
    }

    @Override
    public void refreshPraise() {
        // The new like state is taken from a full reload of the detail, not from local changes.
        refreshHeaderInfo();
    }


    @Override
    public void refreshFocus(boolean isFocus) {
        // isFocus is not used; the follow button is redrawn from the reloaded detail.
        refreshHeaderInfo();
    }

    @Override
    public FragmentVideoAbstractBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching the root to container.
        return FragmentVideoAbstractBinding.inflate(inflater,container,false);
    }

}
