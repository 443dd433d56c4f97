/*
 * Overlays a screen with a loading, empty or error state. Each show method builds a view and hands
 * it to show: either a default column of text (with a spinner for loading) or an inflated layout
 * of the caller's. show replaces whatever was there, sets what a tap does and makes the view
 * visible, while hideView empties the view and hides it again. The view starts hidden, so nothing
 * covers the content until a show method runs.
 */
package com.eldero.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a screen's content with its state: loading, empty or error (a tap on the empty or error
 * view asks the refresh listener to load again), or nothing with hideView. Each state shows a
 * default view or a layout of the caller's.
 */
public class JmStatusView extends FrameLayout {

    /** Asked to load again after a tap on the empty or error view. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Used for the default views and whenever a caller passes null params, so the state view fills
     * this view.
     */
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private OnRefreshListener onRefreshListener;

    public JmStatusView(Context context) {
        this(context, null);
    }

    public JmStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JmStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stays hidden until a state is shown.
        setVisibility(GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void showLoading() {
        LinearLayout content = column();
        content.addView(new ProgressBar(getContext()));
        content.addView(text(R.string.base_status_loading));
        // Loading passes false, so a tap during loading triggers no refresh.
        show(content, DEFAULT_LAYOUT_PARAMS, false);
    }

    public void showLoading(int layoutId, ViewGroup.LayoutParams params) {
        show(inflate(layoutId), params, false);
    }

    public void showEmpty() {
        LinearLayout content = column();
        content.addView(text(R.string.base_status_empty));
        show(content, DEFAULT_LAYOUT_PARAMS, true);
    }

    public void showEmpty(int layoutId, ViewGroup.LayoutParams params) {
        show(inflate(layoutId), params, true);
    }

    public void showError() {
        LinearLayout content = column();
        content.addView(text(R.string.base_status_error));
        show(content, DEFAULT_LAYOUT_PARAMS, true);
    }

    public void showError(int layoutId, ViewGroup.LayoutParams params) {
        show(inflate(layoutId), params, true);
    }

    /** Shows the content again. */
    public void hideView() {
        // Children are dropped so the next show starts from an empty view.
        removeAllViews();
        setVisibility(GONE);
    }

    private void show(View view, ViewGroup.LayoutParams params, boolean refreshOnTap) {
        removeAllViews();
        addView(view, params == null ? DEFAULT_LAYOUT_PARAMS : params);
        // The listener field is read at tap time, so a listener set after a state is shown still
        // works. Loading replaces any earlier tap handler with null.
        setOnClickListener(refreshOnTap ? v -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } : null);
        // Clickable in every state, so taps on the overlay stop here instead of reaching the
        // content below.
        setClickable(true);
        setVisibility(VISIBLE);
    }

    private View inflate(int layoutId) {
        // Inflated against this view so the layout's params resolve, but not attached; show adds
        // it.
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    private TextView text(int resId) {
        TextView textView = new TextView(getContext());
        textView.setText(resId);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        // Padding is given in pixels, not dp.
        textView.setPadding(0, 24, 0, 24);
        return textView;
    }
}
