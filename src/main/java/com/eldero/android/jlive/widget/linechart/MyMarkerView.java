/*
 * Marker drawn over a highlighted chart point, showing that point's time label and the visit and
 * viewer counts stored under the label. The chart calls refreshContent to fill the texts and
 * getOffset to place the marker above the point.
 */
package com.eldero.android.jlive.widget.linechart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.eldero.android.jlive.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    /**
     * Field initializers run after the super constructor has inflated the layout, so these lookups
     * find the marker's views.
     */
    private TextView tvTime = findViewById(R.id.tv_time);
    private TextView tvViewTimes = findViewById(R.id.tv_viewing_times);
    private TextView tvWatchNUm = findViewById(R.id.tv_watch_num);
    private final List<String> times;
    private final Map<String, Integer> visitMap;
    private final Map<String, Integer> peopleMap;


    public MyMarkerView(Context context, int layoutResource, List<String> arr, Map<String, Integer> visitMap,
            Map<String, Integer> peopleMap) {
        super(context, layoutResource);
        this.times = arr;
        this.visitMap = visitMap;
        this.peopleMap = peopleMap;
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally and lifts it by its full height so it sits just above
        // the point; a 200 by 100 marker gets offset (-100, -100).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is formatted with no decimals and no grouping and parsed back as a list
        // index: x 3.0 becomes "3" and selects times.get(3), whose label then keys both count
        // maps.
        String s = Utils.formatNumber(e.getX(), 0, false);
        int count = Integer.parseInt(s);
        tvTime.setText(times.get(count));
        tvViewTimes.setText("观看次数：" + visitMap.get(times.get(count)));
        tvWatchNUm.setText("观看人数：" + peopleMap.get(times.get(count)));
        // Called after the texts are set so the base class measures the marker with its new
        // contents.
        super.refreshContent(e, highlight);
    }
}
