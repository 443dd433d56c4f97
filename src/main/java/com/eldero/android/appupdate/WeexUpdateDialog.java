/*
 * Centred, non-cancellable dialog that shows a progress bar and a percentage label while weex
 * resources download. The one-argument constructor applies the BottomSheet style. onCreate
 * inflates the layout, binds the views and sizes the root to three quarters of the screen width.
 * setProgress writes into views bound in onCreate, so show() must come first, as downloadWeex
 * does.
 */
package com.eldero.android.appupdate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldero.android.complat.ScreenUtils;

/**
 * description : 资源加载 弹窗
 */
public class WeexUpdateDialog extends Dialog {
    private ConstraintLayout rootView;
    private TextView progressTv;
    private ProgressBar progressBar;

    public WeexUpdateDialog(@NonNull Context context) {
        super(context, R.style.BottomSheet);
    }

    public WeexUpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        setContentView(R.layout.weex_update_dialog);
        // Neither the back key nor an outside tap closes it; only the download callbacks dismiss
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        rootView = findViewById(R.id.root_view);
        progressTv = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progress_bar);

        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // For example, a 1080-pixel-wide screen gives 810; the cast truncates any fraction.
        params.width = (int) (ScreenUtils.getScreenWidth()*0.75);
    }

    public void setProgress(int progress){
        // The value is shown as given, e.g. 42 is written into the label as "42%" after the
        // loading text.
        progressTv.setText("资源加载中 "+progress+"%");
        progressBar.setProgress(progress);
    }
}
