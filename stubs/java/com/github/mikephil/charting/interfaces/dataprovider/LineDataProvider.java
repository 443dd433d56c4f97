/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central): a plain line
 * chart that draws each data set as a polyline over its axes; animations, gestures and most styling are
 * kept as settings only. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();
}
