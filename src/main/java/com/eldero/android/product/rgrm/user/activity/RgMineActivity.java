/*
 * Drives the signed-in user's profile screen: it shows the user's name, verification level and
 * score, shows or hides a food card row, and sends each tap to another screen or request.
 * `loadUserInfo` reads the user from `UserManager` into the `user` field and fills the header. It
 * then starts two independent asynchronous lookups, `loadScore` and `loadFoodCard`, whose
 * callbacks update their own views. A "login" event on the RxBus runs `loadUserInfo` again, so the
 * header follows later logins. Click handlers and activity results read the shared `user` field.
 * Actions that need identity verification go through `showshimingAlertDialog` and `openAuthPage`,
 * which requests a flow id before it opens a web page.
 */
package com.eldero.android.product.rgrm.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.user.activity.RgSettingActivity;
import com.eldero.android.product.rgapp.user.activity.RgOpinionActivity;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.favorite.activity.FavoriteActivity;
import com.eldero.android.product.component.message.MessageActivity;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.data.local.user.DataCallback;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.business.foodcard.model.FoodCard;
import com.eldero.android.product.business.foodcard.model.FoodCardManager;
import com.eldero.android.product.rgapp.utils.TextUtil;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.intent.MyWebviewActivity;
import com.eldero.android.widget.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class RgMineActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.user_rl)
    RelativeLayout user_rl;
    @BindView(R.id.top_rl)
    RelativeLayout top_rl;
    @BindView(R.id.back_rl)
    RelativeLayout back_rl;
    @BindView(R.id.scan_rl)
    RelativeLayout scan_rl;
    @BindView(R.id.setting_rl)
    RelativeLayout setting_rl;
    @BindView(R.id.login_rl)
    RelativeLayout login_rl;
    @BindView(R.id.username_tv)
    TextView username_tv;
    @BindView(R.id.auth_tv)
    TextView auth_tv;
    @BindView(R.id.edit_info_iv)
    ImageView edit_info_iv;
    @BindView(R.id.score_tv)
    TextView score_tv;
    @BindView(R.id.ryh_rl)
    RelativeLayout ryh_rl;
    @BindView(R.id.app_rl)
    RelativeLayout app_rl;
    @BindView(R.id.score_rl)
    RelativeLayout score_rl;
    @BindView(R.id.foodcard_ll)
    LinearLayout foodcard_ll;
    @BindView(R.id.card_line)
    View card_line;
    @BindView(R.id.collect_ll)
    LinearLayout collect_ll;
    @BindView(R.id.comment_ll)
    LinearLayout comment_ll;
    @BindView(R.id.join_ll)
    LinearLayout join_ll;
    @BindView(R.id.message_ll)
    LinearLayout message_ll;
    @BindView(R.id.advice_ll)
    LinearLayout advice_ll;

    /**
     * Created once in `initView`. It serves the user info, score, flow id and unbind requests.
     */
    private UserManager userManager;
    /**
     * Holds the latest value from `getUserInfo()`, which may be null, and is replaced on every
     * `loadUserInfo`. The click handlers and dialogs read it without a null check, so they assume
     * a user was loaded.
     */
    private UserInfoBean user;

    @Override
    protected void initView() {
        //沉浸式状态栏
        StatusBarUtils.setStatusBarStyle(this, false);
        // The top bar is fixed at 44dp and pushed down by the status bar height, so its content is
        // not drawn under the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DensityUtils.dp2px(44.0F);
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight();
        top_rl.setLayoutParams(layoutParams);

        // Must be assigned before `loadUserInfo`, because that method and `loadScore` both call
        // through `userManager`.
        userManager = new UserManager();
        loadUserInfo();
    }

    /**
     * The subscriptions' Disposables are not kept. The lifecycle binding composed below is what
     * ends the "login" subscription.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Thirteen views are routed to `onClick`, one per switch case there. `user_rl` is bound
        // but gets no listener here.
        back_rl.setOnClickListener(this);
        scan_rl.setOnClickListener(this);
        setting_rl.setOnClickListener(this);
        login_rl.setOnClickListener(this);
        ryh_rl.setOnClickListener(this);
        app_rl.setOnClickListener(this);
        score_rl.setOnClickListener(this);
        foodcard_ll.setOnClickListener(this);
        collect_ll.setOnClickListener(this);
        comment_ll.setOnClickListener(this);
        join_ll.setOnClickListener(this);
        message_ll.setOnClickListener(this);
        advice_ll.setOnClickListener(this);

        //收到登录事件后刷新用户信息
        RxBus.getInstance().toObservable("login")
                .compose(bindToLifecycle())
                .subscribe(event -> {
                    // The event payload is ignored. Any "login" event simply re-reads the stored
                    // user and refreshes the screen.
                    loadUserInfo();
                });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // When no user is stored, nothing is updated: the views keep their current text and
        // visibility, and no score or card request is sent.
        user = userManager.getUserInfo();
        if (user != null) {
            //设置用户昵称或者用户名
            if (!StringUtils.isEmpty(user.getName())) {
                username_tv.setText(TextUtil.handleUserName(user.getName()));
            } else {
                username_tv.setText(user.getLoginname());
            }
            // An `isauthuser` value of "0" shows the verification prompt every time this runs,
            // including after each login event.
            if (user.getIsauthuser().equals("0")) {
                showshimingAlertDialog(user);
            }
            auth_tv.setVisibility(View.VISIBLE);
            edit_info_iv.setVisibility(View.VISIBLE);
            auth_tv.setText(TextUtil.handleRealAuth(user.getAuthlevel()));
            // The score and food card requests are not ordered relative to each other. Each
            // callback touches only its own views.
            loadScore(user.getUuid());
            //此处加载餐饮卡信息如果有显示就直接显示
            loadFoodCard();
        }
    }

    /**
     * Looks up a card by the user's name and mobile number. Only `onCardSuccess` changes
     * visibility; a failure or `onCodeSuccess` leaves the row as it was.
     */
    private void loadFoodCard() {
        FoodCardManager foodCardManager = new FoodCardManager();
        foodCardManager.loadCardInfo(user.getName(), user.getMobile(), new FoodCardManager.FoodCardCallback() {

            @Override
            public void onCardSuccess(FoodCard foodCard) {
                // Example: a null card, or a card whose number is "", hides both the row and its
                // divider line. Any non-empty number shows both.
                if (foodCard != null && !StringUtils.isEmpty(foodCard.getCardNum())) {
                    foodcard_ll.setVisibility(View.VISIBLE);
                    card_line.setVisibility(View.VISIBLE);
                } else {
                    foodcard_ll.setVisibility(View.GONE);
                    card_line.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCodeSuccess(String msg) {

            }

            @Override
            public void failed(String msg) {

            }
        });


    }


    @SuppressLint("CheckResult")
    private void startScanner() {
        // Asks for CAMERA first. On a grant it opens the scanner under `SCAN_REQUEST_CODE`, and
        // the scan result is handled in `onActivityResult`; a denial only shows a toast.
        RxPermissions permissionRequester = new RxPermissions(this);
        permissionRequester.request(new String[]{Manifest.permission.CAMERA})
                .subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(this, CaptureActivity.class), AppConfig.SCAN_REQUEST_CODE);
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用二维码组件");
                    }
                });
    }

    /**
     * A null or empty score and a failed request all show 0. For example, "120" is shown after the
     * label as 120.
     */
    private void loadScore(String uuid) {
        userManager.requestScore(uuid, new DataCallback() {
            @Override
            public void success(String score) {
                if (!StringUtils.isEmpty(score)) {
                    score_tv.setText("积分：" + score);
                } else {
                    score_tv.setText("积分：0");
                }
            }

            @Override
            public void failed(String msg) {
                score_tv.setText("积分：0");
            }
        });
    }

    public static void intentActivity(Activity activity) {
        Intent intent = new Intent(activity, RgMineActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        // The ids in this layout must match the `@BindView` fields above.
        return R.layout.activity_rg_mine;
    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan text comes from the "SCAN_RESULT" extra. Empty text shows a cancelled toast,
        // and http or https URLs open in a web view. Any other text, such as "ABC123", is dropped
        // without feedback.
        if (requestCode == AppConfig.SCAN_REQUEST_CODE && resultCode == RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(result)) {
                ToastUtils.showShort("已取消");
            } else if (result.startsWith("http://") || result.startsWith("https://")) {
                WebviewActivity.intentActivity(this, result, "", "", "");
            }
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            unbindUser(user);
        } else if (requestCode == 2222 && resultCode == RESULT_OK) {
            //关闭当前页面
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                this.finish();
                break;
            case R.id.scan_rl:
                startScanner();
                break;
            case R.id.setting_rl:
                startActivityForResult(new Intent(this, RgSettingActivity.class), 2222);
                break;
            case R.id.login_rl:
                // An unverified user ("0") gets the verification prompt instead. Anyone else opens
                // the personal-center page, type "2".
                if (user.getIsauthuser().equals("0")) {
                    showshimingAlertDialog(user);
                    return;
                }
                openAuthPage(user, "2");
                break;
            case R.id.ryh_rl:
                MineNumActivity.intentActivity(this);
                break;
            case R.id.app_rl:
                // The app list is keyed by uuid, while the comment list below is keyed by login
                // name.
                CollectAppActivity.intentActivity(this, user.getUuid());
                break;
            case R.id.score_rl:
                MyScoreActivity.intentActivity(this);
                break;
            case R.id.foodcard_ll:
                // Uses the same gate as `login_rl`: only a verified user reaches the food card
                // screen.
                if (user.getIsauthuser().equals("0")) {
                    showshimingAlertDialog(user);
                    return;
                }
                MineFoodCardActivity.intentActivity(this);
                break;
            case R.id.collect_ll:
                Intent intent = new Intent(this, FavoriteActivity.class);
                startActivity(intent);
                break;
            case R.id.comment_ll:
                MyCommentListActivity.intentActivity(this, user.getLoginname());
                break;
            case R.id.join_ll:
                ToastUtils.showShort("敬请期待");
                break;
            case R.id.message_ll:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.advice_ll:
                Intent intent2 = new Intent(this, RgOpinionActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * "No" only dismisses. "Yes" opens the real-name page (type "1") and then dismisses. The back
     * key cancels the dialog, but taps outside it do not.
     */
    public void showshimingAlertDialog(UserInfoBean bean) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.js_auth_tip_hint,
                null);
        TextView title = dialogView.findViewById(R.id.title);
        TextView message = dialogView.findViewById(R.id.message);
        TextView btn1 = dialogView.findViewById(R.id.btn1);
        TextView btn2 = dialogView.findViewById(R.id.btn2);
        title.setText("实名认证");
        message.setText("实名认证后您将获取更多服务，是否去实名？");
        btn1.setText("否");
        btn2.setText("是");
        btn1.setOnClickListener(v -> alertDialog.dismiss());
        btn2.setOnClickListener(v -> {
            openAuthPage(bean, "1");
            alertDialog.dismiss();
        });
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The custom view is set on the window after `show()`, once the dialog has installed its
        // own layout, so the custom view replaces that layout instead of being replaced by it.
        alertDialog.getWindow().setContentView(dialogView);
        alertDialog.getWindow().setWindowAnimations(R.style.GeneralDialogAnimation);
    }

    /**
     * Requests a flow id using the user's token and uuid, then appends it to a base URL. Type "1"
     * selects `realnameurl` and any other type selects `mycenterurl`; for example, flow id "abc"
     * with type "2" opens `mycenterurl` + "abc".
     */
    private void openAuthPage(UserInfoBean bean, String type) {
        // Every callback path calls LoadingDialog.dismiss() after this call. Keep that pairing if a new path is
        // added.
        LoadingDialog.show(this, "加载中");
        userManager.requestFlowId(bean.getToken(), bean.getUuid(), "0", new DataCallback() {
            @Override
            public void success(String flowid) {
                LoadingDialog.dismiss();
                //跳转到认证页面
                if (type.equals("1")) {
                    MyWebviewActivity.intentChangeActivity(RgMineActivity.this, AppConfig.realnameurl + flowid, "", "1");
                } else {
                    MyWebviewActivity.intentChangeActivity(RgMineActivity.this, AppConfig.mycenterurl + flowid, "", "1");
                }
            }

            @Override
            public void failed(String msg) {
                LoadingDialog.dismiss();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Shows the loading dialog, and both callback paths dismiss it. On success the user is
     * re-read; on failure the server message is shown as a toast.
     */
    private void unbindUser(UserInfoBean bean) {
        LoadingDialog.show(this, "加载中");
        userManager.requestUnbind(bean.getUuid(), "0", new DataCallback() {
            @Override
            public void success(String msg) {
                LoadingDialog.dismiss();
                loadUserInfo();
            }

            @Override
            public void failed(String msg) {
                LoadingDialog.dismiss();
                ToastUtils.showShort(msg);
            }
        });
    }
}
