package com.eldero.android.jlive.widget.linechart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.eldero.android.jlive.R;

import f.l.b.a.c.h_2;
import f.l.b.a.f.d_2;
import f.l.b.a.j.e_2;
import f.l.b.a.j.i_2;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends h_2 {

    /**
     * Field initializers run after the super constructor has inflated the layout, so the layout
     * must contain these ids.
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
    public e_2 getOffset() {
        // Centres the marker horizontally and puts it above the point. For example, width 200 and
        // height 80 give an offset of (-100, -80).
        return new e_2(-(getWidth() / 2), -getHeight());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, d_2 highlight) {
        // The formatted value must be a plain integer within times' bounds. Otherwise parseInt
        // throws NumberFormatException, or get throws IndexOutOfBoundsException.
        String s = i_2.h(e.f(), 0, true);
        int count = Integer.parseInt(s);
        tvTime.setText(times.get(count));
        // A time with no entry in the map is shown as the text "null".
        tvViewTimes.setText("观看次数：" + visitMap.get(times.get(count)));
        tvWatchNUm.setText("观看人数：" + peopleMap.get(times.get(count)));
        super.refreshContent(e, highlight);
    }
}
