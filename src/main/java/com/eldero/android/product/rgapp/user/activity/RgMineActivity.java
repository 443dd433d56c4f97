/*
 * Shows the signed-in user's profile screen: name, verification level, avatar, points and a
 * swipeable card strip, plus shortcuts to many other screens. initView and the "login" bus event
 * load the stored user through RgUserModel, fill the header and start the points and food-card
 * requests. The food-card path runs requestFoodCard, then the presenter's getFoodCardSecParams,
 * then showFoodCardData, then addCardData and initCardView. The fields userInfoBean, corpsList and
 * isHaveFoodCard are shared state that the click handlers read at click time. Results from
 * scanning, settings and other screens return through onActivityResult, which may refresh the
 * user, sync it and reload the header.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.utlis.LoaderUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.databinding.ActivityRgMineBinding;
import com.eldero.android.product.rgapp.intent.MyWebviewActivity;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.user.mvp.FoodCorpEntity;
import com.eldero.android.product.rgapp.user.mvp.RgMineContract;
import com.eldero.android.product.rgapp.user.mvp.RgMinePresenter;
import com.eldero.android.product.rgapp.utils.AesUtil;
import com.eldero.android.product.rgapp.utils.LoadingUtils;
import com.eldero.android.product.rgapp.utils.TextUtil;
import com.eldero.android.product.rgapp.widget.dialog.RgWheelDialog;
import com.eldero.android.product.rgapp.widget.mzbanner.holder.MZViewHolder;
import com.eldero.android.widget.dialog.JmDialog;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RgMineActivity extends BaseActivity<RgMinePresenter, ActivityRgMineBinding> implements RgMineContract.View, View.OnClickListener {

    /**
     * Read from userModel each time the header is rebuilt; the click handlers dereference it, so
     * they rely on a user having been stored.
     */
    private UserInfoBean userInfoBean;
    private RgUserModel userModel;
    /**
     * Drawable resource ids shown as banner pages, with the food card first when present and the
     * cake card always last.
     */
    private List<Integer> cardList; //饭卡。蛋糕卡
    /**
     * Decides how banner page positions map to actions: when true, page 0 is the food card and
     * page 1 the cake card.
     */
    private boolean isHaveFoodCard = false;
    /**
     * Replaced wholesale by the list the presenter returns; used by the company picker and passed
     * to the card list screen.
     */
    private List<FoodCorpEntity> corpsList = new ArrayList<>(); //公司列表

    @Override
    public ActivityRgMineBinding getBinding(LayoutInflater inflater) {
        return ActivityRgMineBinding.inflate(inflater, null, false);
    }

    @Override
    public void initView() {
        // The status bar is hidden, so the top bar is pushed down by the status bar height and
        // given a fixed 44dp height.
        BarUtils.hideStatusBar(this, false);
        RelativeLayout.LayoutParams topRlP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topRlP.height = DensityUtils.dp2px(44.0F);
        topRlP.topMargin = BarUtils.getStatusBarHeight();
        binding.topRl.setLayoutParams(topRlP);

        // Banner height keeps a 600:165 ratio to the screen width minus 20dp; multiplying before
        // dividing keeps integer precision. E.g. a 1080px width at density 3 gives
        // (1080-60)*165/600 = 280px.
        int height = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(20.0F)) * 165 / 600;
        binding.itemBanner.getLayoutParams().height =height;
        cardList = new ArrayList<>();
        userModel = new RgUserModel();
        // cardList and userModel must exist before initUser, because it starts the food-card
        // request that later fills cardList.
        initUser();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        binding.backRl.setOnClickListener(this);
        binding.scanRl.setOnClickListener(this);
        binding.settingRl.setOnClickListener(this);
        binding.loginRl.setOnClickListener(this);
        binding.ryhRl.setOnClickListener(this);
        binding.appRl.setOnClickListener(this);
        binding.scoreRl.setOnClickListener(this);
        binding.dwxxLl.setOnClickListener(this);
        binding.wdscLl.setOnClickListener(this);
        binding.wdzxLl.setOnClickListener(this);
        binding.wdtsLl.setOnClickListener(this);
        binding.wdjyLl.setOnClickListener(this);
        binding.wdfbLl.setOnClickListener(this);
        binding.yhfkLl.setOnClickListener(this);
        binding.wdcyLl.setOnClickListener(this);
        binding.wdplLl.setOnClickListener(this);
        binding.xxzxLl.setOnClickListener(this);
        // Any "login" event re-reads the stored user and re-runs the header, points and card
        // requests; bindToLifecycle ends the subscription with the screen's lifecycle.
        RxBus.getInstace().toObservable("login").compose(bindToLifecycle()).subscribe(rxEventMsg -> {
            initUser();
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_rl) {
            finish();
        } else if (view.getId() == R.id.scan_rl) {
            startQRCode();
        } else if (view.getId() == R.id.setting_rl) {
            // Request code 2222 is matched in onActivityResult, where RESULT_OK closes this screen
            // too.
            ARouter.getInstance().build("/rgapp/user/RgSettingActivity").navigation(RgMineActivity.this, 2222);
        } else if (view.getId() == R.id.login_rl) {  //实名认证或会员中心
            // A value of "0" means the user is not yet verified, so the verification prompt is
            // shown instead of opening the member center.
            if (userInfoBean.getIsauthuser().equals("0")) {
                showshimingAlertDialog(userInfoBean);
            } else {
                // Type "2" sends the user to the member center page rather than the verification
                // page.
                requestTicket(userInfoBean,"2");
            }
        } else if (view.getId() == R.id.ryh_rl) {  //入驻号
            MineNumActivity.intentActivity(RgMineActivity.this);
        } else if (view.getId() == R.id.app_rl) {  //收藏应用
            ARouter.getInstance().build("/rgapp/user/RgCollectAppActivity").withString("userid", userInfoBean.getUuid()).navigation();
        } else if (view.getId() == R.id.score_rl) {  //我的积分
            MyScoreActivity.intentActivity(RgMineActivity.this);
        } else if (view.getId() == R.id.wdsc_ll) {  //我的收藏
            ARouter.getInstance().build("/rgapp/user/RgCollectActivity").navigation();
        } else if (view.getId() == R.id.wdzx_ll) {  //我的咨询
            // The three query pages differ only in rqstType (10, 20, 15); the user's uuid is
            // appended to the end of the URL.
            String url = "http://app.citygov.example/jmopenpub/jmopen_files/unzip/cb386167ecb544c48994df0cf3b70dda/kflky/view/beschwerdeQuery.html?rqstType=10&webUserGuid=275786737" + userInfoBean.getUuid();
            MyWebviewActivity.intentActivity(RgMineActivity.this, url, "", "", "");
        } else if (view.getId() == R.id.wdts_ll) {  //我的投诉
            String url = "http://app.citygov.example/jmopenpub/jmopen_files/unzip/cb386167ecb544c48994df0cf3b70dda/kflky/view/beschwerdeQuery.html?rqstType=20&webUserGuid=275786737" + userInfoBean.getUuid();
            MyWebviewActivity.intentActivity(RgMineActivity.this, url, "", "", "");
        } else if (view.getId() == R.id.wdjy_ll) {  //我的建议
            String url = "http://app.citygov.example/jmopenpub/jmopen_files/unzip/cb386167ecb544c48994df0cf3b70dda/kflky/view/beschwerdeQuery.html?rqstType=15&webUserGuid=275786737" + userInfoBean.getUuid();
            MyWebviewActivity.intentActivity(RgMineActivity.this, url, "", "", "");
        } else if (view.getId() == R.id.wdfb_ll) {  //我的发布
            MySspListActivity.intentActivity(RgMineActivity.this);
        } else if (view.getId() == R.id.yhfk_ll) {  //意见反馈
            ARouter.getInstance().build("/rgapp/user/RgOpinionActivity").navigation();
        } else if (view.getId() == R.id.wdcy_ll) {  //我的足迹
            MineFootMarkActivity.intentActivity(RgMineActivity.this);
        } else if (view.getId() == R.id.wdpl_ll) {  //我的评论
            MyCommentListActivity.intentActivity(RgMineActivity.this,userInfoBean.getLoginname());
        } else if (view.getId() == R.id.xxzx_ll) {  //消息中心
            ARouter.getInstance().build("/message/MessageActivity").navigation();
        } else if (view.getId() == R.id.dwxx_ll) {  //单位信息
            ARouter.getInstance().build("/rgapp/intent/LiveWebviewActivity").withString("url", "https://app.citygov.example/jmopenpub/jmopen_files/webapp/html5/dwxxrccov/index.html").withString("title", "单位信息").navigation();
        }
    }

    //领卡
    private void showPickCorpDialog() {
        int size = corpsList.size();
        if (size > 1) {
            String[] strings = new String[size];
            for (int i = 0; i < corpsList.size(); i++) {
                strings[i] = corpsList.get(i).getCorp_name();
            }
            new RgWheelDialog.Builder(RgMineActivity.this)
                    .setTitle("")
                    .setCurrentItem(0)
                    .addItems(strings)
                    .setItemClickListener((item, position) -> {
                        // The chosen company code is stored in a static config field, which the
                        // food card screen opened next is expected to read.
                        AppConfig.FOOD_CROPCODE = corpsList.get(position).getCorp_code();
                        MineFoodCardActivity.intentActivity(RgMineActivity.this);
                    })
                    .create()
                    .show();
        } else if (size == 1) {
            AppConfig.FOOD_CROPCODE = corpsList.get(0).getCorp_code();
            MineFoodCardActivity.intentActivity(RgMineActivity.this);
        }
    }

    @Override
    public void setPresenter() {
        this.presenter = new RgMinePresenter();
    }

    /**
     * Refreshes the avatar after an update; an empty url leaves the current image in place.
     */
    @Override
    public void showModifyHead(String url) {
        if (!StringUtils.isEmpty(url)) {
            LoadImage(binding.userImg, url);
        }
    }

    @Override
    public void showHeadList(List<String> list) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void toastMessage(String msg) {

    }

    /**
     * Same header fill as initUser, but without the points and food-card requests; it runs after
     * the extra user info arrives via getExtraInfoSuccess.
     */
    private void initBackUserCenter() {
        userInfoBean = userModel.getRgUserInfo();
        if (userInfoBean != null) {
            // The display name falls back in order: company name, then the processed personal
            // name, then the login name.
            if (!StringUtils.isEmpty(userInfoBean.getCorname())) {
                binding.usernameTv.setText(userInfoBean.getCorname());
            } else if (!StringUtils.isEmpty(userInfoBean.getName())) {
                binding.usernameTv.setText(TextUtil.handleUserName(userInfoBean.getName()));
            } else {
                binding.usernameTv.setText(userInfoBean.getLoginname());
            }
            if (userInfoBean.getIsauthuser().equals("0")) {
                showshimingAlertDialog(userInfoBean);
            }
            binding.authTv.setVisibility(View.VISIBLE);
            binding.editInfoIv.setVisibility(View.VISIBLE);
            binding.authTv.setText(TextUtil.handleRealAuth(userInfoBean.getAuthlevel()));
            LoadImage(binding.userImg, userInfoBean.getHeadurl());
        }
    }

    /**
     * Rebuilds the header from stored user info and starts the points and food-card requests; with
     * no stored user, nothing on screen changes.
     */
    private void initUser() {
        userInfoBean = userModel.getRgUserInfo();
        if (userInfoBean != null) {
            if (!StringUtils.isEmpty(userInfoBean.getCorname())) {
                binding.usernameTv.setText(userInfoBean.getCorname());
            } else if (!StringUtils.isEmpty(userInfoBean.getName())) {
                binding.usernameTv.setText(TextUtil.handleUserName(userInfoBean.getName()));
            } else {
                binding.usernameTv.setText(userInfoBean.getLoginname());
            }
            if (userInfoBean.getIsauthuser().equals("0")) {
                showshimingAlertDialog(userInfoBean);
            }
            binding.authTv.setVisibility(View.VISIBLE);
            binding.editInfoIv.setVisibility(View.VISIBLE);
            binding.authTv.setText(TextUtil.handleRealAuth(userInfoBean.getAuthlevel()));
            requestScore(userInfoBean.getUuid());
            requestFoodCard();
            LoadImage(binding.userImg, userInfoBean.getHeadurl());
        }
    }

    /**
     * The default avatar is used both while loading and on error, so a missing or bad url still
     * shows an image.
     */
    private void LoadImage(ImageView imageView, String url) {
        new LoaderUtils.Builder().into(imageView).load(url)
                .placeholder(R.drawable.rg_mine_user_avatar).error(R.drawable.rg_mine_user_avatar).hasCrossFade(false).show();
    }

    //获取饭卡  蛋糕卡
    private void requestFoodCard() {
        JSONObject object = new JSONObject();
        try {
            object.put("partner_id", "P100003");
            object.put("idcard", userInfoBean.getCardid());
        } catch (JSONException e) {
            // On a JSON error the body is still encrypted and sent with whatever fields were
            // added.
            e.printStackTrace();
        }
        String jsonString = object.toString();
        String enJsonStr = AesUtil.encrypt(jsonString, AppConfig.AES_KEY);
        presenter.requestFoodCardSecParams(enJsonStr);
    }

    //饭卡 secParams
    @Override
    public void getFoodCardSecParams(String secParams) {
        // An empty reply skips the second request and shows only the cake card.
        if (StringUtils.isEmpty(secParams)) {
            addCardData(false);
            isHaveFoodCard = false;
        } else {
            // A non-empty reply is forwarded as-is to ask which companies issue this user a food
            // card; the answer arrives in showFoodCardData.
            presenter.requestHaveFoodCard(secParams);
        }
    }

    @Override
    public void showFoodCardData(List<FoodCorpEntity> list) {
        corpsList = list;
        boolean isHaveCard = false;
        // Any company in the list counts as having a food card, and that adds the food card page.
        if (corpsList.size() > 0) {
            isHaveCard = true;
        }
        addCardData(isHaveCard);
        // Set after the banner is rebuilt; the page click handler reads it only when tapped, so
        // the order does not change the mapping.
        isHaveFoodCard = isHaveCard;
    }

    //初始化卡包数据
    private void addCardData(boolean isHaveCard) {
        cardList.clear();
        if (isHaveCard) {
            cardList.add(R.drawable.my_card_foodcard_bg);
        }
        cardList.add(R.drawable.my_card_cake_bg);
        binding.itemBanner.setPages(cardList, BannerViewHolder::new);
        initCardView();
    }

    /**
     * Uses a custom indicator row instead of the banner's own, and attaches the "more cards" and
     * avatar tap listeners, so these taps work only once card data has come back.
     */
    private void initCardView() {
        binding.cardTv.setTypeface(AppConfig.TYPEFACE);
        binding.itemBanner.setIndicatorVisible(false);
        binding.indicatorLl.removeAllViews();
        // addCardData always adds the cake card, so this return is not reached from that path.
        if (cardList.isEmpty()) {
            return;
        }

        ArrayList<ImageView> mIndicators = new ArrayList<>();

        // The loop condition makes indicators appear only with two or more cards; with one card
        // the row stays empty.
        for (int i = 0; cardList.size() > 1 && i < cardList.size(); i++) {
            ImageView indicator = new ImageView(binding.itemBanner.getContext());
            indicator.setPadding(DensityUtils.dp2px(5.0F), 0, 0, 0);
            if (i == 0) {
                indicator.setImageResource(R.drawable.card_banner_indicator_selected);
            } else {
                indicator.setImageResource(R.drawable.card_banner_indicator_normal);
            }
            mIndicators.add(indicator);
            binding.indicatorLl.addView(indicator);
        }

        binding.itemBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pos) {
                for (int i = 0; i < mIndicators.size(); i++) {
                    if (i == pos) {
                        mIndicators.get(i).setImageResource(R.drawable.card_banner_indicator_selected);
                    } else {
                        mIndicators.get(i).setImageResource(R.drawable.card_banner_indicator_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        binding.cardMoreTv.setOnClickListener(view -> {
            // Passes the current flag and company list, so the card list screen sees whatever the
            // last food-card reply set.
            RgMineCardMoreActivity.intentActivity(RgMineActivity.this, isHaveFoodCard, corpsList);
        });
        binding.userImg.setOnClickListener(view -> {
            ModifyHeadActivity.intentActivity(RgMineActivity.this);
        });
    }

    /**
     * Banner page view: createView inflates the page once and keeps its ImageView, and onBind
     * fills it and sets its tap action for one position.
     */
    public class BannerViewHolder implements MZViewHolder<Object> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.rg_card_banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Object data) {
            // 数据绑定

            mImageView.setOnClickListener(v -> {
                // Unverified users get the verification prompt instead of any card action.
                if (userInfoBean.getIsauthuser().equals("0")) {
                    showshimingAlertDialog(userInfoBean);
                } else {
                    if (isHaveFoodCard) {
                        // With a food card, position 0 opens the company picker and 1 the cake
                        // card page; without one, the only page is the cake card.
                        if (position == 0) {
                            showPickCorpDialog();
                        } else if (position == 1) {
                            YouZanActivity.intentActivity(RgMineActivity.this, AppConfig.YouZanCardUrl);
                        }
                    } else {
                        YouZanActivity.intentActivity(RgMineActivity.this, AppConfig.YouZanCardUrl);
                    }
                }
            });


            // 居中裁剪并加圆角
            MultiTransformation<Bitmap> corner = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20));
            RequestOptions options = new RequestOptions()
                    .transform(corner)
                    .error(R.drawable.general_default_imagebg2_1)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // cardList holds Integer drawable ids, which Glide loads as resources; any other value
            // is cast to a String and loaded as a url.
            if (data instanceof Integer) {
                Glide.with(context).load((Integer) data).apply(options).transition(new DrawableTransitionOptions().crossFade(400)).into(mImageView);
            } else {
                Glide.with(context).load((String) data).apply(options).transition(new DrawableTransitionOptions().crossFade(400)).into(mImageView);
            }
        }
    }

    //扫码
    @SuppressLint("CheckResult")
    private void startQRCode() {
        // The camera permission is requested at tap time; only if it is granted does the scanner
        // start, and its result comes back under SCAN_RQ.
        RxPermissions requester = new RxPermissions(this);
        requester.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                startActivityForResult(new Intent(this, CaptureActivity.class), BaseConfig.SCAN_RQ);
            } else {
                ToastUtils.showShort("您已拒绝权限，无法使用二维码组件");
            }
        });
    }

    //单点
    @Override
    public void syncSuccess(String token) {
        // Second step of the refresh chain: the token from requestSyncUser is used to fetch extra
        // user info, and success ends in initBackUserCenter.
        presenter.requestExtraInfoByToken(userInfoBean, token);
    }

    @Override
    public void syncFailed(String errmsg) {

    }

    @Override
    public void getExtraInfoSuccess() {
        initBackUserCenter();
    }

    @Override
    public void getExtraInfoFailed(String errmsg) {
    }

    //请求积分
    private void requestScore(String uid) {
        // The label always shows a number: the returned score, or 0 when the score is empty or the
        // request fails.
        userModel.requestScore(uid, new RgLoginContract.successDataCallback() {
            @Override
            public void success(String score) {
                if (!StringUtils.isEmpty(score)) {
                    binding.scoreTv.setText("积分：" + score);
                } else {
                    binding.scoreTv.setText("积分：0");
                }
            }

            @Override
            public void failed(String errmsg) {
                binding.scoreTv.setText("积分：0");
            }
        });
    }

    //获取实名认证或会员中心的  ticket
    private void requestTicket(UserInfoBean userInfoBean, String type) {
        // Type "1" opens the verification page and any other value opens the member center; both
        // append the user's token to a configured base url and pass the type to the web screen.
        if (type.equals("1"))  //实名认证
            MyWebviewActivity.intentChangeActivity(RgMineActivity.this, AppConfig.realnameurl + userInfoBean.getToken(), "", "1");
        else {  //会员中心
            MyWebviewActivity.intentChangeActivity(RgMineActivity.this, AppConfig.mycenterurl + userInfoBean.getToken(), "", "2");
        }
    }

    /**
     * The prompt cannot be dismissed by back or by tapping outside; its only button opens the
     * verification page and then closes the dialog.
     */
    public void showshimingAlertDialog(UserInfoBean userInfoBean) {
        AlertDialog enterAlertDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflaterl = LayoutInflater.from(this);
        View view = inflaterl.inflate(R.layout.js_auth_tip_hint, null);
        TextView yinsi_title = (TextView) view.findViewById(R.id.title);
        TextView yinsi_neirong = (TextView) view.findViewById(R.id.message);
        TextView yinsi_quanxian = (TextView) view.findViewById(R.id.btn2);
        yinsi_title.setText("实名认证");
        yinsi_neirong.setText("请先实名认证！");
        yinsi_quanxian.setText("确定");


        yinsi_quanxian.setOnClickListener(v -> {
            requestTicket(userInfoBean, "1");
            enterAlertDialog.dismiss();
        });

        enterAlertDialog.setCancelable(false);
        enterAlertDialog.setCanceledOnTouchOutside(false);
        enterAlertDialog.show();
        // The custom layout is set on the dialog window after show(), replacing the default dialog
        // content.
        enterAlertDialog.getWindow().setContentView(view);
        enterAlertDialog.getWindow().setWindowAnimations(R.style.GeneralDialogAnimation);
    }

    //扫码及其他页面的返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan is read; a result that is not an http or https url is ignored.
        if (requestCode == BaseConfig.SCAN_RQ && resultCode == RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(result)) {
                ToastUtils.showShort("已取消");
            } else if (result.startsWith("http://") || result.startsWith("https://")) {
                // Links under the shop portal prefix open in YouZanActivity; all other web links
                // go to the generic webview route.
                if (result.startsWith("https://shop-portal.example/")) {
                    YouZanActivity.intentActivity(RgMineActivity.this, result);
                } else {
                    ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", result).navigation();
                }
            }
        } else if (requestCode == 1100) {
            requestUserInfo();
        } else if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {
                requestUserInfo();
            } else {
                finish();
            }
        } else if (requestCode == 2222) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        } else if (requestCode == 3333) {
            // 3333 reloads the header from stored data without contacting the server first.
            if (resultCode == Activity.RESULT_OK) {
                initUser();
            }
        }
    }

    //重新刷新用户信息
    private void requestUserInfo() {
        LoadingUtils.show(RgMineActivity.this, "加载中");
        userModel.refreshUserInfo(true, new RgLoginContract.successDataCallback() {
            @Override
            public void success(String userInfo) {
                LoadingUtils.cancel();
                // The callback's string is not used; the refreshed user is re-read from the model
                // before syncing.
                userInfoBean = userModel.getRgUserInfo();
                presenter.requestSyncUser(userInfoBean);
            }

            @Override
            public void failed(String errmsg) {
                LoadingUtils.cancel();
                userModel.loginout(RgMineActivity.this);
                new JmDialog.Builder(RgMineActivity.this).setTitle("用户信息失效，请重新登录").setPositiveButton("确定", (dialog, which, from) -> {
                    finish();
                }).create().show();
            }
        });
    }

    /**
     * Launches this screen from any activity without extras; all data is loaded from the stored
     * user.
     */
    public static void intentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RgMineActivity.class));
    }
}
