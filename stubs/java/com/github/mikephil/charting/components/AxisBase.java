/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central): a plain line
 * chart that draws each data set as a polyline over its axes; animations, gestures and most styling are
 * kept as settings only. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    protected boolean mDrawGridLines = true;
    protected float mGranularity = 1f;
    protected IAxisValueFormatter mAxisValueFormatter;
    protected float[] mGridDash;

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** The chart sets the bounds it measured from its data, unless custom ones were set. */
    public void calculate(float dataMin, float dataMax) {
        // The data bounds are taken as they are: unlike MPAndroidChart, no axis space is added and
        // equal bounds are not widened by one either way.
        if (!mCustomAxisMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomAxisMax) {
            mAxisMaximum = dataMax;
        }
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    /** The label of a value: the formatter's, or the value itself. */
    public String getFormattedLabel(float value) {
        return mAxisValueFormatter != null ? mAxisValueFormatter.getFormattedValue(value, this) : String.valueOf((int) value);
    }
}
