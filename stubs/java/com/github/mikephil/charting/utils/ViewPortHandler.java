/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central): a plain line
 * chart that draws each data set as a polyline over its axes; animations, gestures and most styling are
 * kept as settings only. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix touchMatrix = new Matrix();

    /** Takes the new zoom and pan of the chart. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // The matrix is taken without bounds; the library first limits zoom and pan to the content
        // area.
        touchMatrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return touchMatrix;
    }

    public Matrix getMatrixTouch() {
        return touchMatrix;
    }
}
