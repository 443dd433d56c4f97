/*
 * Runs the personal-center tab: a profile header with avatar and name, rows that open other
 * screens, and a logout button. initData asks the presenter for user info and reads the login type
 * from shared preferences. When showUserInfo arrives it stores the user and shows the logout
 * button. From then on, that button's visibility decides whether avatar and subscribe taps need a
 * login first. An avatar change goes from a bottom dialog, to the camera or gallery behind a
 * permission check, to onActivityResult. There the presenter uploads the file under a progress
 * dialog, and onUploadSuccess reloads the avatar.
 */
package com.eldero.android.product.component.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.image.ImageLoader.ImageRequest;
import com.eldero.android.complat.utils.CameraIntents;
import com.eldero.android.complat.utils.FileExistUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.setting.SettingActivity;
import com.eldero.android.opinion.OpinionActivity;
import com.eldero.android.product.component.favorite.activity.FavoriteActivity;
import com.eldero.android.product.component.message.MessageActivity;
import com.eldero.android.product.component.subscribe.activity.SubscribeMyListActivity;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.activity.UserCommonLogin;
import com.eldero.android.product.component.user.activity.UserGroupLogin;
import com.eldero.android.product.component.user.activity.UserPhoneLogin;
import com.eldero.android.product.component.user.activity.UserSocialLogin;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter> implements MineView, View.OnClickListener {
    @BindView(R.id.user_avatar_linear)
    LinearLayout avatarLinear;
    @BindView(R.id.mine_subscribe_tv)
    TextView subscribeRl;
    @BindView(R.id.mine_myfavor_tv)
    TextView myfavorRl;
    @BindView(R.id.mine_message_tv)
    TextView messageRl;
    @BindView(R.id.mine_offlinedownload_tv)
    TextView offlineRl;
    @BindView(R.id.mine_feedback_tv)
    TextView feedbackRl;
    @BindView(R.id.mine_setting_tv)
    TextView settingRl;
    @BindView(R.id.mine_user_avatar)
    ImageView avatarImg;
    @BindView(R.id.home_right_logout)
    Button logoutBtn;
    @BindView(R.id.home_right_user_name)
    TextView user_name;

    /**
     * Created anew in showUploadProgress and dismissed in onUploadSuccess. It stays null if the
     * activity had no window focus when the upload began.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only by showUserInfo and null until the presenter delivers it. Upload, subscribe and
     * logout all read the login name, name or type from it.
     */
    private UserInfoBean userInfo;

    /**
     * Read from "login_type" with "1" as the default. intentLogin maps "1" to "4" onto a login
     * screen.
     */
    private String loginType;

    @Override
    protected int getContentViewId() {
        return R.layout.product_mine_fragment;
    }

    @Override
    protected void initView(View view) {
        avatarLinear.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        subscribeRl.setOnClickListener(this);
        myfavorRl.setOnClickListener(this);
        messageRl.setOnClickListener(this);
        offlineRl.setOnClickListener(this);
        feedbackRl.setOnClickListener(this);
        settingRl.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter.queryUserInfo();
        loginType = SpUtils.getInstance().getString("login_type", "1");
    }

    @SuppressLint("CheckResult")
    public void showAvatarDialog() {
        RxPermissions permissionRequester = new RxPermissions(getActivity());
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        // Without a window the dialog cannot be styled, so it is never shown.
        if (window == null) return;

        // setContentView comes after show, so the custom bottom layout replaces the content the
        // dialog sets up when first shown.
        alertDialog.show();
        window.setContentView(R.layout.submit_choose_bottom_dialog);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager windowManager = getActivity().getWindowManager();
        WindowManager.LayoutParams attr = window.getAttributes();
        DisplayMetrics dMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dMetrics);
        // Full screen width with bottom gravity makes the dialog sit as a sheet along the bottom
        // edge.
        attr.width = dMetrics.widthPixels;
        attr.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.GeneralDialogAnimation);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setAttributes(attr);

        // Each tap passes through ensure, which emits true only when every listed permission is
        // granted. bindToLifecycle drops the subscription with the fragment's lifecycle.
        RxView.clicks(window.findViewById(R.id.takephoto))
                .compose(bindToLifecycle())
                .compose(permissionRequester.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(b -> {
                    alertDialog.dismiss();

                    if (b) {
                        File file = FileUtils.getDirectory(Environment.DIRECTORY_PICTURES);
                        if (file == null) return;
                        // Builds a unique file in the pictures directory from the current millis,
                        // such as <dir>/123456789.jpg. It is kept in photoPath because
                        // onActivityResult under request code 1 reopens it.
                        photoPath = file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                        startActivityForResult(CameraIntents.getCaptureIntent(new File(photoPath)), 1);
                    } else {
                        ToastUtils.showShort("相机权限申请失败");
                    }
                });

        /*
         * 相册选取图片
         */
        RxView.clicks(window.findViewById(R.id.album))
                .compose(bindToLifecycle())
                .compose(permissionRequester.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(b -> {
                    alertDialog.dismiss();
                    if (b) {
                        // Request code 2 marks a gallery pick for onActivityResult.
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                    } else {
                        ToastUtils.showShort("您没有授权，请在设置中打开授权");
                    }
                });

        //取消
        window.findViewById(R.id.cancle).setOnClickListener(view -> alertDialog.dismiss());
    }

    public void showUploadProgress() {
        // Skips the dialog when the activity lacks focus; the caller still starts the upload.
        if (!getActivity().hasWindowFocus()) return;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait_uploadhead));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onUploadSuccess(String path) {
        loadAvatar(path, avatarImg);
        // Needed because showUploadProgress may have returned without creating the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showShort(R.string.uploadhead_success);
    }

    @Override
    public void showWearingMedals(List<WearingMedalBean> list) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in either branch, such as null data or a userInfo not yet loaded, is
        // printed and dropped, so no upload starts.
        try {
            // Code 2 is the gallery. The picked Uri is resolved to a File, and only an existing
            // file is uploaded under the user's login name.
            if (resultCode == Activity.RESULT_OK && requestCode == 2) {
                Uri uri = data.getData();
                if (uri == null) return;
                File file = FileExistUtils.getFileFromUri(getActivity(), uri);
                if (file.exists()) {
                    showUploadProgress();
                    presenter.uploadAvatar(userInfo.getLoginname(), file);
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                File file = new File(photoPath);
                if (file.exists()) {
                    showUploadProgress();
                    presenter.uploadAvatar(userInfo.getLoginname(), file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_avatar_linear://设置头像
                // A hidden logout button means no user is shown, so the tap opens login instead of
                // the avatar dialog.
                if (logoutBtn.getVisibility() == View.GONE) {
                    intentLogin();
                } else {
                    showAvatarDialog();
                }
                break;
            case R.id.mine_subscribe_tv:
                if (logoutBtn.getVisibility() == View.GONE) {
                    intentLogin();
                } else {
                    SubscribeMyListActivity.intent(getActivity(), userInfo.getLoginname());
                }
                break;
            case R.id.mine_myfavor_tv:
                // Favorites, messages, settings and feedback open with no login check. The
                // offline-download row has no case and falls to default.
                Intent myFavor = new Intent(getActivity(), FavoriteActivity.class);
                startActivity(myFavor);
                break;
            case R.id.mine_message_tv:
                Intent message = new Intent(getActivity(), MessageActivity.class);
                startActivity(message);
                break;
            case R.id.mine_setting_tv:
                Intent setting = new Intent(getActivity(), SettingActivity.class);
                startActivity(setting);

                break;
            case R.id.mine_feedback_tv:
                Intent feedback = new Intent(getActivity(), OpinionActivity.class);
                startActivity(feedback);
                break;
            case R.id.home_right_logout:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setTitle(R.string.mine_logout_title);
                dialogBuilder.setMessage(R.string.mine_logout_message);
                dialogBuilder.setPositiveButton(R.string.sure, (dialogInterface, i) -> {
                    // Asks the presenter to log out, then resets the header to the logged-out look
                    // at once, without waiting for a result. userInfo is kept.
                    presenter.logout(userInfo.getName(), userInfo.getType());
                    logoutBtn.setVisibility(View.GONE);
                    avatarImg.setImageResource(R.drawable.mine_user_avatar);
                    user_name.setText("立即登录");
                    dialogInterface.dismiss();
                });
                dialogBuilder.setNegativeButton(R.string.cancle, (dialogInterface, i) -> dialogInterface.dismiss());
                dialogBuilder.show();
                break;
            default:
                break;
        }
    }

    /**
     * Path of the last camera capture file, written before the camera starts and read under
     * request code 1.
     */
    private String photoPath;

    @Override
    public void onResume() {
        super.onResume();
    }
    //登陆类型统一  弹出登陆
    private void intentLogin(){
        // "2" is common login, "1" phone, "3" social and "4" government, matching the
        // shared-preference value. Any other value sets no target class.
        Intent intentLogin = new Intent();
        if("2".equals(loginType)){
            intentLogin.setClass(getActivity(), UserCommonLogin.class);//普通登陆
        }else if("1".equals(loginType)) {
            intentLogin.setClass(getActivity(), UserPhoneLogin.class);//手机号登陆
        }else if("3".equals(loginType)){
            intentLogin.setClass(getActivity(), UserSocialLogin.class);//社交登陆
        }else if("4".equals(loginType)) {
            intentLogin.setClass(getActivity(), UserGroupLogin.class);//政务登陆
        }
        startActivity(intentLogin);
    }

    /*
        获取用户登录个人信息
     */
    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // Stored for later taps. Making logout visible switches the avatar and subscribe rows to
        // logged-in behavior.
        this.userInfo = userInfo;

        logoutBtn.setVisibility(View.VISIBLE);
        //设置用户姓名
        user_name.setText(userInfo.getName());
        //修改头像
        loadAvatar(userInfo.getHeadurl(), avatarImg);
    }

    @Override
    public void showDetail(String auth, String obj, String type) {

    }

    @Override
    public void setPresenter() {
        presenter = new MinePresenter();
    }

    @Override
    public void toastMessage(String str) {
        ToastUtils.showShort(str);
    }

    /**
     * Loads the image at url into imageView cropped to a circle. The default avatar shows while
     * loading and on error, which covers a null or broken URL.
     */
    private void loadAvatar(String url, ImageView imageView) {
        ImageRequest request = new ImageRequest();
        request.setImageView(imageView);
        request.setUrl(url);
        request.setCircle(true);
        request.setPlaceholder(R.drawable.mine_user_avatar);
        request.setError(R.drawable.mine_user_avatar);
        request.show();
    }
}
