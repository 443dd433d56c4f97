/*
 * Shows the stored user's food card, looked up by name and mobile number through FoodCardManager,
 * with its value masked until the eye icon is tapped. initData sets up the manager, user and click
 * handlers; onResume then reloads the card each time the screen comes to the front, so returning
 * from the code screen refreshes it. A card only counts when its number is non-empty; otherwise
 * the empty view replaces the main layout.
 */
package com.eldero.android.product.rgrm.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.business.foodcard.model.FoodCard;
import com.eldero.android.product.business.foodcard.model.FoodCardManager;
import com.eldero.android.product.rgrm.base.BaseActivity;

import com.eldero.android.widget.dialog.LoadingDialog;

public class MineFoodCardActivity extends BaseActivity {
  @BindView(R.id.left_iv)
  ImageView left_iv;
  @BindView(R.id.title_tv)
  TextView title_tv;
  @BindView(R.id.main_ll)
  LinearLayout main_ll;
  @BindView(R.id.foodcard_rl)
  RelativeLayout foodcard_rl;
  @BindView(R.id.foodcard_tv)
  TextView foodcard_tv;
  @BindView(R.id.cardnum_tv)
  TextView cardnum_tv;
  @BindView(R.id.cardvalue_tv)
  TextView cardvalue_tv;
  @BindView(R.id.goto_code_tv)
  TextView goto_code_tv;
  @BindView(R.id.look_iv)
  ImageView look_iv;
  @BindView(R.id.nodata_exp)
  EmptyExpection nodata;
  private FoodCardManager foodCardModel;
  private UserInfoBean userInfo;
  /**
   * Last card loaded; read by the reveal and code-screen handlers, which do nothing while it is
   * null.
   */
  private FoodCard foodCardBean;
  /**
   * True while cardvalue_tv shows the real value instead of the mask.
   */
  private boolean valueShown = false;

  public static void intentActivity(Activity context) {
    Intent intent=new Intent(context,MineFoodCardActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void initData() {
    LoadingDialog.show(this, "加载中");
    main_ll.setVisibility(View.GONE);
    foodCardModel = new FoodCardManager();
    userInfo = new UserManager().getUserInfo();

    // Toggles between the mask and the real value, swapping the eye icon to match.
    look_iv.setOnClickListener(v -> {
      if (valueShown) {
        cardvalue_tv.setText("****");
        look_iv.setImageResource(R.drawable.login_pwd_hide);
        valueShown = false;
      } else {
        if (foodCardBean != null && !StringUtils.isEmpty(foodCardBean.getCardValue())) {
          cardvalue_tv.setText(foodCardBean.getCardValue());
          look_iv.setImageResource(R.drawable.login_pwd_show);
          valueShown = true;
        }
      }
    });

    goto_code_tv.setOnClickListener(v -> {
      if (foodCardBean != null && !StringUtils.isEmpty(foodCardBean.getCardNum())) {
        FoodCardCodeActivity.intentActivity(this, foodCardBean.getCardNum());
      }
    });
  }

  @Override
  protected void initView() {
    left_iv.setOnClickListener(v -> finish());
    title_tv.setText("就餐电子卡");
    ViewGroup.LayoutParams params = foodcard_rl.getLayoutParams();
    int allWith = ScreenUtils.getScreenWidth() - DensityUtils.dip2px(30);
    // Multiplying before dividing keeps precision, since 120 / 343 alone is 0 in integer math; for
    // example, an inner width of 1029 pixels gives a height of 360.
    params.height = allWith * 120 / 343;
    foodcard_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
  }

  @Override
  protected int getContentViewId() {
    return R.layout.mine_foodcard_activity;
  }

  @Override
  public void setPresenter() {
  }

  @Override
  public void toastMessage(String msg) {
  }

  @Override
  public void showEmptyView() {
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Depends on initData having created foodCardModel and read userInfo.
    loadCardInfo();
  }

  private void loadCardInfo() {
    // Without a stored user no request is sent.
    if (userInfo != null) {
      foodCardModel.loadCardInfo(userInfo.getName(), userInfo.getMobile(), new FoodCardManager.FoodCardCallback() {
        @Override
        public void onCardSuccess(FoodCard foodCardBean) {
          LoadingDialog.dismiss();
          if (foodCardBean != null && !StringUtils.isEmpty(foodCardBean.getCardNum())) {
            main_ll.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            // Stored only for a valid card, so the click handlers never see a card without a
            // number.
            MineFoodCardActivity.this.foodCardBean = foodCardBean;
            cardnum_tv.setText(foodCardBean.getCardNum());
          } else {
            main_ll.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
          }
        }

        @Override
        public void onCodeSuccess(String barcodeId) {
        }

        @Override
        public void failed(String msg) {
          // Hides the card area so details from an earlier load do not stay on screen after a
          // failed reload.
          main_ll.setVisibility(View.GONE);
          nodata.setVisibility(View.VISIBLE);
          LoadingDialog.dismiss();
          ToastUtils.showToast(msg);
        }
      });
    }
  }
}
