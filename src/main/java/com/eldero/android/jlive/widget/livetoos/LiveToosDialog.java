/*
 * Shows a dialog pinned to the bottom of the screen, holding a five-column grid of share targets
 * and a cancel button. Builder.create inflates the layout, attaches the grid adapter and forwards
 * the platform key of a tapped entry to an optional listener. onCreate runs when the dialog is
 * first shown, and only then is the window stretched to full width at the bottom. The item click
 * handler does not dismiss the dialog itself; the cancel button or a touch outside closes it.
 */
package com.eldero.android.jlive.widget.livetoos;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eldero.android.base.BaseRecyclerViewAdapter;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.databinding.DialogLiveToosBinding;

/**
 * 分享底部弹窗
 */
public class LiveToosDialog extends Dialog {

    public LiveToosDialog(@NonNull Context context) {
        // Applies the BottomSheet style as the theme; the two-argument constructor accepts any
        // other theme id.
        this(context, R.style.BottomSheet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // lp is only a copy of the window's attributes, so the width and gravity changes take
            // effect through setAttributes below.
            window.setWindowAnimations(R.style.GeneralDialogAnimation);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
    }

    public LiveToosDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context mContext;

        /**
         * The click lambda reads this field at tap time, not at create time, so a listener set
         * after create still reaches that dialog.
         */
        private OnShareListener onShareListener;

        public Builder(Context context) {
            mContext = context;
        }

        public LiveToosDialog create() {
            LiveToosDialog dialog = new LiveToosDialog(mContext);
            // Inflating with the dialog's own inflater gives the views the dialog's theme rather
            // than that of mContext.
            DialogLiveToosBinding binding = DialogLiveToosBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());

            // Five columns match the five entries the adapter adds in its constructor, so they fit
            // in a single row.
            binding.dialogGridRv.setLayoutManager(new GridLayoutManager(mContext, 5));
            BaseRecyclerViewAdapter gridAdapter = new LiveToosGridAdapter();
            binding.dialogGridRv.setAdapter(gridAdapter);

            // The adapter is held by its raw base type, so the cast fixes the callback's item type
            // to LiveToos, which gives access to getPlatform.
            gridAdapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<LiveToos>) (item, pos) -> {
                if (onShareListener != null) {
                    onShareListener.onShare(item.getPlatform());
                }
            });

            // cancel, not dismiss, so any cancel listener set on the dialog also runs before it
            // closes.
            binding.dialogCancelBtn.setOnClickListener(v -> dialog.cancel());

            return dialog;
        }

        /**
         * Returns this so that calls can be chained before create.
         */
        public Builder setOnShareListener(OnShareListener onShareListener) {
            this.onShareListener = onShareListener;
            return this;
        }

        public interface OnShareListener {
            void onShare(String platform);
        }
    }
}
