/*
 * Builds the personal-center screen as one RecyclerView whose DelegateAdapter stacks section
 * adapters: user header, cards, provident fund/tax/social security, four shortcut rows, and a
 * four-column grid of collected light apps. The grid gets a title header only when it has items.
 * Every click handler checks the cached userInfo and opens the login page instead when it is null.
 * userInfo is set only by showUserInfo, which answers presenter.requestUserInfo; that request runs
 * at start and again on each "login" or "logout" bus event. An avatar change runs from camera or
 * album, through onActivityResult, to presenter.uploadAvatar, and comes back through
 * onUploadSuccess.
 */
package com.eldero.android.product.component.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.eldero.android.complat.utils.CameraIntents;
import com.eldero.android.complat.utils.FileExistUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.widget.dialog.ActionSheetDialog;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.jssdk.intent.WebviewCountActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.SettingActivity;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.favorite.activity.FavoriteActivity;
import com.eldero.android.product.component.favorite.activity.FavoriteAppActivity;
import com.eldero.android.product.component.lightapp.AppWebviewActivity;
import com.eldero.android.product.component.lightapp.LightAppAdapter;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.product.component.mine.adapter.MineCardAdapter;
import com.eldero.android.product.component.mine.adapter.MineCollectTopAdapter;
import com.eldero.android.product.component.mine.adapter.MineProvidentAdapter;
import com.eldero.android.product.component.mine.adapter.MineSingleLayoutAdapter;
import com.eldero.android.product.component.mine.adapter.MineUserAdapter;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.common.RecyclerScrollListener;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.weex.intent.WXPageActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 我的 fragment
 */
public class MineNewFragment extends BaseFragment<MinePresenter> implements MineView {

    /**
     * Filled by MineNewFragment_ViewBinding from the layout, and set back to null by its unbind.
     */
    @BindView(R.id.mine_rv)
    RecyclerView mineRv;
    @BindView(R.id.top_toolbar)
    RelativeLayout mTopToolBar;
    @BindView(R.id.mine_setting_iv)
    ImageView settingIv;
    private DelegateAdapter delegateAdapter;
    private MineUserAdapter userAdapter;
    private MineCardAdapter cardAdapter;
    private MineProvidentAdapter providentAdapter;
    private MineSingleLayoutAdapter singleLayoutAdapter;
    private MineCollectTopAdapter collectTopAdapter;
    private LightAppAdapter lightAppAdapter;

    /**
     * Null means logged out and makes every click handler redirect to login; each showUserInfo
     * call replaces the whole value.
     */
    private UserInfoBean userInfo = null;//登录用户信息
    /**
     * Absolute path handed to the camera by takePhoto; onActivityResult reads it back to find the
     * captured file, so it must keep its value until the camera returns.
     */
    private String photoPath;

    /**
     * The order of the addAdapter calls is the on-screen order: user 0, cards 1, provident 2,
     * shortcuts 3, light-app grid 4, until showCollectionList inserts its header. Must run before
     * initListeners, which dereferences every adapter created here.
     */
    @Override
    protected void initView(View v) {
        // 设置 toolBar 透明
        mTopToolBar.getBackground().setAlpha(0);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(Objects.requireNonNull(getActivity()));
        mineRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // View type 0 may keep up to 20 recycled views in this pool instead of RecyclerView's
        // default of 5.
        viewPool.setMaxRecycledViews(0, 20);
        mineRv.setRecycledViewPool(viewPool);
        //主Adapter
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mineRv.setAdapter(delegateAdapter);
        //一:用户信息 adapter
        userAdapter = new MineUserAdapter();
        delegateAdapter.addAdapter(userAdapter);
        //二:卡片
        cardAdapter = new MineCardAdapter();
        delegateAdapter.addAdapter(cardAdapter);
        //三：公积金、个税、社保
        providentAdapter = new MineProvidentAdapter();
        delegateAdapter.addAdapter(providentAdapter);
        //四:我的办事、我的咨询、我的投诉、我的收藏
        singleLayoutAdapter = new MineSingleLayoutAdapter();
        delegateAdapter.addAdapter(singleLayoutAdapter);
        //五:收藏的轻应用
        collectTopAdapter = new MineCollectTopAdapter();
        // Four columns; with autoExpand off, a short last row keeps the normal item width instead
        // of stretching to fill the row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(Color.WHITE);
        lightAppAdapter = new LightAppAdapter(gridLayoutHelper, "2");
        // collectTopAdapter is created above but not added here; only showCollectionList adds it,
        // and only when there are items.
        delegateAdapter.addAdapter(lightAppAdapter);
    }

    @Override
    public void setPresenter() {
        presenter = new MinePresenter();
    }

    /**
     * Wires every section's clicks and fires the first user-info request; it needs the adapters
     * from initView and the presenter from setPresenter to exist already.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initListeners() {
        presenter.requestUserInfo();
        // Cards come from the static CardInfo list, and OnBannerClick looks that same list up by
        // position, so both must return the same order.
        cardAdapter.setCards(CardInfo.getCardList());
        settingIv.setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        userAdapter.setListener(new MineUserAdapter.UserItemListener() {
            @Override
            public void onAvatarClick() {
                // The avatar can only change when logged in, because the upload is keyed by the
                // login name; choice 0 opens the camera, 1 the album.
                if (userInfo != null) {
                    ActionSheetDialog.ActionSheetBuilder builder = new ActionSheetDialog.ActionSheetBuilder(getActivity());
                    builder.setItems(new String[]{"拍照", "从相册中获取"});
                    builder.setOnItemClickListener((item, which) -> {
                        if (which == 0) {
                            takePhoto();
                        } else if (which == 1) {
                            pickImageFromAlbum();
                        }
                    });
                    builder.create().show();
                } else {
                    intentLogin();
                }
            }

            @Override
            public void onScoreClick() {
                if (userInfo != null) {
                    Date date = new Date();
                    // The query carries account, uuid and mobile from the cached user, plus the
                    // current time in milliseconds as appid, so each open builds a different URL.
                    String loginUrl = AppConfig.scorePageUrl + "?account=" + userInfo.getLoginname() + "&uuid=" + userInfo.getUuid() + "&mobile=" + userInfo.getMobile() + "&appid=" + date.getTime();
                    Map<String, String> options = new HashMap<>();
                    options.put("WeexHideBar", "true");
                    options.put("WeexIsDark", "false");
                    WXPageActivity.intentActivity(getActivity(), loginUrl, "积分", options);
                } else {
                    intentLogin();
                }
            }

            @Override
            public void onUserClick() {
                if (userInfo != null) {
                    openWeexPage("dist/views/userCenter/individualCenter.js", "用户中心");
                } else {
                    intentLogin();
                }
            }
        });
        cardAdapter.setCardClickListener(new MineCardAdapter.CardClickListener() {
            @Override
            public void OnBannerClick(int pos) {
                if (userInfo != null) {
                    // pos indexes CardInfo.getCardList(), the same list passed to setCards in this
                    // method.
                    CardInfo card = CardInfo.getCardList().get(pos);
                    intentH5Page(card);
                } else {
                    intentLogin();
                }
            }

            @Override
            public void onMoreClick() {
                if (userInfo != null) {
                    startActivity(new Intent(getActivity(), MineCardActivity.class));
                } else {
                    intentLogin();
                }
            }
        });
        // Has no login check of its own: the header it serves is present only after
        // showCollectionList got items, and showUserInfo(null) removes it by passing an empty
        // list.
        collectTopAdapter.setListener(() -> FavoriteAppActivity.intentActivity(getActivity(), userInfo.getLoginname()));
        singleLayoutAdapter.setListener(new MineSingleLayoutAdapter.SingleLayoutClickListener() {
            @Override
            public void onWorkClick() {
                if (userInfo != null) {
                    MineEmptyActivity.intentActivity(getActivity(), "我的办事");
                } else {
                    intentLogin();
                }
            }

            @Override
            public void onConsultClick() {
                if (userInfo != null) {
                    MineEmptyActivity.intentActivity(getActivity(), "我的咨询");
                } else {
                    intentLogin();
                }
            }

            @Override
            public void onComplaintClick() {
                if (userInfo != null) {
                    MineEmptyActivity.intentActivity(getActivity(), "我的投诉");
                } else {
                    intentLogin();
                }
            }

            @Override
            public void onCollectClick() {
                if (userInfo != null) {
                    startActivity(new Intent(getActivity(), FavoriteActivity.class));
                } else {
                    intentLogin();
                }
            }
        });
        providentAdapter.setListener(new MineProvidentAdapter.ProvidentClickListener() {
            @Override
            public void onProvidentClick() {
                if (userInfo != null) {
                    // All three open fixed pages in WebviewActivity; no user data goes into these
                    // URLs, only the login check.
                    WebviewActivity.intentActivity(getActivity(), "http://gateway.example/jmas-api-gateway-server/resources/lightapps/apps/accumulation_money/index.html", "", "", "");
                } else {
                    intentLogin();
                }
            }

            @Override
            public void onTaxClick() {
                if (userInfo != null) {
                    WebviewActivity.intentActivity(getActivity(), "http://gateway.example/jmas-api-gateway-server/resources/lightapps/apps/income_tax/index.html", "", "", "");
                } else {
                    intentLogin();
                }
            }

            @Override
            public void onSocialSecurityClick() {
                if (userInfo != null) {
                    WebviewActivity.intentActivity(getActivity(), "http://gateway.example/jmas-api-gateway-server/resources/lightapps/apps/social_security/index.html", "", "", "");
                } else {
                    intentLogin();
                }
            }
        });
        // RecyclerScrollListener computes the alpha from the scroll position; here it is only
        // applied to the toolbar background, which initView started at 0.
        mineRv.addOnScrollListener(new RecyclerScrollListener(200.0F) {
            @Override
            public void onAlphaChanged(int alpha) {
                mTopToolBar.getBackground().setAlpha(alpha);
            }
        });
        // Login and logout both just re-request user info; the reply through showUserInfo then
        // switches every section between its logged-in and logged-out state.
        RxBus.getInstance().toObservable("login").compose(bindLifecycle()).subscribe(event -> presenter.requestUserInfo());
        RxBus.getInstance().toObservable("logout").compose(bindLifecycle()).subscribe(event -> presenter.requestUserInfo());
    }

    private void intentH5Page(CardInfo card) {
        WebviewCountActivity.intentActivity(getActivity(), card.getOpenUrl(), card.getCardName(), "", "");
    }

    /**
     * Every login redirect in this class goes through here, with thirdlogin=true passed in the
     * query of the login bundle path.
     */
    private void intentLogin() {
        openWeexPage("dist/views/login/index.js?thirdlogin=true", "登录");
    }

    /**
     * The presenter's answer to requestUserInfo; the null or non-null value decides the state of
     * every section below.
     */
    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        // Logged out: clear the header, mark the provident section as having no data, and empty
        // the collection grid, which also removes its header.
        if (this.userInfo == null) {
            userAdapter.setUserInfo((UserInfoBean) null);
            providentAdapter.setHasData(false);
            //清空收藏
            showCollectionList(new ArrayList<>());
        } else {
            userAdapter.setUserInfo(userInfo);
            providentAdapter.setHasData(true);
            // Logged in: starts the per-user loads, keyed by uuid, for the rest of the screen's
            // data.
            presenter.loadUserData(userInfo.getUuid());
            presenter.loadUserExtras();
        }
    }

    @Override
    public void showProvidentInfo(String gongjj, String geshui, String shebao) {
        // The parameters arrive as provident fund, tax, social security, but setMonths takes
        // social security before tax, so the last two change places here.
        providentAdapter.setMonths(gongjj, shebao, geshui);
    }

    /**
     * Asks for storage permission and, once it is granted, opens the system image picker; the
     * chosen image returns in onActivityResult under IMAGE_CODE. bindUntilEvent(DESTROY) disposes
     * the request if the fragment is destroyed first.
     */
    @SuppressLint("CheckResult")
    private void pickImageFromAlbum() {
        RxPermissions rxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, AppConfig.IMAGE_CODE);
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用选择相册组件");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void takePhoto() {
        RxPermissions rxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        // RxPermissions emits a single true only when both camera and storage are granted; a
        // denial of either one shows the toast.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(granted -> {
                    // Granted: the photo goes to <public Pictures dir>/<current millis>.jpg. That
                    // path is stored in photoPath before the camera starts, so the result handler
                    // can find the file.
                    if (granted) {
                        File fileDir = FileUtils.getPublicDir(Environment.DIRECTORY_PICTURES);
                        // Without a public pictures directory, the method gives up silently: no
                        // toast is shown and photoPath keeps its old value.
                        if (fileDir == null) {
                            return;
                        }
                        //照片保存路径
                        photoPath = fileDir.getAbsolutePath() + "/" + System
                                .currentTimeMillis() + ".jpg";
                        //跳转到调用系统相机
                        startActivityForResult(CameraIntents.getCaptureIntent(new File(photoPath)), AppConfig.CAPTURE_CODE);
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用拍照组件");
                    }
                });
    }

    /**
     * Handles only RESULT_OK, so cancelled picks or shots do nothing. Both branches upload under
     * the cached login name. Any exception thrown while resolving or uploading is printed and
     * swallowed, so nothing reaches the user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == Activity.RESULT_OK && requestCode == AppConfig.IMAGE_CODE) {
                //相册选中回调
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    // The picked content Uri is turned into a File, and the upload runs only if
                    // that file exists.
                    File tempFile = FileExistUtils.uriToFile(getActivity(), selectedImage);
                    if (tempFile.exists()) {
                        //上传图片
                        presenter.uploadAvatar(userInfo.getLoginname(), tempFile);
                    }
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == AppConfig.CAPTURE_CODE) {
                // The camera result carries no file here, so the file is found again through
                // photoPath, which takePhoto set.
                File tempFile = new File(photoPath);//相机已拍照
                if (tempFile.exists()) {
                    //上传图片
                    presenter.uploadAvatar(userInfo.getLoginname(), tempFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the head URL changes in the cached user; the header is then rebound to show the new
     * avatar.
     */
    @Override
    public void onUploadSuccess(String headUrl) {
        this.userInfo.setHeadurl(headUrl);
        userAdapter.setUserInfo(this.userInfo);
    }

    /**
     * Removing before adding keeps collectTopAdapter registered at most once, and index 4 puts it
     * after the four fixed sections and just above the grid. A null or empty list only removes the
     * header and clears the grid. The item click listener is set again on every call.
     */
    public void showCollectionList(List<LightAppBean> items) {
        if (items != null && items.size() > 0) {
            delegateAdapter.removeAdapter(collectTopAdapter);
            delegateAdapter.addAdapter(4, collectTopAdapter);
            // The grid shows at most two rows of four: with 11 items, only the first 8 are passed
            // on.
            if (items.size() > 8) {
                // subList is a view backed by the caller's list, not a copy.
                items = items.subList(0, 8);
            }
        } else {
            delegateAdapter.removeAdapter(collectTopAdapter);
        }
        lightAppAdapter.setItems(items);
        //轻应用的item单击事件
        lightAppAdapter.setOnItemClickListener((data, position) -> AppWebviewActivity.intentActivity(getActivity(), data.getUrl(), data.getName(), "", "", data.getAppId(), data.getName(), "true"));
    }

    @Override
    public void showWearingMedals(List<WearingMedalBean> medals) {
        // A null or empty list leaves whatever medals the header already shows.
        if (medals != null && medals.size() > 0) {
            userAdapter.setWearingMedals(medals);
        }
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    private void openWeexPage(String pageDest, String title) {
        // The page URL is the stored weexBundleUrl base with the relative bundle path appended,
        // e.g. base + "dist/views/login/index.js?thirdlogin=true" for login.
        String url = SpUtils.getInstance().getString("weexBundleUrl") + pageDest;
        WXPageActivity.intentActivity(getActivity(), url, title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }
}
