/*
 * Builds a FrameLayout whose single full-size TextView shows either a loading text or the message
 * of a Type. The three setters move the view between loading, gone and a typed message. The click
 * listener reads the type field at tap time. Loading and success clear the type, so taps do
 * nothing then and only a typed message forwards them.
 */
package com.drabetro.client.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabetro.client.R;

/**
 * Covers a list while it loads and when it ends with nothing to show: "loading", then gone on
 * success, or the message of a Type; a tap on the message calls the load listener with that type.
 */
public class LoadingView extends FrameLayout {

    public enum Type {
        NO_CONTENT(R.string.loading_no_content),
        ATTENTION(R.string.loading_no_attention),
        NO_NETWORK(R.string.loading_no_network);

        /**
         * This is a string resource id given through the enum constructor.
         */
        final int message;

        Type(int message) {
            this.message = message;
        }
    }

    public interface LoadClickListener {
        void onLoadClick(Type type);
    }

    private final TextView messageView;
    /**
     * This is null while loading or after success, and non-null only while a Type's message is
     * shown.
     */
    private Type type;
    private LoadClickListener loadClickListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The type is read when the tap happens, so the listener always gets the type of the
        // message shown at that moment.
        messageView.setOnClickListener(v -> {
            if (type != null && loadClickListener != null) {
                loadClickListener.onLoadClick(type);
            }
        });
        // A new view starts out visible and in the loading state.
        setLoadingLayout();
    }

    public void setLoadClickListener(LoadClickListener loadClickListener) {
        this.loadClickListener = loadClickListener;
    }

    public void setLoadingLayout() {
        type = null;
        messageView.setText(R.string.loading_now);
        setVisibility(View.VISIBLE);
    }

    public void setLoadSuccessLayout() {
        type = null;
        setVisibility(View.GONE);
    }

    public void setLoadViewStyle(Type type) {
        this.type = type;
        // The type must not be null, because its message field is read directly.
        messageView.setText(type.message);
        setVisibility(View.VISIBLE);
    }

    /** The style with its own message and, after it, the label of what a tap does (e.g. sign in). */
    public void setLoadViewStyle(Type type, int messageRes, int buttonRes) {
        this.type = type;
        // Both strings are joined with a newline, so the message sits on the first line and the
        // action label below it in the one TextView. A tap still goes to the same listener with
        // the given type.
        messageView.setText(getContext().getString(messageRes) + "\n" + getContext().getString(buttonRes));
        setVisibility(View.VISIBLE);
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }
}
