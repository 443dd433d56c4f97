/*
 * Extends JzvdStd with a fullscreen-only toolbar (share, comment, praise, title, focus row and a
 * speed label) and clips its drawing to a rounded rectangle whose corner radii come from XML
 * attributes. setScreenFullscreen shows these extras and restores the playback-speed index from
 * jzDataSource.objects[0]; setScreenNormal hides them again. Tapping the speed label opens a side
 * popup with five speeds. Choosing one applies it through mediaInterface, writes the index back
 * into objects[0] and updates the label, so the choice carries over to later screen switches.
 * getSpeedFromIndex turns the index into a speed for both the label and the player.
 */
package com.eldero.android.jsmc.widget;

import android.annotation.SuppressLint;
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

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.eldero.android.jsmc.R;

import cn.jzvd.JZUtils;

public class JzvdStdFullscreen extends JzvdStd {


    public LinearLayout battery_time_layout;
    public ImageView shareIv;
    public ImageView commentIv;
    public ImageView praiseIv;
    public TextView title;
    public LinearLayout focusLl;
    public ImageView headerIv;
    public TextView sourceTv;
    public TextView focusTv;
    public TextView tvSpeed;
    public PopupWindow speedPopWindow;
    /**
     * Position in the five-entry speed list, from 0 to 4. Index 1 is normal speed and is the one
     * highlighted in the popup by default.
     */
    public int currentSpeedIndex = 1;

    /**
     * 圆角半径；radius 大于 0 时四角统一使用 radius，否则使用单独指定的各角半径
     */
    private int radius, leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius;


    /**
     * This constructor never calls initAttrs, so all radii stay 0 and dispatchDraw clips to a
     * rectangle with square corners.
     */
    public JzvdStdFullscreen(Context context) {
        super(context);
    }

    public JzvdStdFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.std_fullscreen;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Each lookup expects its cast type in std_fullscreen. A missing id leaves the field null,
        // and the later setVisibility calls would then throw.
        shareIv = (ImageView) findViewById(R.id.std_fullscreen_share);
        commentIv = (ImageView) findViewById(R.id.std_fullscreen_comment);
        praiseIv = (ImageView) findViewById(R.id.std_fullscreen_praise);
        title = (TextView) findViewById(R.id.title);
        battery_time_layout = (LinearLayout) findViewById(R.id.battery_time_layout);
        focusLl = (LinearLayout) findViewById(R.id.std_fullscreen_focus_ll);
        headerIv = (ImageView) findViewById(R.id.std_fullscreen_focus_header);
        sourceTv = (TextView) findViewById(R.id.std_fullscreen_focus_source);
        focusTv = (TextView) findViewById(R.id.std_fullscreen_focus_focus);
        tvSpeed = (TextView) findViewById(R.id.tv_speed);
        // The click reaches this view's onClick override, which routes the tv_speed id to
        // clickSpeed.
        tvSpeed.setOnClickListener(this);
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        @SuppressLint("Recycle")
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JzvdStdRound);
        // Missing attributes default to 0. A radius above 0 overrides all four per-corner values
        // in dispatchDraw.
        radius = typedArray.getDimensionPixelSize(R.styleable.JzvdStdRound_radius, 0);
        leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.JzvdStdRound_left_top_radius, 0);
        rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.JzvdStdRound_right_top_radius, 0);
        rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.JzvdStdRound_right_bottom_radius, 0);
        leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.JzvdStdRound_left_bottom_radius, 0);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        shareIv.setVisibility(VISIBLE);
        commentIv.setVisibility(VISIBLE);
        praiseIv.setVisibility(VISIBLE);
        title.setVisibility(VISIBLE);
        battery_time_layout.setVisibility(GONE);
        focusLl.setVisibility(VISIBLE);
        // The speed label is made visible only on API 23 and higher; on older releases its
        // visibility is left as it was.
        if (Build.VERSION.SDK_INT>=23){
            tvSpeed.setVisibility(VISIBLE);
        }

        // jzDataSource.objects[0] carries the chosen speed index across screen changes. When the array
        // is absent it is created holding 1 (normal speed), so the speed picker has a slot to
        // write into. f[0] must hold an Integer or the cast throws.
        if (jzDataSource.objects==null){
            jzDataSource.objects = new Object[]{1};
            currentSpeedIndex =1;
        }else {
            currentSpeedIndex = ((int) jzDataSource.objects[0]);
        }
        // Index 1 keeps the default label. Otherwise the float is appended as is: index 3 gives
        // 1.5f and reads "1.5X", while index 4 gives 2.0f and reads "2.0X".
        if (currentSpeedIndex==1){
            tvSpeed.setText("倍速");
        }else {
            tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex)+"X");
        }

    }

    @Override
    public void setScreenNormal() {
        // Hides every fullscreen extra, including the speed label; battery_time_layout is not
        // touched here.
        super.setScreenNormal();
        shareIv.setVisibility(GONE);
        commentIv.setVisibility(GONE);
        praiseIv.setVisibility(GONE);
        title.setVisibility(GONE);
        this.focusLl.setVisibility(GONE);
        this.tvSpeed.setVisibility(GONE);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The path is clipped before super.dispatchDraw, so the children are drawn inside the
        // rounded shape.
        Path path = new Path();
        // 指定了统一圆角半径时，四角使用同一半径
        if (radius>0){
            RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        }else {
            RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            // Android expects an x and a y radius for each corner, in the order top-left,
            // top-right, bottom-right, bottom-left. Each value is repeated to give circular
            // corners.
            float[] rids = new float[]{
                    leftTopRadius, leftTopRadius,
                    rightTopRadius, rightTopRadius,
                    rightBottomRadius, rightBottomRadius,
                    leftBottomRadius, leftBottomRadius};
            path.addRoundRect(rectF, rids, Path.Direction.CW);
            //去锯齿
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        }
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onCompletion() {
        // In fullscreen, completion goes straight to onStateAutoComplete and skips the superclass
        // onCompletion for that screen mode.
        if (screen==Jzvd.SCREEN_FULLSCREEN){
            onStateAutoComplete();
        }else {
            super.onCompletion();
        }
    }

    @Override
    public void onClick(View v) {
        // The superclass handles its own controls first; this override adds only the tv_speed id.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_speed) {
            clickSpeed();
        }
    }

    private void clickSpeed() {
        // Controls are cleared before the popup is shown over the video.
        onCLickUiToggleToClear();
        // A fresh container and a new PopupWindow are built on every click, and the new window
        // replaces the previous speedPopWindow reference.
        LinearLayout tvLayout = (LinearLayout) ((LayoutInflater) jzvdContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.jz_layout_clarity, null);
        OnClickListener mQualityListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tags are the item positions 0 to 4. The same number is therefore the speed
                // index, the value stored in objects[0] and the child index matched in the recolor
                // loop below.
                int index = (int) v.getTag();
                currentSpeedIndex = index;
                if (index==1){
                    tvSpeed.setText("倍速");
                }else {
                    tvSpeed.setText(getSpeedFromIndex(index)+"X");
                }
                mediaInterface.setSpeed(getSpeedFromIndex(index));
                // This needs objects to be non-null; setScreenFullscreen creates the array when it
                // is missing.
                jzDataSource.objects[0] = index;
                for (int j = 0; j < tvLayout.getChildCount(); j++) {
                    if (j == index) {
                        ((TextView) tvLayout.getChildAt(j)).setTextColor(Color.parseColor("#ED3732"));
                    } else {
                        ((TextView) tvLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                // Dismisses the popup that speedPopWindow currently holds, which is the one built
                // by the most recent click.
                if (speedPopWindow != null) {
                    speedPopWindow.dismiss();
                }
            }
        };

        // The labels follow the same order as getSpeedFromIndex, so position i shows speed i.
        String[] speedArray = new String[] {"0.75X", "1X", "1.25X", "1.5X", "2X"};
        for (int i = 0; i < speedArray.length; i++) {
            String str = speedArray[i];
            TextView tvClarity = (TextView) View.inflate(jzvdContext, R.layout.jz_layout_clarity_item, null);
            tvClarity.setText(str);
            tvClarity.setTag(i);
            tvLayout.addView(tvClarity, i);
            tvClarity.setOnClickListener(mQualityListener);

            if (i == currentSpeedIndex) {
                tvClarity.setTextColor(Color.parseColor("#ED3732"));
            }
        }
        // The popup is 240 dp wide, fills the height and is focusable. It is placed at the end
        // edge of textureViewContainer.
        speedPopWindow = new PopupWindow(tvLayout, JZUtils.dip2px(jzvdContext, 240.0F), ViewGroup.LayoutParams.MATCH_PARENT, true);
        speedPopWindow.setContentView(tvLayout);
        speedPopWindow.setAnimationStyle(R.style.pop_animation);
        speedPopWindow.showAtLocation(textureViewContainer, Gravity.END, 0, 0);

    }

    /**
     * Maps 0 to 4 onto 0.75, 1.0, 1.25, 1.5 and 2.0; any other index returns 0f.
     */
    private float getSpeedFromIndex(int currentIndex) {
        if (currentIndex==0){
            return 0.75f;
        }else if(currentIndex==1){
            return 1.0f;
        }else if(currentIndex==2){
            return 1.25f;
        }else if(currentIndex==3){
            return 1.5f;
        }else if(currentIndex==4){
            return 2.0f;
        }
        return 0f;
    }

}
