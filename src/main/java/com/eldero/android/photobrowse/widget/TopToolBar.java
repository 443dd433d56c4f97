/*
 * A RelativeLayout toolbar that inflates the top_toolbar layout into itself and keeps references
 * to its title text, left and right images and divider line. Every constructor calls initView
 * first, so the child references exist before getAttrs, which runs only in the two constructors
 * that take an AttributeSet, pushes the XML attributes through the public setters. Clicks on the
 * two images are forwarded to listener fields that are read at click time, so listeners can be set
 * or replaced at any point after construction. A value of -1 serves as "not given" for image
 * resources and colors.
 */
package com.eldero.android.photobrowse.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.eldero.android.photobrowse.R;

public class TopToolBar extends RelativeLayout {

    private TextView textView;
    private ImageView leftIv, rightIv;
    private View lineView;
    /**
     * Null until a setter stores a listener; while null, clicks on that image do nothing.
     */
    private OnLeftClickListener leftListener;
    private OnLeftClickListener rightListener;

    public TopToolBar(Context context) {
        super(context);
        // No attributes are read here, so the title, images and line keep whatever the inflated
        // layout gives them until a setter is called.
        initView();
    }

    public TopToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run first because every setter that getAttrs calls dereferences the child
        // views it looks up.
        initView();
        getAttrs(context, attrs);
    }

    public TopToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        getAttrs(context, attrs);
    }

    private void getAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TopToolBar);
        // getText returns null when the attribute is absent, and setTitle then leaves the title
        // empty.
        CharSequence titleStr = typedArray.getText(R.styleable.TopToolBar_topTitle);
        int textColor = typedArray.getColor(R.styleable.TopToolBar_tilteColor, Color.WHITE);

        // The -1 default fails the resId >= 0 test in the image setters, so an absent image
        // attribute hides that image with GONE.
        int leftImageResId = typedArray.getResourceId(
                R.styleable.TopToolBar_leftImage, -1);
        int rightImageResId = typedArray.getResourceId(
                R.styleable.TopToolBar_rightImage, -1);

        // A nonzero imagePadding wins over the per-side values: with imagePadding 8px and
        // leftImagePadding 4px, both images get 8px on every side and the 4px is ignored.
        int padding = typedArray.getDimensionPixelSize(R.styleable.TopToolBar_imagePadding, 0);
        int leftPadding = typedArray.getDimensionPixelSize(R.styleable.TopToolBar_leftImagePadding, 0);
        int rightPadding = typedArray.getDimensionPixelSize(R.styleable.TopToolBar_rightImagePadding, 0);

        // The -1 default makes setLineColor return early, leaving the line's background as the
        // layout set it.
        int lineColor = typedArray.getColor(R.styleable.TopToolBar_lineColor, -1);

        // When absent, this is false, so the left image gets the light selector background.
        boolean isDarkTheme = typedArray.getBoolean(R.styleable.TopToolBar_darkTheme, false);

        setTitle(titleStr);
        setTitleColor(textColor);
        setLeftImageResource(leftImageResId);
        setRightImageResource(rightImageResId);
        if (padding != 0) {
            setPadding(padding);
        } else {
            setLeftImagePadding(leftPadding);
            setRightImagePadding(rightPadding);
        }
        setLineColor(lineColor);
        setTheme(isDarkTheme);

        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // after release.
        typedArray.recycle();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children under this view, so the
        // findViewById calls below search this toolbar's own subtree.
        inflate(getContext(), R.layout.top_toolbar, this);
        textView = findViewById(R.id.top_title_tv);
        leftIv = findViewById(R.id.top_left_iv);
        rightIv = findViewById(R.id.top_right_iv);
        lineView = findViewById(R.id.top_line_view);
        // The lambda reads leftListener when the click happens, not when it is registered, so a
        // listener set later still takes effect.
        leftIv.setOnClickListener(view -> {
            if (leftListener != null) {
                leftListener.onClick();
            }
        });
        rightIv.setOnClickListener(view -> {
            if (rightListener != null) {
                rightListener.onClick();
            }
        });
    }

    /**
     * 设置左边图片的四周边距
     */
    public void setLeftImagePadding(int padding) {
        leftIv.setPadding(padding, padding, padding, padding);
    }

    /**
     * 设置左边图片的资源
     */
    public void setLeftImageResource(int resId) {
        // Any negative id, such as the -1 from getAttrs, hides the image instead of loading a
        // drawable.
        if (resId >= 0) {
            leftIv.setVisibility(View.VISIBLE);
            leftIv.setImageResource(resId);
        } else {
            leftIv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置分割线颜色
     */
    public void setLineColor(int color) {
        // -1 means keep the current line color, matching the default getAttrs passes when the
        // attribute is missing.
        if (color == -1) return;
        lineView.setBackgroundColor(color);
    }

    /**
     * 设置分割线颜色
     */
    public void setLineColorResource(@ColorRes int resId) {
        // Unlike setLineColor, no value is skipped here; the resource id goes straight to the
        // line's background.
        lineView.setBackgroundResource(resId);
    }

    /**
     * 左键点击事件
     */
    public interface OnLeftClickListener {
        void onClick();
    }

    /**
     * 右键点击事件
     */
    public interface OnRightClickListener {
        void onClick();
    }

    /**
     * 点击监听
     */
    public void setOnLeftClickListener(OnLeftClickListener listener) {
        leftListener = listener;
    }

    public void setOnRightClickListener(OnLeftClickListener listener) {
        rightListener = listener;
    }

    /**
     * 设置四个方向的边距
     */
    public void setPadding(int padding) {
        // This overload only pads the two images on every side; the toolbar's own padding, set
        // through the inherited four-argument setPadding, is left untouched.
        leftIv.setPadding(padding, padding, padding, padding);
        rightIv.setPadding(padding, padding, padding, padding);
    }

    /**
     * 设置右边图片的四周边距
     */
    public void setRightImagePadding(int padding) {
        rightIv.setPadding(padding, padding, padding, padding);
    }

    /**
     * 设置右边图片的资源
     */
    public void setRightImageResource(int resId) {
        if (resId >= 0) {
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageResource(resId);
        } else {
            rightIv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置左边按钮的背景样式
     *
     * @param isDarkTheme true 深色样式 false 浅色样式
     */
    public void setTheme(boolean isDarkTheme) {
        // Only the left image's background changes; the right image keeps its own.
        if (isDarkTheme) {
            leftIv.setBackgroundResource(R.drawable.general_topbtn_dark_selector);
        } else {
            leftIv.setBackgroundResource(R.drawable.general_topbtn_selector);
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence title) {
        textView.setText(title);
    }

    /**
     * 设置标题颜色
     */
    public void setTitleColor(int color) {
        // Skips -1 so the default getAttrs passes for a missing attribute leaves the current text
        // color unchanged.
        if (color == -1) return;
        textView.setTextColor(color);
    }

    /**
     * 设置标题
     */
    public void setTitle(@StringRes int resId) {
        // Loads the text from a string resource, while getAttrs uses the CharSequence overload.
        textView.setText(resId);
    }
}
