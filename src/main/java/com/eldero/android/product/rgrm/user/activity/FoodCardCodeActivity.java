/*
 * Shows a QR code for a food card number passed in the launch intent and reloads it from
 * FoodCardManager once a minute or when the refresh row is tapped. A java.util.Timer drives the
 * periodic reload; onStop cancels it and onRestart schedules a fresh one, so the timed reload runs
 * only while the screen is visible. Each reply dismisses the shared LoadingDialog, then draws the
 * code or an error image.
 */
package com.eldero.android.product.rgrm.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.business.foodcard.model.FoodCard;
import com.eldero.android.product.business.foodcard.model.FoodCardManager;
import com.eldero.android.product.util.QrCodeUtils;
import com.eldero.android.product.rgrm.base.BaseActivity;

import com.eldero.android.widget.dialog.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

public class FoodCardCodeActivity extends BaseActivity {
  @BindView(R.id.left_iv)
  ImageView left_iv;
  @BindView(R.id.title_tv)
  TextView title_tv;
  @BindView(R.id.code_iv)
  ImageView code_iv;
  @BindView(R.id.refresh_ll)
  LinearLayout refresh_ll;
  /**
   * Empty until initData reads the CARDNUM extra written by intentActivity.
   */
  private String cardNum = "";
  private FoodCardManager foodCardModel;
  /**
   * One Timer at a time; onRestart makes a new one. task runs on its thread.
   */
  Timer timer = new Timer();

  public static void intentActivity(Activity context, String cardNum) {
    Intent intent = new Intent(context, FoodCardCodeActivity.class);
    intent.putExtra("CARDNUM", cardNum);
    context.startActivity(intent);
  }

  @Override
  protected void initData() {
    // Must run before the timer starts, since the first timed load fires with no delay and reads
    // cardNum.
    cardNum = getIntent().getStringExtra("CARDNUM");

    LoadingDialog.show(this, "加载中");
    foodCardModel = new FoodCardManager();

    // reload the code once a minute
    timer.schedule(task, 0, 1000 * 60);
    refresh_ll.setOnClickListener(v -> {
      loadCode();
    });
  }

  /**
   * Field initializers run at construction, so task is set before initData schedules it even
   * though it is declared below.
   */
  TimerTask task = new TimerTask() {
    @Override
    public void run() {
      loadCode();
    }
  };

  @Override
  protected void initView() {
    left_iv.setOnClickListener(v -> finish());
    title_tv.setText("就餐电子卡");

    // Width and height are the same, giving a square image; for example, a 1080-pixel screen where
    // dip2px(140) gives 420 yields 660 by 660.
    int with = ScreenUtils.getScreenWidth() - DensityUtils.dip2px(140);
    int height = ScreenUtils.getScreenWidth() - DensityUtils.dip2px(140);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(with, height);
    params.gravity = Gravity.CENTER_HORIZONTAL;
    params.topMargin = DensityUtils.dip2px(15);
    params.bottomMargin = DensityUtils.dip2px(15);
    code_iv.setLayoutParams(params);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.foodcard_code_activity;
  }

  @Override
  public void setPresenter() {
  }

  @Override
  public void toastMessage(String msg) {
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops the minute reloads while hidden; a cancelled Timer throws IllegalStateException on
    // schedule, so it cannot be reused.
    timer.cancel();
  }

  @Override
  public void onRestart() {
    super.onRestart();
    // Resumes the periodic reload with a fresh Timer and task.
    timer = new Timer();
    // A TimerTask can be scheduled only once, so the old task cannot go onto the new Timer.
    task = new TimerTask() {
      @Override
      public void run() {
        loadCode();
      }
    };
    timer.schedule(task, 0, 1000 * 60);
  }

  @Override
  public void showEmptyView() {
  }

  private void loadCode() {
    foodCardModel.loadCode(cardNum, new FoodCardManager.FoodCardCallback() {
      @Override
      public void onCardSuccess(FoodCard foodCardBean) {
      }

      @Override
      public void onCodeSuccess(String barcodeId) {
        LoadingDialog.dismiss();
        // An empty id and a failed QR render both fall back to the error image.
        if (!StringUtils.isEmpty(barcodeId)) {
          Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(barcodeId);
          if (qrCodeBitmap != null) {
            code_iv.setImageBitmap(qrCodeBitmap);
          } else {
            code_iv.setBackgroundResource(com.eldero.android.product.R.drawable.foodcard_error);
          }
        } else {
          code_iv.setBackgroundResource(com.eldero.android.product.R.drawable.foodcard_error);
        }
      }

      @Override
      public void failed(String msg) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(msg);
        code_iv.setBackgroundResource(R.drawable.foodcard_error);
      }
    });
  }
}
