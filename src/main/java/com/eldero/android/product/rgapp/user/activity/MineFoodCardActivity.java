/*
 * Shows the signed-in user's electronic meal card: its number, a code image built from the card
 * code, and a value that stays masked until revealed. requestData encrypts the user's card id and
 * asks the presenter for request parameters. The presenter answers through getFoodCardSecParams,
 * which fetches the card through FoodCardModel and fills the views. A successful load stores
 * foodCardEntity, which the timer, refresh button, record buttons and reveal toggle all wait for.
 * A Timer refreshes the card every minute and is rebuilt when the activity restarts.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.databinding.MineFoodcardActivityBinding;
import com.eldero.android.product.rgapp.login.mvp.FoodCardModel;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.user.mvp.FoodCardEntity;
import com.eldero.android.product.rgapp.user.mvp.FoodCorpEntity;
import com.eldero.android.product.rgapp.user.mvp.RgMineContract;
import com.eldero.android.product.rgapp.user.mvp.RgMinePresenter;
import com.eldero.android.product.rgapp.utils.AesUtil;
import com.eldero.android.product.rgapp.utils.CodeHints;
import com.eldero.android.product.rgapp.utils.LoadingUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFoodCardActivity extends BaseActivity<RgMinePresenter, MineFoodcardActivityBinding> implements RgMineContract.View {

    /**
     * Starts the screen with no extras; everything it shows is loaded from the stored user info.
     */
    public static void intentActivity(Activity activity) {
        Intent intent;
        intent = new Intent(activity, MineFoodCardActivity.class);
        activity.startActivity(intent);
    }

    /**
     * True while the card value is shown instead of ****.
     */
    private boolean isShow = false;
    private UserInfoBean userEntity;
    /**
     * The last loaded card. It stays null until the first successful fetch, and a later null
     * result does not clear it.
     */
    private FoodCardEntity foodCardEntity;
    private FoodCardModel model;

    public Timer timer = new Timer();
    public TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // foodCardEntity is only set after a request, and a request needs a non-null
            // userEntity, so getCardid is reached here only when a user is present.
            if (foodCardEntity != null && !StringUtils.isEmpty(userEntity.getCardid())) {
                requestData();
            }
        }
    };

    @Override
    public void setPresenter() {
        presenter = new RgMinePresenter();
    }

    @Override
    public MineFoodcardActivityBinding getBinding(LayoutInflater inflater) {
        return MineFoodcardActivityBinding.inflate(inflater);
    }

    /**
     * Among the RgMineContract.View callbacks, only getFoodCardSecParams does work on this screen;
     * the others are left empty.
     */
    @Override
    public void syncSuccess(String result) {

    }

    @Override
    public void syncFailed(String msg) {

    }

    @Override
    public void getExtraInfoSuccess() {

    }

    @Override
    public void getExtraInfoFailed(String string) {

    }

    /**
     * Does nothing without a user. Otherwise it sends {"idcard": cardid}, encrypted with AES_KEY,
     * and the answer comes back through getFoodCardSecParams.
     */
    private void requestData() {
        if (userEntity != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("idcard", userEntity.getCardid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String params = AesUtil.encrypt(object.toString(), AppConfig.AES_KEY);
            presenter.requestFoodCardSecParams(params);
        }
    }

    @Override
    public void getFoodCardSecParams(String secParams) {
        // Empty parameters skip the model call and show the no-data view with a failure toast.
        // Every outcome below cancels the loading dialog shown in initData.
        if (!StringUtils.isEmpty(secParams)) {
            model.requestFoodCardInfo(secParams, new FoodCardModel.RequestDataCallBack() {
                @Override
                public void failed(String message) {
                    binding.mainLl.setVisibility(View.GONE);
                    binding.nodataExp.setVisibility(View.VISIBLE);
                    LoadingUtils.cancel();
                    ToastUtils.showShort(message);
                }

                @Override
                public void success(FoodCardEntity foodCardEntity) {
                    LoadingUtils.cancel();
                    // A null entity shows the no-data view but keeps any card that was loaded
                    // earlier.
                    if (foodCardEntity != null) {
                        binding.mainLl.setVisibility(View.VISIBLE);
                        binding.nodataExp.setVisibility(View.GONE);
                        MineFoodCardActivity.this.foodCardEntity = foodCardEntity;
                        binding.cardnumTv.setText(foodCardEntity.getCardNum());//卡号
                        // An empty card code and a failed image both fall back to the error
                        // drawable, which is set as the background rather than as the image.
                        if (!StringUtils.isEmpty(foodCardEntity.getCardCode())) {
                            CodeHints createCode = new CodeHints();
                            Bitmap bitmap = createCode.createImage(foodCardEntity.getCardCode());
                            if (bitmap != null) {
                                binding.codeIv.setImageBitmap(bitmap);
                            } else {
                                binding.codeIv.setBackgroundResource(R.drawable.foodcard_error);
                            }
                        } else {
                            binding.codeIv.setBackgroundResource(R.drawable.foodcard_error);
                        }

                    } else {
                        binding.mainLl.setVisibility(View.GONE);
                        binding.nodataExp.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else{
            binding.mainLl.setVisibility(View.GONE);
            binding.nodataExp.setVisibility(View.VISIBLE);
            LoadingUtils.cancel();
            ToastUtils.showShort("获取就餐卡信息失败");
        }
    }


    @Override
    public void showHeadList(List<String> str) {

    }

    @Override
    public void showModifyHead(String str) {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showFoodCardData(List<FoodCorpEntity> l) {

    }

    @Override
    public void initData() {
        LoadingUtils.show(this, "加载中");
        // The card area stays hidden until a successful load shows it.
        binding.mainLl.setVisibility(View.GONE);
        model = new FoodCardModel();
        // The timer scheduled below fires at once, but its ticks fetch nothing until
        // foodCardEntity is set, so the first load comes from onResume.
        userEntity = new RgUserModel().getRgUserInfo();
        // 每分钟刷新一次就餐卡信息
        timer.schedule(task, 0, 60000);
        binding.lookIv.setOnClickListener(v -> {
            // Hiding always works. Revealing needs a loaded card with a non-empty value; otherwise
            // the tap is ignored.
            if (isShow) {
                binding.cardvalueTv.setText("****");
                binding.lookIv.setImageResource(R.drawable.login_pwd_hide);
                isShow = false;
            } else {
                if (foodCardEntity != null && !StringUtils.isEmpty(foodCardEntity.getCardValue())) {
                    binding.cardvalueTv.setText(foodCardEntity.getCardValue());
                    binding.lookIv.setImageResource(R.drawable.login_pwd_show);
                    isShow = true;
                }
            }
        });
        binding.refreshLl.setOnClickListener(v -> {
            // A manual refresh follows the same rule as the timer tick.
            if (foodCardEntity != null && !StringUtils.isEmpty(userEntity.getCardid())) {
                requestData();
            }
        });
        binding.cardCostLl.setOnClickListener(v -> {
            // Both record buttons do nothing until a card has loaded. The cost row passes "2" and
            // the add row passes "1".
            if (foodCardEntity != null) {
                MyFoodCardRecordActivity.intentActivity(this,"2");
            }
        });
        binding.cardAddLl.setOnClickListener(v -> {
            if (foodCardEntity != null) {
                MyFoodCardRecordActivity.intentActivity(this,"1");
            }
        });
    }

    @Override
    public void initView() {
        binding.topRl.leftIv.setOnClickListener(v -> finish());
        binding.topRl.titleTv.setText("电子就餐卡");
        binding.foodcatdTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Unlike the timer and the refresh button, this call does not wait for a loaded card.
        requestData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A cancelled Timer cannot schedule again, so onRestart starts a new one.
        timer.cancel();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onResume refetches at once; the new Timer resumes the refresh every minute after it.
        timer = new Timer();
        // The original task was scheduled on the cancelled Timer, and a TimerTask cannot be
        // scheduled twice, so a fresh wrapper task delegates to it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, 60000, 60000);
    }
}
