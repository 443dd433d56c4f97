/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central): a plain line
 * chart that draws each data set as a polyline over its axes; animations, gestures and most styling are
 * kept as settings only. */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
