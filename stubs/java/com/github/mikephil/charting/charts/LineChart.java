/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central): a plain line
 * chart that draws each data set as a polyline over its axes; animations, gestures and most styling are
 * kept as settings only. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws only the lines and the x labels; the y axes, grid, legend, description and marker are kept
 * as settings but never drawn, unlike the library, which draws them all.
 */
public class LineChart extends View implements LineDataProvider {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IMarker mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground;
    private float mExtraBottomOffset;
    private float mExtraRightOffset;
    private int mAnimationMillis;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setColor(Color.DKGRAY);
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /** Takes new values of the data: the axes' bounds are measured again and the chart redrawn. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            // Both axes are measured from 0 or lower, so x starts at 0 and y never above 0; the
            // library starts each axis from the data's own lowest values.
            mXAxis.calculate(0, mData.getXMax());
            mAxisLeft.calculate(Math.min(0, mData.getYMin()), mData.getYMax());
            mAxisRight.calculate(Math.min(0, mData.getYMin()), mData.getYMax());
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * Drag, scale, pinch zoom and grid background are only stored here; this chart never pans,
     * zooms or fills a grid, as the library's does.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    /**
     * No animation runs here: the chart is just redrawn in full, while the library draws the lines
     * in over the given time.
     */
    public void animateX(int durationMillis) {
        mAnimationMillis = durationMillis;
        invalidate();
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    /** The entry of the first data set nearest to x, or null. */
    public Entry getEntryNearest(float x) {
        if (mData == null || mData.getDataSetCount() == 0) {
            return null;
        }
        Entry nearest = null;
        for (Entry e : mData.getDataSetByIndex(0).getValues()) {
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                nearest = e;
            }
        }
        return nearest;
    }

    /** Selects the value at x: the marker shows it and the selection listener hears it. */
    public void highlightValue(float x) {
        Entry e = getEntryNearest(x);
        if (e == null) {
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        Highlight h = new Highlight(e.getX(), e.getY(), 0);
        if (mMarker != null) {
            mMarker.refreshContent(e, h);
        }
        if (mSelectionListener != null) {
            mSelectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        // Any lifting of a finger counts as a tap and selects the value under it; the library
        // tells taps apart from drags and flings.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (mGestureListener != null) {
                mGestureListener.onChartSingleTapped(event);
            }
            float span = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
            float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - mExtraRightOffset);
            highlightValue(mXAxis.getAxisMinimum() + (event.getX() - getPaddingLeft()) / width * span);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(mXAxis.getTextSize() * density);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight() - mExtraRightOffset * density;
        float bottom = getHeight() - getPaddingBottom() - (mExtraBottomOffset + mXAxis.getTextSize() * 1.5f) * density;
        float xSpan = Math.max(1e-6f, mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
        float ySpan = Math.max(1e-6f, mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float px = left + (e.getX() - mXAxis.getAxisMinimum()) / xSpan * (right - left);
                float py = bottom - (e.getY() - mAxisLeft.getAxisMinimum()) / ySpan * (bottom - top);
                if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else {
                    path.lineTo(px, py);
                }
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, mLinePaint);
        }
        if (mXAxis.isEnabled()) {
            for (int i = (int) mXAxis.getAxisMinimum(); i <= (int) mXAxis.getAxisMaximum(); i++) {
                float px = left + (i - mXAxis.getAxisMinimum()) / xSpan * (right - left);
                canvas.drawText(mXAxis.getFormattedLabel(i), px, getHeight() - getPaddingBottom() - mExtraBottomOffset * density, mTextPaint);
            }
        }
    }
}
