/*
 * Configures an MPAndroidChart line chart and feeds it styled line data sets. addData builds each
 * styled set and collects it in setList. setData then wraps the collected sets into one LineData
 * for the chart, so lines must be added before setData runs, and refreshData and changeFilled,
 * which work on the chart's current data, must come after it. setAxis and setInteraction style the
 * axes, viewport and touch handling. They hand the shared times list and count maps to the axis
 * formatter and the marker view, which read them by x index.
 */
package com.eldero.android.jlive.widget.linechart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import com.eldero.android.jlive.R;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineChartManager {

    private LineChart mLineChart;
    /**
     * Sets built by addData, in call order; refreshData later maps its data lists onto them by
     * that same index.
     */
    private List<LineDataSet> setList = new ArrayList<>();
    private Context mContext;
    /**
     * Time labels indexed by x value; the visit and people maps are keyed by these labels and are
     * only passed on to the marker view.
     */
    private List<String> times = new ArrayList<>();
    private Map<String, Integer> visitMap = new HashMap<>();
    private Map<String, Integer> peopleMap = new HashMap<>();

    public LineChartManager(LineChart mLineChart, Context mContext, List<String> timesList,
            Map<String, Integer> visitCountMap, Map<String, Integer> peopleMap) {
        this.mLineChart = mLineChart;
        this.mContext = mContext;
        this.times = timesList;
        this.visitMap = visitCountMap;
        this.peopleMap = peopleMap;
    }

    /**
     * 添加一个线条
     */
    public void addData(ArrayList<Entry> data, int color) {
        // Each call adds one line; the label is left empty since setInteraction hides the legend.
        LineDataSet set = new LineDataSet(data, "");
        set.setDrawValues(false);
        set.enableDashedLine(10f, 0f, 0f);
        set.setHighLightColor(color);//设置高亮点的颜色
        set.setColor(color);//设置线条的颜色
        set.setLineWidth(1f);//设置线条的宽度
        set.setCubicIntensity(2f);//设置折线的弧度[0,1]
        set.setDrawHorizontalHighlightIndicator(false);//是否显示指定高亮点的横纵辅助线
        set.setFormLineWidth(1f);//设置边线的宽度
        set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));//设置边线的虚线
        set.setFormSize(15f);//设置高亮点的边线长度
        set.setValueTextSize(9f);//设置高亮点的边线宽度
        set.enableDashedHighlightLine(10f, 0f, 0f);// 点击后的高亮线的显示样式
        // The fill formatter below makes the shaded area reach down to the left axis minimum,
        // which setAxis pins at 0, so the area under each line is filled to the bottom of the
        // chart.
        set.setDrawFilled(true);//是否填充颜色
        set.setDrawHighlightIndicators(false);//隐藏高亮线
        //填充位置取自左侧y轴
        set.setFillFormatter((dataSet, dataProvider) -> mLineChart.getAxisLeft().getAxisMinimum());
        //设置点状时点的样式
        if (Utils.getSDKInt() >= 18) {
            set.setCircleHoleColor(Color.WHITE);//点的背景
        } else {
            set.setCircleHoleColor(Color.BLACK);//点的背景
        }
        // The set is only collected here; it reaches the chart when setData runs.
        setList.add(set);
    }

    /**
     * 设置是否填充背景
     */
    public void changeFilled(boolean isFill) {
        // Works on the sets the chart already holds, so setData must have run; the cast holds
        // because setData only puts LineDataSet objects in.
        List<ILineDataSet> sets = mLineChart.getData().getDataSets();
        for (ILineDataSet iSet : sets) {
            LineDataSet set = (LineDataSet) iSet;
            set.setDrawFilled(isFill);
        }
        invalidate();
    }

    /**
     * 重新刷新数据
     */
    public void invalidate() {
        mLineChart.invalidate();
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<ArrayList<Entry>> data) {
        // Pairs data lists with lines by index, so data needs at least as many lists as there were
        // addData calls, in the same order: with two lines, data.get(0) replaces the first line's
        // values and data.get(1) the second's. setList is also resynced to the chart's own set
        // objects.
        for (int i = 0; i < setList.size(); i++) {
            LineDataSet setQ = (LineDataSet) mLineChart.getData().getDataSetByIndex(i);
            setList.set(i, setQ);
            setList.get(i).setValues(data.get(i));
        }

        // notifyDataChanged recomputes the data's min and max from the new values, and
        // notifyDataSetChanged makes the chart recalculate its axes; without both the chart keeps
        // the old ranges.
        mLineChart.getData().notifyDataChanged();
        mLineChart.notifyDataSetChanged();
    }

    /**
     * X轴属性
     */
    public void setAxis() {
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);//左右移动的距离
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴在底部
        xAxis.setTextSize(12f);//字体的大小
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole numbers, which matters because the marker uses x
        // values as indexes into times.
        xAxis.setGranularity(1f);//x轴间隔1
        xAxis.setAvoidFirstLastClipping(true);// 均匀分布
        // The formatter is given the same times list the marker reads.
        xAxis.setValueFormatter(new CustomXValueFormatter(times));
        //左侧y轴的样式
        AxisBase leftAxis = mLineChart.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//左右移动的距离
        // The left axis is fixed to 0..80 instead of scaling to the data; the fill formatter reads
        // this minimum.
        leftAxis.setAxisMaximum(80f);//设置y的最大值
        leftAxis.setAxisMinimum(0f);//设置y轴的最小值
    }

    /**
     * 展示数据
     */
    public void setData() {
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (LineDataSet set: setList) {
            dataSets.add(set);
        }
        LineData data = new LineData(dataSets);
        mLineChart.setData(data);
        mLineChart.notifyDataSetChanged();
    }

    /**
     * 设置交互
     */
    public void setInteraction() {
        //设置右侧y轴
        mLineChart.getAxisRight().setEnabled(false);//隐藏右侧y轴
        //和折线图无关的描述和下方按钮
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setBackgroundColor(Color.WHITE);

        mLineChart.setTouchEnabled(true);//设置触摸响应
        mLineChart.setExtraBottomOffset(10f);//设置底部原始的偏移量
        mLineChart.setExtraRightOffset(35f);//设置右侧原始的偏移量
        // An empty selection listener; the chart holds only one, so setListener replaces it if
        // called afterward.
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Starts the viewport zoomed 1.5 times along x only, so about two thirds of the x range
        // (1/1.5 ≈ 0.67) is visible and the rest is reached by dragging.
        Matrix matrix = new Matrix();
        matrix.postScale(1.5f, 1f); //两个参数分别是x,y轴的缩放比例
        mLineChart.getViewPortHandler().refresh(matrix, mLineChart, false);
        mLineChart.animateX(1000);
        mLineChart.setDrawGridBackground(false);//设置背景网格

        // The marker gets the same times list and maps, so a highlighted point's x index picks
        // both the label and the counts shown in it.
        MarkerView mv = new MyMarkerView(mContext, R.layout.chart_marker_view, times, visitMap, peopleMap);
        mv.setChartView(mLineChart); // 为标记视图提供对图表的引用
        mLineChart.setMarker(mv); // 设置标记到图表

        mLineChart.setDragEnabled(true);// 是否可以拖动
        mLineChart.setScaleEnabled(true);// 是否可以缩放 x和y轴, 默认是true
        mLineChart.setPinchZoom(true);//  设置x轴和y轴能否同时缩放。默认是否
    }

    /**
     * 设置事件
     */
    public void setListener(OnChartGestureListener gestureListener, OnChartValueSelectedListener valueSelectedListener) {
        //设置展示数据的监听
        mLineChart.setOnChartGestureListener(gestureListener);
        // Replaces the empty selection listener from setInteraction when called after it.
        mLineChart.setOnChartValueSelectedListener(valueSelectedListener);
    }
}
