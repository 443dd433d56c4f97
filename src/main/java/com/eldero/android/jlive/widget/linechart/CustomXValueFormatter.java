/*
 * Turns axis positions into labels for the chart library, keeping only the text after the fifth
 * character of any label longer than five characters.
 */
package com.eldero.android.jlive.widget.linechart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class CustomXValueFormatter implements IAxisValueFormatter {

    private List<String> labels = new ArrayList<>();

    public CustomXValueFormatter(List<String> labels) {
        this.labels.clear();
        for (int i = 0; i < labels.size(); i++) {
            this.labels.add(labels.get(i).length() > 5 ? labels.get(i).substring(5) : labels.get(i));
        }
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The position is truncated toward zero, so 2.7 shows label 2 and -0.5 shows label 0;
        // out-of-range indices give an empty label.
        int index = (int) value;
        if (index < 0 || index >= labels.size()) {
            return "";
        }
        return labels.get(index % labels.size());
    }
}
