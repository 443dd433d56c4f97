/*
 * Shows a card-pack screen with a food-card entry and a cake-card entry, both gated on the user's
 * real-name status read from RgUserModel when data is initialised. Callers use intentActivity to
 * pass whether the food card applies and which corps can be chosen. An unverified user gets a
 * prompt that fetches a ticket and opens the verification page in a web view. When a result with
 * code 1111 and RESULT_OK comes back, the user info is refreshed, a "login" event is posted and
 * the corp picker opens, which stores the chosen corp code in AppConfig.FOOD_CROPCODE before
 * starting MineFoodCardActivity.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.databinding.RgMineCardmoreActivityBinding;
import com.eldero.android.product.rgapp.intent.MyWebviewActivity;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.user.mvp.FoodCorpEntity;
import com.eldero.android.product.rgapp.user.mvp.RgMinePresenter;
import com.eldero.android.product.rgapp.utils.LoadingUtils;
import com.eldero.android.product.rgapp.widget.dialog.RgWheelDialog;

import java.util.ArrayList;
import java.util.List;

public class RgMineCardMoreActivity extends BaseActivity<RgMinePresenter, RgMineCardmoreActivityBinding> {

    /**
     * Set from the "ISHAVE" extra; decides whether the food-card entry is visible and whether the
     * corp list is read from the intent.
     */
    private boolean isHaveFoodCard = false;
    private UserInfoBean userInfoBean;
    private RgUserModel userModel;
    /**
     * Corps offered by the picker; stays empty unless the food card applies, in which case it is
     * replaced by the "CORPSLIST" extra.
     */
    private List<FoodCorpEntity> list = new ArrayList<>();

    public static void intentActivity(Activity activity, boolean isHaveFoodCard, List<FoodCorpEntity> list) {
        Intent intent = new Intent(activity, RgMineCardMoreActivity.class);
        intent.putExtra("ISHAVE", isHaveFoodCard);
        // The cast requires the caller's list to really be an ArrayList whose elements are
        // Parcelable, otherwise a ClassCastException is thrown here.
        intent.putParcelableArrayListExtra("CORPSLIST", (ArrayList<? extends Parcelable>) list);
        activity.startActivity(intent);
    }


    @Override
    public void initData() {
        isHaveFoodCard = getIntent().getBooleanExtra("ISHAVE", false);

        if (isHaveFoodCard) {
            binding.foodcardIv.setVisibility(View.VISIBLE);
            list = getIntent().getParcelableArrayListExtra("CORPSLIST");
        } else {
            binding.foodcardIv.setVisibility(View.GONE);
        }
        // The cake entry is shown whatever the food-card flag says.
        binding.cakeIv.setVisibility(View.VISIBLE);

        userModel = new RgUserModel();
        userInfoBean = userModel.getRgUserInfo();

        binding.foodcardIv.setOnClickListener(v -> {
            // A value of "0" sends the user to the real-name prompt; any other value goes straight
            // to corp selection.
            if (userInfoBean.getIsauthuser().equals("0")) {
                showshimingAlertDialog(userInfoBean);
            } else {
                showPickCorpDialog();
            }
        });

        binding.cakeIv.setOnClickListener(v -> {
            if (userInfoBean.getIsauthuser().equals("0")) {
                showshimingAlertDialog(userInfoBean);
            } else {
                YouZanActivity.intentActivity(this, AppConfig.YouZanCardUrl);
            }
        });
    }


    @Override
    public void initView() {
        int marginDp = 30;
        int dataWidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(marginDp);
        // Keeps a 600:165 aspect ratio over the screen width minus 30dp; e.g. a 1080px screen at
        // density 3 gives width 990 and height 990*165/600 = 272 after integer division, and both
        // entries get that height.
        int dataHeight = dataWidth * 165 / 600;
        ViewGroup.LayoutParams layoutParams = binding.foodcardIv.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = binding.cakeIv.getLayoutParams();
        layoutParams.height = dataHeight;
        layoutParams1.height = dataHeight;

        binding.topRl.leftIv.setOnClickListener(view -> finish());
        binding.topRl.titleTv.setText("我的卡包");
    }

    @Override
    public void setPresenter() {

    }


    /**
     * Shows a loading indicator and asks the model for a ticket with the user's token; on success
     * the returned data is appended to AppConfig.realnameurl to open the verification page, on
     * failure the error is toasted, and both paths cancel the indicator first.
     */
    private void requestTicket(UserInfoBean userInfoBean) {
        LoadingUtils.show(this, "加载中");
        userModel.requestTicket(userInfoBean.getToken(), new RgLoginContract.successDataCallback() {
            @Override
            public void failed(String errmsg) {
                LoadingUtils.cancel();
                ToastUtils.showShort(errmsg);
            }

            @Override
            public void success(String data) {
                LoadingUtils.cancel();
                MyWebviewActivity.intentChangeActivity(RgMineCardMoreActivity.this, AppConfig.realnameurl + data, "", "1");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code together with RESULT_OK leads to a user-info refresh.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            requestUserInfo(userInfoBean);
        }
    }

    /**
     * Refreshes the stored user info and, on success, posts "login" on RxBus so subscribers to
     * that tag hear of the change, then continues to corp selection.
     */
    private void requestUserInfo(UserInfoBean userInfoBean) {
        LoadingUtils.show(this, "加载中");
        userModel.refreshUserInfo(true, new RgLoginContract.successDataCallback() {
            @Override
            public void failed(String errmsg) {
                LoadingUtils.cancel();
                ToastUtils.showShort(errmsg);
            }

            @Override
            public void success(String data) {
                LoadingUtils.cancel();
                RxBus.getInstace().post("login", "");
                showPickCorpDialog();
            }
        });
    }



    /**
     * Chooses by list size: more than one corp opens a wheel picker starting at the first name,
     * exactly one is selected directly without a dialog, and an empty list does nothing.
     */
    private void showPickCorpDialog() {
        int size = list.size();
        if (size > 1) {
            String[] corps = new String[size];
            for (int i = 0; i < list.size(); i++) {
                corps[i] = list.get(i).getCorp_name();
            }
            RgWheelDialog.Builder builder = new RgWheelDialog.Builder(this);
            builder.setTitle("")
                    .setCurrentItem(0)
                    .addItems(corps)
                    .setItemClickListener((s, i) -> {
                        // The wheel index maps back to the same position in list because corps was
                        // filled in list order.
                        AppConfig.FOOD_CROPCODE = list.get(i).getCorp_code();
                        MineFoodCardActivity.intentActivity(RgMineCardMoreActivity.this);
                    })
                    .create()
                    .show();
        } else if (list.size() == 1) {
            AppConfig.FOOD_CROPCODE = list.get(0).getCorp_code();
            MineFoodCardActivity.intentActivity(RgMineCardMoreActivity.this);
        }
    }


    public void showshimingAlertDialog(UserInfoBean userInfoBean) {
        // Builds a confirm dialog from the js_auth_tip_hint layout; btn2 is the only button given
        // a listener here, and it requests the ticket and then closes the dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(RgMineCardMoreActivity.this).create();
        View contentView = LayoutInflater.from(this).inflate(R.layout.js_auth_tip_hint, null);
        TextView tem_title = contentView.findViewById(R.id.title);
        TextView tem_msg = contentView.findViewById(R.id.message);
        TextView right_btn = contentView.findViewById(R.id.btn2);
        tem_title.setText("实名认证");
        tem_msg.setText("实名认证后您将获取更多服务，是否去实名？");
        right_btn.setText("是");
        right_btn.setOnClickListener(v -> {
            requestTicket(userInfoBean);
            alertDialog.dismiss();
        });
        alertDialog.setCancelable(true);
        // Back press can dismiss the dialog but a touch outside it cannot.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The custom view is set after show() because an AlertDialog installs its own content when
        // first shown, which would replace a view set earlier.
        alertDialog.getWindow().setContentView(contentView);
        alertDialog.getWindow().setWindowAnimations(R.style.GeneralDialogAnimation);
    }


    @Override
    public void showEmptyView() {

    }


    @Override
    public void showErrorView() {
    }

    @Override
    public void toastMessage(String error) {

    }

    @Override
    public RgMineCardmoreActivityBinding getBinding(LayoutInflater inflater) {
        return RgMineCardmoreActivityBinding.inflate(inflater);
    }
}
