/*
 * Small action popup for a live comment, with reply, hide or show, and delete entries and an arrow
 * that points toward the anchor view. The Builder stores listeners and flags. create inflates the
 * layout, applies the flags, wires each entry to call its listener and then dismiss, and returns
 * the popup for the caller to show. The arrow is picked on the first layout pass, once the window
 * knows whether it sits above or below its anchor.
 */
package com.eldero.android.jlive.widget.livecomment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.eldero.android.jlive.databinding.PopupLiveCommentBinding;

/**
 * 弹框的自定义popupWindow
 */
public class LiveCommentPopup extends PopupWindow {

    public LiveCommentPopup(int width, @NonNull View contentView) {
        // The window wraps its content and is focusable so it takes input while shown; with a
        // background set and outside touches enabled, a tap outside closes it.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击外部消失
        this.setOutsideTouchable(true);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * By default the reply entry is shown, and showDisplay 0 makes the toggle entry read as
         * show.
         */
        private boolean showReplay = true;
        private int showDisplay = 0;
        private OnHideListener onHideListener;
        private OnReplayListener onReplayListener;
        private OnDeleteListener onDeleteListener;
        /**
         * Views of the popup made by the most recent create call; autoAdjustArrowPos reads them.
         */
        private PopupLiveCommentBinding binding;

        public interface OnHideListener {
            void onHide();
        }

        public interface OnReplayListener {
            void onReplay();
        }

        public interface OnDeleteListener {
            void onDelete();
        }

        public Builder(Context context) {
            this.mContext = context;
        }

        public LiveCommentPopup.Builder setOnHideListener(LiveCommentPopup.Builder.OnHideListener onHideListener) {
            this.onHideListener = onHideListener;
            return this;
        }

        public LiveCommentPopup.Builder setOnReplayListener(LiveCommentPopup.Builder.OnReplayListener onReplayListener) {
            this.onReplayListener = onReplayListener;
            return this;
        }

        public LiveCommentPopup.Builder setOnDeleteListener(LiveCommentPopup.Builder.OnDeleteListener onDeleteListener) {
            this.onDeleteListener = onDeleteListener;
            return this;
        }

        public LiveCommentPopup.Builder setShowReplay(boolean showReplay) {
            this.showReplay = showReplay;
            return this;
        }

        public LiveCommentPopup.Builder setDisplay(int showDisplay) {
            this.showDisplay = showDisplay;
            return this;
        }

        /**
         * 根据弹框是否在锚点上方切换显示的箭头
         */
        private void autoAdjustArrowPos(LiveCommentPopup popup) {
            // Above the anchor the down arrow shows and the up arrow hides, below it the reverse,
            // so exactly one arrow is visible.
            binding.upArrow.setVisibility(popup.isAboveAnchor()?View.GONE:View.VISIBLE);
            binding.downArrow.setVisibility(popup.isAboveAnchor()?View.VISIBLE:View.GONE);
        }

        public LiveCommentPopup create() {
            binding = PopupLiveCommentBinding.inflate(LayoutInflater.from(mContext));
            View view = binding.getRoot();
            // The flags are read here, so the setters must be called before create.
            final LiveCommentPopup popup = new LiveCommentPopup(showReplay ? 580 : 280, view);

            binding.replayTv.setVisibility(showReplay ? View.VISIBLE :View.GONE);
            binding.replayLine.setVisibility(showReplay ? View.VISIBLE :View.GONE);
            // showDisplay 0 gives the label 显示 (show); any other value gives 隐藏 (hide).
            binding.hideTv.setText(showDisplay == 0 ? "显示" : "隐藏");

            // isAboveAnchor only means something once the popup has been positioned, so the arrow
            // is chosen on the first global layout; the listener then removes itself so later
            // layout passes don't run it again.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    autoAdjustArrowPos(popup);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            // Each entry calls its listener if one was set and always dismisses, so the popup
            // closes even with no listener.
            binding.replayTv.setOnClickListener(v -> {
                if (onReplayListener != null) {
                    onReplayListener.onReplay();
                }
                popup.dismiss();
            });
            binding.hideTv.setOnClickListener(v -> {
                if (onHideListener != null) {
                    onHideListener.onHide();
                }
                popup.dismiss();
            });
            binding.deleteTv.setOnClickListener(v -> {
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete();
                }
                popup.dismiss();
            });
            return popup;
        }
    }
}
