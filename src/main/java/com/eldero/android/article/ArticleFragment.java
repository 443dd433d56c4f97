package com.eldero.android.article;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.article.databinding.ArticleWebviewFragmentBinding;
import com.eldero.android.article.widget.ArticleCommentDialog;
import com.eldero.android.article.widget.ArticleToosDialog;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.callback.ShareCallback;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.loader.ImageLoader;
import com.eldero.android.service.PhotoService;
import com.eldero.android.service.ShareService;
import com.eldero.android.service.TtsService;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * ArticleFragment$$ARouter$$Autowired fills the Autowired fields below from the arguments bundle,
 * using each field's name as its key.
 */
@Route(path = "/article/ArticleFragment")
public class ArticleFragment extends BaseFragment<ArticlePresenter, ArticleWebviewFragmentBinding> implements ArticleContract.View, View.OnClickListener {

    /**
     * The two named fields are resolved by route path rather than read from arguments;
     * shareArticle tolerates either being null.
     */
    @Autowired(name = "/photobrowse/PhotoModel")
    public PhotoService photoService;
    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;
    @Autowired
    public InfoBean infoEntity;
    /**
     * "6" marks a video article: initData then adds a player above the WebView and
     * showWebviewArticle shifts the content down by the player height.
     */
    @Autowired
    public String infotype;
    @Autowired
    public String videoUrl;
    @Autowired
    public String videoImg;
    @Autowired
    public String siteId;
    private ArticleCommentDialog writeDialog;
    /**
     * Both come from the last showArticleLike callback, so showWebviewArticle can redraw the like
     * state after a reload; isLike also decides whether the next like tap adds or cancels.
     */
    private int likeNum = 0;
    private boolean isLike = false;
    /**
     * Set by showCollectBtn; decides whether a collect tap cancels or adds a collection.
     */
    private boolean isCollection;
    /**
     * First page of comment JSON from showCommentRefresh, replayed by showWebviewArticle; empty
     * until the first result arrives.
     */
    private String commentsJson = "";

    /**
     * Size strings sent to the page's doZoom, filled by initFontSize from BaseConfig presets and
     * kept so each page load can be re-zoomed.
     */
    private String font_size = "";  //内容字体
    private String line_height = "";//内容行距
    private String title_size = ""; //标题字体
    private String title_height = ""; //标题行距
    private String time_size = "";   //时间字体
    private String visit_width = "";
    private String visit_height = "";

    /**
     * Colours sent to the page's doColor, set by initFontColor.
     */
    private String bg_color = "";   //背景色
    private String text_color = ""; //字体色

    /**
     * Set in onViewCreated in epoch milliseconds and passed to the analytics, collect, comment and
     * score calls.
     */
    private long startTime;//记录停留时间

    private LinearLayout mLinearLayout;
    /**
     * Created in code by initWebView and added to mLinearLayout; destoryWebView detaches and
     * destroys it.
     */
    private SystemWebView webView;
    private CordovaWebView myCordovaWebView;
    /**
     * initWebView passes this to Cordova's init and onCordovaInit, so onViewCreated assigns it
     * ahead of the super call.
     */
    public CordovaInterfaceImpl cordovaInterface;
    public ArrayList<PluginEntry> pluginEntries;
    public CordovaPreferences preferences;
    /**
     * Both stay null for non-video articles; the code that reads them checks for null or runs only
     * when infotype is "6".
     */
    private JzvdStd videoView;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Null until showArticle delivers the article; the toolbar, speech, copy-link and share
     * actions return early or do nothing while it is null.
     */
    private ArticleEntity mArticleEntity;
    private ArticleToosDialog toolsDialog;//通用工具
    private TtsService ttsUtil;
    /**
     * Directory ending in /share/ under the pictures cache, assigned in saveDefaultImage, which
     * runs only when sharing is enabled.
     */
    private String shareImgPath;

    /**
     * initFontSize(-1) and initFontColor(-1) swap the -1 for the saved index and then call doZoom
     * and doColor on webView, so initWebView must run first; toolsDialog must also exist before
     * initFontSize pushes the saved index into it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(View view) {

        mLinearLayout = binding.webviewLinearlayout;
        // The speech service may be null here; every later use checks for that.
        ttsUtil = ARouter.getInstance().navigation(TtsService.class);
        toolsDialog = new ArticleToosDialog(requireContext());

        //禁止Chrome调试WebView加载的内容
        WebView.setWebContentsDebuggingEnabled(false);
        // 初始化WebView
        initWebView();
        //设置字体
        initFontSize(-1);
        //设置字体色
        initFontColor(-1);
        //初始化点击事件
        initClick();
        //保存默认分享图片
        if (BaseConfig.OPEN_SHARE) {
            saveDefaultImage();
        }
        //标题
        binding.topToolbar.setTitle("资讯详情");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        String userID;
        // isStatistics stays "0" without an info entity or a logged-in user; otherwise it reads a
        // flag keyed by info id plus user id, defaulting to "1", which showArticle sets to "0".
        // Example: info id "12" and user "u7" use the key "12u7".
        String isStatistics = "0";
        if (infoEntity != null) {
            String infoId = infoEntity.getInfoId();
            userID = presenter.getUserID();
            if (!StringUtils.isEmpty(userID)) {
                isStatistics = (String) SPUtils.init("isStatisticsUv").get(infoId + userID, "1");
            }
        }

        //视频类型为6
        if ("6".equals(infotype)) {
            initVideoView();
            webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                layoutParams.topMargin = -scrollY;
                videoView.setLayoutParams(layoutParams);
            });
        }

        if (infoEntity != null) {
            // Unknown info types, null included, fall back to the classic template.
            String url = "file:///android_asset/article/classicsArticle.html";
            // The loading view stays until showArticle hides the status view or showEmptyView
            // replaces it.
            binding.statusView.showLoading();
            switch (infoEntity.getInfoType() == null ? "" : infoEntity.getInfoType()) {
                case "1":
                    url = "file:///android_asset/article/classicsArticle.html";
                    break;
                case "2":
                    url = "file:///android_asset/article/sourceArticle.html";
                    break;
                case "3":
                    url = "file:///android_asset/article/ideasArticle.html";
                    break;
            }
            //查询收藏状态
            if (BaseConfig.OPEN_COLLECT) {
                presenter.queryIsCollection(siteId, infoEntity.getInfoId());
            }
            //查询点赞状态
            if (BaseConfig.OPEN_LIKE) {
                presenter.requestUserIsLike(infoEntity, siteId);
            }

            //请求文章详情
            presenter.requestArticle(infoEntity, siteId, isStatistics);
            //资讯阅读统计
            presenter.reportAnalytics(infoEntity.getResourceId(), infoEntity.getInfoId(), "clicked", "", startTime);
            //刷新评论列表
            presenter.requestRefreshComment(siteId, infoEntity.getInfoId(), infoEntity.getResourceId(), "1");
            //查询点赞与评论数
            presenter.requestNum(siteId, infoEntity.getResourceId(), infoEntity.getInfoId(), 1);

            // The template loads after the requests are sent; onPageFinished fills it only if the
            // article has already arrived, otherwise showArticle fills it later.
            webView.loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The WebView is built in code rather than inflated, so its lifetime is managed by
        // destoryWebView.
        webView = new SystemWebView(getContext());
        mLinearLayout.addView(webView);

        // Cordova preferences and plugin entries come from the app's config.xml, overlaid with the
        // host activity's intent extras and the configured user-agent suffix.
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(requireActivity());
        preferences = parser.getPreferences();
        preferences.setPreferencesBundle(getActivity().getIntent().getExtras());
        preferences.set("AppendUserAgent", BaseConfig.APPEND_USER_AGENT);
        pluginEntries = parser.getPluginEntries();

        myCordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));
        // init runs only on an uninitialised CordovaWebViewImpl; onCordovaInit then hands its
        // plugin manager to the interface built in onViewCreated.
        if (!myCordovaWebView.isInitialized()) {
            myCordovaWebView.init(cordovaInterface, pluginEntries, preferences);
        }
        cordovaInterface.onCordovaInit(myCordovaWebView.getPluginManager());

        myCordovaWebView.getView().requestFocusFromTouch();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode: http images and media load inside https pages, http scripts and
            // frames do not. The setter exists from API 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Keeps Cordova's client behaviour and adds two hooks: each finished load redraws the
        // article, and every navigation is intercepted.
        webView.setWebViewClient(new SystemWebViewClient(((SystemWebViewEngine) myCordovaWebView.getEngine())) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showWebviewArticle();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("js://")) {
                    dealArticleUrl(url);
                } else if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt") || url.endsWith(".pdf")
                        || url.endsWith(".xlsx") || url.endsWith(".docx") || url.endsWith(".pptx") || url.endsWith(".rar")
                        || url.endsWith(".zip")) {
                    //拦截附件，系统底层跳转
                    new AlertDialog.Builder(requireActivity())
                            .setTitle(R.string.article_is_download)
                            .setPositiveButton(R.string.sure, (dialog, which) -> {
                                dialog.dismiss();
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            })
                            .setNegativeButton(R.string.cancle, (dialog, which) -> dialog.dismiss())
                            .show();
                } else if (url.endsWith("jpg") || url.endsWith("png")) {
                    //拦截图片
                    return true;
                } else {
                    //用系统浏览器打开
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    private void initVideoView() {
        // The ViewStub is inflated once, and the player stays hidden until showArticle makes it
        // visible.
        videoView = (JzvdStd) binding.videoViewstub.inflate();
        videoView.setVisibility(View.GONE);
        // 视频方向
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // 初始化JZVideoPlayerStandard
        videoView.setUp(videoUrl, "");
        videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 加载缩略图
        new ImageLoader.Builder().into(videoView.posterImageView).load((videoImg.replace("_middle", "_source"))).show();

        // Kept so the scroll listener can change topMargin and showWebviewArticle can read the
        // player height.
        layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        //分页栏加载失败或空页面点击事件
        binding.statusView.setOnRefreshListener(() -> {
            mLinearLayout.setVisibility(View.VISIBLE);
            binding.statusView.showLoading();
            String infoId = infoEntity.getInfoId();
            String userID = presenter.getUserID();
            String isStatistics = "0";
            if (!StringUtils.isEmpty(userID)) {
                isStatistics = (String) SPUtils.init("isStatisticsUv").get(infoId + userID, "1");
            }
            //查询收藏状态
            if (BaseConfig.OPEN_COLLECT) {
                presenter.queryIsCollection(siteId, infoEntity.getInfoId());
            }
            //请求文章详情
            presenter.requestArticle(infoEntity, siteId, isStatistics);
            //资讯阅读统计
            presenter.reportAnalytics(infoEntity.getResourceId(), infoEntity.getInfoId(), "clicked", "", startTime);
            //刷新评论列表
            presenter.requestRefreshComment(siteId, infoEntity.getInfoId(), infoEntity.getResourceId(), "1");
            //查询点赞与评论数
            presenter.requestNum(siteId, infoEntity.getResourceId(), infoEntity.getInfoId(), 1);
        });
        //返回
        binding.topToolbar.setOnLeftClickListener(() -> {
            // Back is handled only when the host is ArticleActivity; in any other host the tap
            // does nothing.
            if (getActivity() instanceof ArticleActivity) {
                getActivity().onBackPressed();
            }
        });
        //查看更多操作
        binding.topToolbar.setOnRightClickListener(() -> {
            if (mArticleEntity == null) return;
            toolsDialog.show();
        });
        //语音朗读
        binding.topToolbar.setOnRightOneClickListener(() -> {
            // While a session is active, isStartSpeaking chooses between pause and resume; with no
            // session, it starts reading the article content with HTML tags removed.
            if (mArticleEntity == null) return;
            if (ttsUtil != null && ttsUtil.isSpeaking()) {
                if (ttsUtil.isStartSpeaking()) {
                    ttsUtil.TTSPause();
                } else {
                    ttsUtil.TTSResume();
                }
            } else {
                if (ttsUtil != null) {
                    ttsUtil.TTSplay(StringUtils.delHTMLTag(mArticleEntity.getContent()));
                }
            }
        });
        //文章操作
        toolsDialog.setClickListener(new ArticleToosDialog.OnToolsClickListener() {
            @Override
            public void changeFontSize(int index) {
                initFontSize(index);
            }

            @Override
            public void changeFontColor(int index) {
                initFontColor(index);
            }

            @Override
            public void collectArticle() {
                //收藏事件
                if (isCollection) {
                    presenter.cancleCollection(siteId, infoEntity.getInfoId());
                } else {
                    presenter.collectInfo(infoEntity, siteId, startTime);
                }
            }

            @Override
            public void copyLink() {
                if (mArticleEntity != null) {
                    copyStrToClipboard(mArticleEntity.getDownUrl());
                }
            }

            @Override
            public void shareArticle(String type) {
                ArticleFragment.this.shareArticle(type);
            }
        });
        //写评论
        binding.btnToComment.setOnClickListener(this);
        //到评论列表
        binding.btnCommentList.setOnClickListener(this);
        //点赞
        binding.btnLike.setOnClickListener(this);
        //收藏
        binding.btnCollect.setOnClickListener(this);
        //分享
        binding.btnShare.setOnClickListener(this);
    }

    /**
     * Writes the launcher icon as default.png into the share directory once, skipping the write
     * when the file exists; it is the share image unless an article picture replaces it. Errors
     * are only printed.
     */
    private void saveDefaultImage() {
        try {
            shareImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            if (!FileUtils.isFileExists(shareImgPath + "default.png")) {
                BitmapUtils.save(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), shareImgPath + "default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealArticleUrl(String url) {
        Uri uri = Uri.parse(url);
        if (url.startsWith("js://images")) {
            //加载大图
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            String title = mArticleEntity.getTitle();
            String titleSubText = mArticleEntity.getTitleSubText();
            String picList = uri.getQueryParameter("images");
            // index must be present and numeric: a missing value throws from requireNonNull, and
            // non-digits throw from parseInt.
            int curIndex = Integer.parseInt(Objects.requireNonNull(uri.getQueryParameter("index")));
            // Without an images parameter, an empty list is sent rather than null.
            String[] picUrl = {};
            if (picList != null) {
                picUrl = picList.split(";");
            }
            ArrayList<String> picArray = new ArrayList<>(Arrays.asList(picUrl));
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("PIC_IMGS", picArray);
            bundle.putString("PIC_TITLE", title);
            bundle.putString("PIC_TTEXT", titleSubText);
            bundle.putInt("CUR_POSITION", curIndex);
            ARouter.getInstance().build("/photobrowse/PhotoBrowseActivity").withBundle("picBundle", bundle).withString("siteId", siteId).navigation();
        } else if (url.startsWith("js://requestComment")) {
            //前端查看评论列表
            String commentId = uri.getQueryParameter("commentid");
            // Passes the page's commentid with the article ids to fetch further comments.
            presenter.requestMoreComment(siteId, infoEntity.getInfoId(), infoEntity.getResourceId(), commentId, "1");
        } else if (url.startsWith("js://commentLike")) {
            //对评论点赞
            String commentId = uri.getQueryParameter("commentid");
            String good = uri.getQueryParameter("isgood");
            // Any isgood value other than "true" sends a like for that comment; "true" only shows
            // a toast.
            if (!good.equals("true")) {
                presenter.requestParise(siteId, commentId, "", 3);
            } else {
                ToastUtils.showShort(R.string.parise_already);
            }
        } else if (url.startsWith("js://like")) {
            //对资讯文章点赞
            if (isLike) {
                //取消点赞
                presenter.requestAddLike(infoEntity, siteId, "1");
            } else {
                //点赞
                presenter.requestAddLike(infoEntity, siteId, "0");
            }
        }
    }

    /**
     * 拿到文章后，显示文章数据
     */
    private void showWebviewArticle() {
        // Runs from both onPageFinished and showArticle and needs both the page and the article,
        // so whichever arrives second does the drawing.
        if (mArticleEntity == null) return;
        String time = mArticleEntity.getTime();
        String timeDesc = "";
        if (time != null && !"".equals(time)) {
            // A null or blank time leaves the date text empty; a non-numeric one throws from
            // parseLong.
            timeDesc = TimeUtils.formatDate1(Long.parseLong(time));
        }

        int videoMoveHeight = 0;
        if ("6".equals(infotype)) {
            // Non-video articles, and video articles whose player has no layout params, send 0 as
            // the last showArticle argument.
            videoMoveHeight = layoutParams != null ? DensityUtils.px2dp(layoutParams.height) : 0;
        }
        //显示文章
        webView.loadUrl("javascript:showArticle('"
                + escapeJsString(mArticleEntity.getTitle()) + "','" + escapeJsString(timeDesc) + "','" + escapeJsString(mArticleEntity.getSource()) + "','"
                + escapeJsString(String.valueOf(mArticleEntity.getVisitcount())) + "', '" + escapeJsString(mArticleEntity.getContent()) + "','" + videoMoveHeight + "')");

        //显示字体大小
        webView.loadUrl("javascript:doZoom('" + font_size + "', '" + line_height + "', '" + title_size + "', '" + title_height + "','" + time_size + "', '" + visit_width + "', '" + visit_height + "')");

        //显示主题模式
        webView.loadUrl("javascript:doColor('" + bg_color + "', '" + text_color + "')");

        //显示评论
        webView.loadUrl("javascript:showCommentList('" + escapeJsString(commentsJson) + "', 'true')");

        //显示点赞
        if (BaseConfig.OPEN_LIKE) {
            // With likes switched off, the page receives -1 as the count and the not-liked state.
            if (isLike) {
                //设置为点赞过了
                webView.loadUrl("javascript:showArticleLike('" + likeNum + "', 'true')");
            } else {
                //设置为未点赞
                webView.loadUrl("javascript:showArticleLike('" + likeNum + "', 'false')");
            }
        } else {
            //设置为未点赞
            webView.loadUrl("javascript:showArticleLike('-1', 'false')");
        }

        //如果是思想库，随机一个颜色
        if ("3".equals(infoEntity.getInfoType())) {
            // nextInt(6) yields 0 to 5, so idea articles (info type "3") get one of the first six
            // COLOR_THREE entries, drawn again on every redraw.
            Random random = new Random();
            int index = random.nextInt(6);
            String color = BaseConfig.COLOR_THREE[index];
            webView.loadUrl("javascript:changeIdeaColor('" + color + "')");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_to_comment) {
            writeOnClick();
        } else if (id == R.id.btn_comment_list) {
            // Scrolling to the comments is left to the page's goComment function.
            webView.loadUrl("javascript:goComment()");
        } else if (id == R.id.btn_like) {
            if (isLike) {
                //点赞过了，要去取消点赞
                presenter.requestAddLike(infoEntity, siteId, "1");
            } else {
                //去点赞
                presenter.requestAddLike(infoEntity, siteId, "0");
            }
        } else if (id == R.id.btn_collect) {
            if (isCollection) {
                //收藏了，要取消
                presenter.cancleCollection(siteId, infoEntity.getInfoId());
            } else {
                //没收藏，要去收藏
                presenter.collectInfo(infoEntity, siteId, startTime);
            }
        } else if (id == R.id.btn_share) {
            // Sharing has no direct action here; the share channel is chosen in the tools dialog.
            toolsDialog.show();
        }
    }


    @Override
    public void setPresenter() {
        presenter = new ArticlePresenter();
    }

    @Override
    public ArticleWebviewFragmentBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return ArticleWebviewFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.cordovaInterface = new CordovaInterfaceImpl((androidx.appcompat.app.AppCompatActivity) getActivity());
        if (savedInstanceState != null) {
            this.cordovaInterface.restoreInstanceState(savedInstanceState);
        }
        super.onViewCreated(view, savedInstanceState);
        // Taken once the view is created, in milliseconds since the epoch.
        startTime = new Date().getTime();
    }

    @Override
    public void showArticle(ArticleEntity entity, String isStaticsUv) {
        mArticleEntity = entity;
        initBottomStyle();
        binding.statusView.hideView();//隐藏页面状态
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);//显示视频
        }
        // The bottom buttons are enabled here, once an article has arrived.
        binding.btnToComment.setEnabled(true);
        binding.btnCommentList.setEnabled(true);
        binding.btnLike.setEnabled(true);
        binding.btnCollect.setEnabled(true);
        binding.btnShare.setEnabled(true);
        String infoId = infoEntity.getInfoId();
        String userID = presenter.getUserID();
        //已计入统计
        SPUtils.init("isStatisticsUv").put(infoId + userID, "0");
        //显示文章
        showWebviewArticle();
    }

    /**
     * A negative index restores the saved font_pos (1 when none is saved) and shows it in the
     * dialog; a real index is saved instead. Indexes 0 to 5 pick presets from S up to XXXL, and
     * any other value keeps the previous strings. Example: a first launch gives 1, the M presets.
     */
    private void initFontSize(int index) {
        if (index < 0) {
            //恢复上次使用的字号
            index = SPUtils.init().getInt("font_pos", 1);
            toolsDialog.setFontSizeIndex(index);
        } else {
            //设置字号并保存
            SPUtils.init().put("font_pos", index);
        }
        switch (index) {
            case 0:
                font_size = BaseConfig.GOL_ARTICALTEXT_S_FONTSIZE;
                line_height = BaseConfig.GOL_TEXT_LINEHEIGHT_S;
                title_size = BaseConfig.GOL_ARTICALTITLE_S_FONTSIZE;
                title_height = BaseConfig.GOL_TITLE_LINEHEIGHT_S;
                time_size = BaseConfig.GOL_ARTICALTIME_S_FONTSIZE;
                visit_width = BaseConfig.GOL_VISIT_WIDTH_S;
                visit_height = BaseConfig.GOL_VISIT_HEIGHT_S;
                break;
            case 1:
                font_size = BaseConfig.GOL_ARTICALTEXT_M_FONTSIZE;
                line_height = BaseConfig.GOL_TEXT_LINEHEIGHT_M;
                title_size = BaseConfig.GOL_ARTICALTITLE_M_FONTSIZE;
                title_height = BaseConfig.GOL_TITLE_LINEHEIGHT_M;
                time_size = BaseConfig.GOL_ARTICALTIME_M_FONTSIZE;
                visit_width = BaseConfig.GOL_VISIT_WIDTH_M;
                visit_height = BaseConfig.GOL_VISIT_HEIGHT_M;
                break;
            case 2:
                font_size = BaseConfig.GOL_ARTICALTEXT_L_FONTSIZE;
                line_height = BaseConfig.GOL_TEXT_LINEHEIGHT_L;
                title_size = BaseConfig.GOL_ARTICALTITLE_L_FONTSIZE;
                title_height = BaseConfig.GOL_TITLE_LINEHEIGHT_L;
                time_size = BaseConfig.GOL_ARTICALTIME_L_FONTSIZE;
                visit_width = BaseConfig.GOL_VISIT_WIDTH_L;
                visit_height = BaseConfig.GOL_VISIT_HEIGHT_L;
                break;
            case 3:
                font_size = BaseConfig.GOL_ARTICALTEXT_XL_FONTSIZE;
                line_height = BaseConfig.GOL_TEXT_LINEHEIGHT_XL;
                title_size = BaseConfig.GOL_ARTICALTITLE_XL_FONTSIZE;
                title_height = BaseConfig.GOL_TITLE_LINEHEIGHT_XL;
                time_size = BaseConfig.GOL_ARTICALTIME_XL_FONTSIZE;
                visit_width = BaseConfig.GOL_VISIT_WIDTH_XL;
                visit_height = BaseConfig.GOL_VISIT_HEIGHT_XL;
                break;
            case 4:
                font_size = BaseConfig.GOL_ARTICALTEXT_XXL_FONTSIZE; //内容字体
                line_height = BaseConfig.GOL_TEXT_LINEHEIGHT_XXL;//内容行距
                title_size = BaseConfig.GOL_ARTICALTITLE_XXL_FONTSIZE; //标题字体
                title_height = BaseConfig.GOL_TITLE_LINEHEIGHT_XXL; //标题行距
                time_size = BaseConfig.GOL_ARTICALTIME_XXL_FONTSIZE;   //时间字体
                visit_width = BaseConfig.GOL_VISIT_WIDTH_XXL;
                visit_height = BaseConfig.GOL_VISIT_HEIGHT_XXL;
                break;
            case 5:
                font_size = BaseConfig.GOL_ARTICALTEXT_XXXL_FONTSIZE; //内容字体
                line_height = BaseConfig.GOL_TEXT_LINEHEIGHT_XXXL;//内容行距
                title_size = BaseConfig.GOL_ARTICALTITLE_XXXL_FONTSIZE; //标题字体
                title_height = BaseConfig.GOL_TITLE_LINEHEIGHT_XXXL; //标题行距
                time_size = BaseConfig.GOL_ARTICALTIME_XXXL_FONTSIZE;   //时间字体
                visit_width = BaseConfig.GOL_VISIT_WIDTH_XXXL;
                visit_height = BaseConfig.GOL_VISIT_HEIGHT_XXXL;
                break;
        }

        // A restored index passes this test too unless the saved value is negative, so a restore
        // also re-zooms.
        if (index >= 0) {
            //重置文章字号与行高
            webView.loadUrl("javascript:doZoom('" + font_size + "', '" + line_height + "', '" + title_size + "', '" + title_height + "','" + time_size + "', '" + visit_width + "', '" + visit_height + "')");
        }
    }

    /**
     * Same restore-or-save pattern as initFontSize, using key color_pos with a default of 5. Only
     * 1 to 5 have presets; 0 or any other index keeps the previous colours, which start as empty
     * strings.
     */
    private void initFontColor(int index) {
        if (index < 0) {
            index = SPUtils.init().getInt("color_pos", 5);
        } else {
            //设置背景色并保存
            SPUtils.init().put("color_pos", index);
        }
        switch (index) {
            case 1:
                bg_color = "#0000ff";
                text_color = "#ffff00";
                break;
            case 2:
                bg_color = "#F5A623";
                text_color = "#0000ff";
                break;
            case 3:
                bg_color = "#000000";
                text_color = "#ffff00";
                break;
            case 4:
                bg_color = "#AAAAAA";
                text_color = "#000000";
                break;
            case 5:
                bg_color = "#FFFFFF";
                text_color = "#333333";
                break;
        }

        if (index >= 0) {
            //重设背景色与文字色
            webView.loadUrl("javascript:doColor('" + bg_color + "', '" + text_color + "')");
        }
    }

    @Override
    public void showCommentNum(String commentNumStr) {
        //显示评论个数
        binding.txtCommentNum.setVisibility(View.VISIBLE);
        // The count string is shown exactly as the presenter formatted it.
        binding.txtCommentNum.setText(commentNumStr);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showArticleLike(boolean isLike, int likeCount) {
        // Stored so showWebviewArticle can repeat the state after a reload and the next like tap
        // knows whether to cancel.
        this.isLike = isLike;
        this.likeNum = likeCount;

        // A zero count hides the number rather than showing 0.
        if (likeCount != 0) {
            //显示点赞数量
            binding.txtLikeNum.setVisibility(View.VISIBLE);
        } else {
            //不显示点赞数量
            binding.txtLikeNum.setVisibility(View.GONE);
        }
        binding.txtLikeNum.setText(likeCount + "");
        if (isLike) {
            //设置为点赞
            webView.loadUrl("javascript:showArticleLike('" + likeCount + "', 'true')");
            //显示点赞图标
            binding.imgLike.setImageResource(R.drawable.img_article_like_press);
        } else {
            //设置为去点赞
            webView.loadUrl("javascript:showArticleLike('" + likeCount + "', 'false')");
            //显示去点赞图标
            binding.imgLike.setImageResource(R.drawable.img_article_like);
        }
    }

    @Override
    public void intentLogin() {

        // Login opens as a separate routed screen; onResume queries the like state again when this
        // fragment comes back.
        ARouter.getInstance().build("/weex/WXLoginActivity")
                .withString("url", BaseConfig.LOGIN_WEEX_URL)
                .withString("title", "登录")
                .navigation();

    }

    @Override
    public void showErrorView() {
    }

    public void writeOnClick() {
        // A new dialog is built on every tap. Empty input and whitespace-only input get different
        // toasts, and only the trimmed text is submitted.
        writeDialog = new ArticleCommentDialog.Builder(getActivity())
                .setListener(content -> {
                    if ("".equals(content)) {
                        ToastUtils.showShort(R.string.comment_toast_one);
                        return;
                    }
                    String text = content.trim();
                    if ("".equals(text)) {
                        ToastUtils.showShort(R.string.comment_toast_two);
                        return;
                    }
                    // The dialog closes as soon as the text passes both checks, before the submit
                    // result is known.
                    writeDialog.cancel();
                    presenter.submitCommnet(siteId, infoEntity.getInfoId(), infoEntity.getResourceId(), text, "", "1", startTime);
                })
                .create();
        writeDialog.show();
    }

    /******************************* 分享 *****************************************/

    private void shareArticle(String channel) {
        //分享链接
        if (mArticleEntity == null || shareService == null) return;
        // The first comma-separated entry of the image URLs becomes the remote logo: "a.jpg,b.jpg"
        // gives "a.jpg", and "" or none gives "".
        String link = mArticleEntity.getDownUrl();
        //分享标题
        String title = mArticleEntity.getTitle();
        //分享内容
        String content = mArticleEntity.getTitleSubText();
        //默认logo
        String fileName = shareImgPath + "default.png";
        //分享配图url
        String shareLogo = StringUtils.isEmpty(infoEntity.getImageurl()) ? "" : infoEntity.getImageurl().split(",")[0];

        // When the article has images and the photo service exists, the first image is handed to
        // savaSharePic with a null callback, and the file path switches to the info id: id 42
        // gives ".../share/42.png".
        if (!StringUtils.isEmpty(infoEntity.getImageurl())) {
            if (photoService != null) {
                String[] picUrl = infoEntity.getImageurl().split(",");
                photoService.savaSharePic(infoEntity.getInfoId(), picUrl[0], null);
                fileName = shareImgPath + infoEntity.getInfoId() + ".png";
            }
        }

        //分享
        shareService.onShare(title, link, content, link, shareLogo, fileName, channel, false, new ShareCallback<Object>() {
            // Only completed shares are counted, both as an analytics event and through the
            // share-count request; errors and cancels do nothing.
            @Override
            public void onComplete(Object platform, int action, HashMap<String, Object> res) {
                //分享量统计 --- 埋点
                presenter.reportAnalytics(infoEntity.getResourceId(), infoEntity.getInfoId(), "shared", "", startTime);
                //分享量统计 --- 接口
                presenter.submitShareAnalytics(siteId, infoEntity.getInfoId());
            }

            @Override
            public void onError(Object platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(Object platform, int action) {

            }
        });
    }

    @Override
    public void showCollectBtn(boolean isCollection) {
        //设置收藏标志
        this.isCollection = isCollection;
        // Keeps the bottom icon and the tools dialog's collect button matching the collected flag.
        if (isCollection) {
            binding.imgCollect.setImageResource(R.drawable.img_article_collect_press);
        } else {
            binding.imgCollect.setImageResource(R.drawable.img_article_collect);
        }
        if (toolsDialog != null) {
            toolsDialog.setCollectBtn(isCollection);
        }
    }

    @Override
    public void showEmptyView() {
        // Hides the WebView container; the retry listener in initClick makes it visible again.
        binding.statusView.showEmpty();
        mLinearLayout.setVisibility(View.GONE);
    }

    /********************************** 评论 **************************************/
    @Override
    public void showCommentRefresh(String data) {
        // The second argument is 'true' here and 'false' in showCommentMore; only this refresh
        // data is cached for showWebviewArticle to replay.
        commentsJson = data;
        //显示评论列表
        webView.loadUrl("javascript:showCommentList('" + escapeJsString(commentsJson) + "', 'true')");
    }

    @Override
    public void showCommentMore(String data) {
        //显示评论列表更多
        webView.loadUrl("javascript:showCommentList('" + escapeJsString(data) + "', 'false')");
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void refreshParise(String data) {
        // Comment like results go to the page escaped, like the other text values.
        webView.loadUrl("javascript:showCommentLikeStyle('" + escapeJsString(data) + "')");
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        // The 16 extra characters are initial room for escapes; the builder grows if more are
        // needed.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '<':
                case '>':
                case '%':
                case '\u2028':
                case '\u2029':
                    sb.append(String.format("\\u%04x", (int) c));
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    public void copyStrToClipboard(String info) {
        ClipboardManager myClipboard;
        ClipData myClip;
        // Copies the text as plain text under the label "Label" and confirms with a toast.
        myClipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        myClip = ClipData.newPlainText("Label", info);
        myClipboard.setPrimaryClip(myClip);
        ToastUtils.showShort("复制成功");
    }

    /**
     * 底部样式
     */
    private void initBottomStyle() {
        //评论
        if (BaseConfig.OPEN_COMMENT && mArticleEntity.getIsComment() == 1) {
            binding.btnToComment.setVisibility(View.VISIBLE);
            binding.btnCommentList.setVisibility(View.VISIBLE);
        } else {
            binding.btnToComment.setVisibility(View.INVISIBLE);
            binding.btnCommentList.setVisibility(View.GONE);
        }
        //点赞
        if (BaseConfig.OPEN_LIKE) {
            binding.btnLike.setVisibility(View.VISIBLE);
        } else {
            binding.btnLike.setVisibility(View.GONE);
        }
        //收藏
        if (BaseConfig.OPEN_COLLECT) {
            binding.btnCollect.setVisibility(View.VISIBLE);
        } else {
            binding.btnCollect.setVisibility(View.GONE);
        }
        //分享
        if (BaseConfig.OPEN_SHARE) {
            binding.btnShare.setVisibility(View.VISIBLE);
        } else {
            binding.btnShare.setVisibility(View.GONE);
        }

        // The bottom bar and its divider are hidden only when all four features are switched off.
        if (BaseConfig.OPEN_COMMENT || BaseConfig.OPEN_LIKE || BaseConfig.OPEN_COLLECT || BaseConfig.OPEN_SHARE) {
            binding.contentLine.setVisibility(View.VISIBLE);
            binding.contentBottom.setVisibility(View.VISIBLE);
        } else {
            binding.contentLine.setVisibility(View.GONE);
            binding.contentBottom.setVisibility(View.GONE);
        }
    }

    /***********************  生命周期  *************************/

    @Override
    public void onResume() {
        super.onResume();
        // Speech resumes only if it had been started; the like state is queried again on each
        // resume when likes are enabled.
        if (ttsUtil != null && ttsUtil.isStartSpeaking()) {
            ttsUtil.TTSResume();
        }
        if (BaseConfig.OPEN_LIKE) {
            //查询点赞状态
            presenter.requestUserIsLike(infoEntity, siteId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Speech pauses only while a session is active, and the video is handled only for video
        // articles.
        if (ttsUtil != null && ttsUtil.isSpeaking()) {
            ttsUtil.TTSonPause();
        }
        if (videoView != null) {
            Jzvd.goOnPlayOnPause();
        }
    }

    //页面销毁前，做的事情
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is torn down both here and in onDestroyView, and the later reports pass
        // startTime with the stay score and the "leaved" event.
        destoryWebView();
        if (ttsUtil != null) {
            ttsUtil.TTSDestroy();
        }
        if (videoView != null) {
            Jzvd.releaseAllVideos();
        }
        //停留统计 --- 接口
        if (infoEntity != null) {
            presenter.requestAddScore(infoEntity, siteId, startTime);
            //停留统计 --- 埋点
            presenter.reportAnalytics(infoEntity.getResourceId(), infoEntity.getInfoId(), "leaved", "", startTime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destoryWebView();
        if (videoView != null) {
            Jzvd.releaseAllVideos();
        }
    }

    private void destoryWebView() {
        // The WebView is removed from its container before its child views are cleared and it is
        // destroyed.
        if (webView != null) {
            if (mLinearLayout != null) {
                mLinearLayout.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
