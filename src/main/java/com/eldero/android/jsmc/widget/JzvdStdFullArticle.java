/*
 * A full-screen JZVD player view that adds a playback-speed picker and optional rounded-corner
 * clipping. Tapping tv_speed opens a side popup of five speeds, and the chosen index goes to the
 * media interface, the speed label and jzDataSource.objects[0]. setScreenFullscreen reads that
 * slot back to restore the label. Both screen modes hide the share, comment, praise, title and
 * follow views. Corner radii come from JzvdStdRound XML attributes in the two-argument constructor
 * and shape the clip in every dispatchDraw.
 */
package com.eldero.android.jsmc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.eldero.android.jsmc.R;

import cn.jzvd.JZUtils;

public class JzvdStdFullArticle extends JzvdStd {

    /**
     * Created again on each tap of the speed button and dismissed once a speed is picked.
     */
    public PopupWindow speedPopWindow;
    public TextView tvSpeed;
    /**
     * Maps a popup index to a playback rate: 0 to 4 give 0.75, 1.0, 1.25, 1.5 and 2.0, and any
     * other index gives 0.0f; the order must match the label array in clickSpeed.
     */
    private float getSpeedFromIndex(int currentSpeedIndex) {
        float speed = 0.0f;
        if (currentSpeedIndex == 0) {
            speed = 0.75f;
        } else if (currentSpeedIndex == 1) {
            speed = 1.0f;
        } else if (currentSpeedIndex == 2) {
            speed = 1.25f;
        } else if (currentSpeedIndex == 3) {
            speed = 1.5f;
        } else if (currentSpeedIndex == 4) {
            speed = 2.0f;
        }
        return speed;
    }

    /**
     * Index 1 is 1X, the default, which the label shows as the word for speed rather than a
     * number.
     */
    public int currentSpeedIndex = 1;
    private void clickSpeed() {
        // Hides the player controls before the popup opens over the video.
        onCLickUiToggleToClear();
        LayoutInflater inflater = (LayoutInflater) jzvdContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.jz_layout_clarity, null);
        String[] speed = new String[]{"0.75X", "1X", "1.25X", "1.5X", "2X"};

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag set when the item was built holds its index, so the label text never
                // needs parsing.
                currentSpeedIndex = (Integer) view.getTag();
                if (currentSpeedIndex == 1) {
                    tvSpeed.setText("倍速");
                } else {
                    // Other speeds show the float plus "X", e.g. index 2 gives "1.25X", and index
                    // 4 gives "2.0X" because float concatenation keeps the ".0".
                    tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");
                }
                mediaInterface.setSpeed(getSpeedFromIndex(currentSpeedIndex));
                // Slot 0 of jzDataSource.objects keeps the chosen index so setScreenFullscreen can
                // restore it.
                jzDataSource.objects[0] = currentSpeedIndex;
                // Recolors every item so that only the new choice is red; this relies on child j
                // carrying tag j, as the build loop below sets.
                for (int j = 0; j < layout.getChildCount(); j++) {
                    if (j == currentSpeedIndex) {
                        ((TextView) layout.getChildAt(j)).setTextColor(Color.parseColor("#ED3732"));
                    } else {
                        ((TextView) layout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                if (speedPopWindow != null) {
                    speedPopWindow.dismiss();
                }
            }
        };
        // Builds the five items in the same order as getSpeedFromIndex; only the current one
        // starts red, and the rest keep the item layout's color.
        for (int j = 0; j < 5; j++) {
            String gearName = speed[j];
            TextView textView = (TextView) View.inflate(jzvdContext, R.layout.jz_layout_clarity_item, null);
            textView.setText(gearName);
            textView.setTag(j);
            layout.addView(textView, j);
            textView.setOnClickListener(onClickListener);
            if (j == currentSpeedIndex) {
                textView.setTextColor(Color.parseColor("#ED3732"));
            }
        }
        // 240 dp wide and full height, shown against the end edge of the video container.
        speedPopWindow = new PopupWindow(layout, JZUtils.dip2px(jzvdContext, 240), ViewGroup.LayoutParams.MATCH_PARENT, true);// 这里尽量按照自己的需求修改
        speedPopWindow.setContentView(layout);
        speedPopWindow.setAnimationStyle(R.style.pop_animation);
        speedPopWindow.showAtLocation(textureViewContainer, Gravity.END, 0, 0);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();

        // Normal screen hides the speed button as well as the overlay views.
        shareIv.setVisibility(GONE);
        commentIv.setVisibility(GONE);
        praiseIv.setVisibility(GONE);
        title.setVisibility(GONE);
        focusLl.setVisibility(GONE);
        tvSpeed.setVisibility(GONE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        shareIv.setVisibility(GONE);
        commentIv.setVisibility(GONE);
        praiseIv.setVisibility(GONE);
        title.setVisibility(GONE);
        // Fullscreen also hides the battery and time bar, but hides the speed button only on API
        // 23 and above; below that the button keeps the visibility it had.
        battery_time_layout.setVisibility(GONE);
        focusLl.setVisibility(GONE);
        if (Build.VERSION.SDK_INT >= 23) {
            tvSpeed.setVisibility(GONE);
        }
        // With no stored objects, a one-slot array holding index 1 is created so that a later
        // speed pick can write slot 0; otherwise slot 0 gives back the index picked earlier for
        // this data source.
        if (jzDataSource.objects == null) {
            jzDataSource.objects = new Object[]{1};
            currentSpeedIndex = 1;
        } else {
            currentSpeedIndex = (int) jzDataSource.objects[0];
        }
        if (currentSpeedIndex == 1) {
            tvSpeed.setText("倍速");
        } else {
            tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");
        }
    }

    @Override
    public void onCompletion() {
        // In fullscreen the player goes straight to its auto-complete state and skips the parent's
        // completion handling; other screen modes use the parent.
        if (screen == SCREEN_FULLSCREEN) {
            onStateAutoComplete();
        } else {
            super.onCompletion();
        }
    }

    @Override
    public void onClick(View v) {
        // The parent handles its own buttons first, and only the speed button is added here.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_speed) {
            clickSpeed();
        }
    }

    public JzvdStdFullArticle(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads the radius attributes; the one-argument constructor leaves every
     * radius at 0.
     */
    public JzvdStdFullArticle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private int radius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;

    public ImageView shareIv;
    public ImageView commentIv;
    public ImageView praiseIv;
    public TextView title;
    public LinearLayout battery_time_layout;
    public LinearLayout focusLl;
    public ImageView headerIv;
    public TextView sourceTv;
    public TextView focusTv;
    @Override
    public void init(Context context) {
        super.init(context);
        shareIv = findViewById(R.id.std_fullscreen_share);
        commentIv = findViewById(R.id.std_fullscreen_comment);
        praiseIv = findViewById(R.id.std_fullscreen_praise);
        title = findViewById(R.id.title);
        battery_time_layout = findViewById(R.id.battery_time_layout);
        focusLl = findViewById(R.id.std_fullscreen_focus_ll);
        headerIv = findViewById(R.id.std_fullscreen_focus_header);
        sourceTv = findViewById(R.id.std_fullscreen_focus_source);
        focusTv = findViewById(R.id.std_fullscreen_focus_focus);
        tvSpeed = (TextView) findViewById(R.id.tv_speed);
        tvSpeed.setOnClickListener(this);
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        // Each radius defaults to 0 when its attribute is missing.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JzvdStdRound);
        radius = ta.getDimensionPixelSize(R.styleable.JzvdStdRound_radius, 0);
        leftTopRadius = ta.getDimensionPixelSize(R.styleable.JzvdStdRound_left_top_radius, 0);
        rightTopRadius = ta.getDimensionPixelSize(R.styleable.JzvdStdRound_right_top_radius, 0);
        rightBottomRadius = ta.getDimensionPixelSize(R.styleable.JzvdStdRound_right_bottom_radius, 0);
        leftBottomRadius = ta.getDimensionPixelSize(R.styleable.JzvdStdRound_left_bottom_radius, 0);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        // A positive radius overrides the four corner values, e.g. radius 8 px with a left-top
        // value of 20 still rounds every corner by 8.
        if (radius > 0) {
            RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        } else {
            RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

            // Each corner uses its value for both the x and y radius, in the top-left, top-right,
            // bottom-right, bottom-left order that addRoundRect expects.
            float[] rads = new float[]{
                    leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                    rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius
            };
            path.addRoundRect(rectF, rads, Path.Direction.CW);

            // The anti-alias draw filter is set only on this per-corner path.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        }
        // Clipping before super.dispatchDraw keeps the children inside the rounded shape; when
        // every radius is 0 the clip is the full rectangle.
        canvas.clipPath(path);

        super.dispatchDraw(canvas);
    }

    @Override
    public int getLayoutId() {
        // The std_fullscreen layout must contain every view id looked up in init.
        return R.layout.std_fullscreen;
    }
}
