/*
 * Shows the statistics for one live subject passed in the intent extra "subject": a header with
 * its image, title and times, counters and a reply/no-reply ring, and a line chart of visits and
 * viewers over a day, week or month window. initData reads the subject and fires two presenter
 * requests: one for the overall figures (answered by showLivingData) and one for the watch series
 * (answered by showWatchData). The day, week and month tabs restyle themselves and repeat the
 * watch request. The start time comes from getTimesDayStart, getTimeOfWeekStart or
 * getTimeOfMonthStart, the end time is the current time, and both are sent as millisecond strings.
 * subject must be set by initData before any tab is tapped.
 */
package com.eldero.android.jlive.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.bean.JLiveLivingDataBean;
import com.eldero.android.jlive.bean.JLiveWatchBean;
import com.eldero.android.jlive.contract.JLiveWatchDataContract;
import com.eldero.android.jlive.databinding.ActivityJliveLivingDataBinding;
import com.eldero.android.jlive.presenter.JLiveWatchDataPresenter;
import com.eldero.android.jlive.utlis.CircularStatisticsView;
import com.eldero.android.jlive.widget.linechart.LineChartManager;
import com.eldero.android.widget.JmTopBar;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class JLiveLivingDataActivity extends BaseActivity<JLiveWatchDataPresenter, ActivityJliveLivingDataBinding>
        implements JLiveWatchDataContract.View {

    /**
     * Read from the intent in initData; every presenter request uses its iid.
     */
    private JLiveHomeBean.Data subject;

    /**
     * Replaced with a new manager on each watch-data response, so the chart is built again for
     * each tab switch.
     */
    private LineChartManager lineChartManager;
    private CircularStatisticsView circular;
    private TextView tvLivingTime;
    private TextView tvLivingPeople;
    private TextView tvWatchTime;
    private TextView tvLikeNum;
    private TextView tvShareNum;
    private TextView tvMsgNum;
    private TextView tvDay;
    private TextView tvWeek;
    private TextView tvMonth;
    private TextView tvBluePre;
    private TextView tvGreenPre;
    private TextView tvBlueNum;
    private TextView tvGreenNum;

    @Override
    public ActivityJliveLivingDataBinding getBinding(LayoutInflater inflater) {
        return ActivityJliveLivingDataBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        JmTopBar jmTopBar = findViewById(R.id.jmTopBar);
        circular = findViewById(R.id.circular);
        tvLivingTime = findViewById(R.id.tv_living_time);
        tvLivingPeople = findViewById(R.id.tv_living_people);
        tvWatchTime = findViewById(R.id.tv_watch_time);
        tvLikeNum = findViewById(R.id.tv_like_num);
        tvShareNum = findViewById(R.id.tv_share_num);
        tvMsgNum = findViewById(R.id.tv_msg_num);
        tvDay = findViewById(R.id.tv_day);
        tvWeek = findViewById(R.id.tv_week);
        tvMonth = findViewById(R.id.tv_month);
        tvBluePre = findViewById(R.id.tv_blue_pre);
        tvBlueNum = findViewById(R.id.tv_blue_num);
        tvGreenPre = findViewById(R.id.tv_green_pre);
        tvGreenNum = findViewById(R.id.tv_green_num);

        jmTopBar.setOnLeftClickListener(this::finish);
        // Besides styling Day as selected, this registers the click handlers for all three tabs.
        dayClick();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void dayClick() {
        // The initial highlight matches the day-range request that initData sends.
        tvDay.setTextColor(getResources().getColor(R.color.image_color_white));
        tvDay.setBackgroundColor(getResources().getColor(R.color.mine_living_blue));
        // Each handler paints its own tab white on blue and the other two blue text on outlined
        // backgrounds; the week tab uses living_data_new_bg while day and month use
        // living_data_bg.
        tvDay.setOnClickListener(view -> {
            tvDay.setTextColor(getResources().getColor(R.color.image_color_white));
            tvDay.setBackgroundColor(getResources().getColor(R.color.mine_living_blue));
            tvWeek.setTextColor(getResources().getColor(R.color.mine_living_blue));
            tvWeek.setBackground(getResources().getDrawable(R.drawable.living_data_new_bg));
            tvMonth.setTextColor(getResources().getColor(R.color.mine_living_blue));
            tvMonth.setBackground(getResources().getDrawable(R.drawable.living_data_bg));
            presenter.requestWatchData(subject.getIid(), String.valueOf(getTimesDayStart()), String.valueOf(System.currentTimeMillis()));
        });
        tvWeek.setOnClickListener(view -> {
            tvDay.setTextColor(getResources().getColor(R.color.mine_living_blue));
            tvDay.setBackground(getResources().getDrawable(R.drawable.living_data_bg));
            tvWeek.setTextColor(getResources().getColor(R.color.image_color_white));
            tvWeek.setBackgroundColor(getResources().getColor(R.color.mine_living_blue));
            tvMonth.setTextColor(getResources().getColor(R.color.mine_living_blue));
            tvMonth.setBackground(getResources().getDrawable(R.drawable.living_data_bg));
            presenter.requestWatchData(subject.getIid(), String.valueOf(getTimeOfWeekStart()), String.valueOf(System.currentTimeMillis()));
        });
        tvMonth.setOnClickListener(view -> {
            tvDay.setTextColor(getResources().getColor(R.color.mine_living_blue));
            tvDay.setBackground(getResources().getDrawable(R.drawable.living_data_bg));
            tvWeek.setTextColor(getResources().getColor(R.color.mine_living_blue));
            tvWeek.setBackground(getResources().getDrawable(R.drawable.living_data_new_bg));
            tvMonth.setTextColor(getResources().getColor(R.color.image_color_white));
            tvMonth.setBackgroundColor(getResources().getColor(R.color.mine_living_blue));
            presenter.requestWatchData(subject.getIid(), String.valueOf(getTimeOfMonthStart()), String.valueOf(System.currentTimeMillis()));
        });
    }

    @SuppressLint({"SetTextI18n", "HandlerLeak"})
    @Override
    public void initData() {
        if (getIntent() != null) {
            // The same key must be used by whoever starts this activity; the extra is read as a
            // Parcelable JLiveHomeBean.Data.
            subject = getIntent().getParcelableExtra("subject");
            Glide.with(this).load(subject.getPicturePath())
                    .placeholder(R.drawable.general_default_imagebg2_1)
                    .error(R.drawable.general_default_imagebg2_1)
                    .into(binding.ivLivingPic);
            binding.tvLivingTitle.setText(subject.getSubjectName());
            // Begin and end times are rendered with TimeUtils.formatDate4 after the fixed label
            // text.
            binding.tvLivingStart.setText("开始时间：" + TimeUtils.formatDate4(subject.getBeginTime()));
            binding.tvLivingEnd.setText("结束时间：" + TimeUtils.formatDate4(subject.getEndTime()));
        }

        presenter.requestLivingData(subject.getIid());
        // The default window is today, from UTC+8 midnight to now, matching the Day tab.
        presenter.requestWatchData(subject.getIid(), String.valueOf(getTimesDayStart()), String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void setPresenter() {
        presenter = new JLiveWatchDataPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showLivingData(JLiveLivingDataBean livingData) {
        // These counters arrive as strings and are shown as received, without formatting.
        tvLivingTime.setText(livingData.getData().getPlayStatVO().getLiveDuration());
        tvLivingPeople.setText(livingData.getData().getPlayStatVO().getPersonCount());
        tvWatchTime.setText(livingData.getData().getPlayStatVO().getPerWatchDuration());
        tvLikeNum.setText(livingData.getData().getCountStatVO().getLikeCount());
        tvShareNum.setText(livingData.getData().getCountStatVO().getShareCount());
        tvMsgNum.setText(livingData.getData().getMessageStatVO().getMessageCount());
        tvBluePre.setText(livingData.getData().getMessageStatVO().getReplyMessagePercent() + "%");
        // The counts go through addComma, so "12345" displays as "12,345".
        tvBlueNum.setText(addComma(livingData.getData().getMessageStatVO().getReplyMessageCount()));
        tvGreenPre.setText(livingData.getData().getMessageStatVO().getNoReplyMessagePercent() + "%");
        tvGreenNum.setText(addComma(livingData.getData().getMessageStatVO().getNoReplyMessageCount()));
        // The ring receives the reply and no-reply counts parsed as floats and the total parsed as
        // an int. A value that is not numeric throws NumberFormatException here.
        circular.setPercentage(Float.parseFloat(livingData.getData().getMessageStatVO().getReplyMessageCount()), Float.parseFloat(livingData.getData().getMessageStatVO().getNoReplyMessageCount()));
        circular.setCircleData(Integer.parseInt(livingData.getData().getMessageStatVO().getMessageCount()));
    }

    @Override
    public void showWatchData(JLiveWatchBean watchBean) {
        Map<String, Integer> visitData = watchBean.getWatchStatVO().getVisitMap();
        Map<String, Integer> personData = watchBean.getWatchStatVO().getPersonMap();
        // The x-axis order is the iteration order of visitData's keys. personData is looked up
        // with the same keys, so it must contain every one of them for its unboxing below to
        // succeed.
        List<String> dateList = new ArrayList<>(visitData.keySet());

        lineChartManager = new LineChartManager(binding.lineChart, this,
                dateList, visitData, personData);
        lineChartManager.setAxis();
        lineChartManager.setInteraction();

        ArrayList<Entry> entriesOne = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            // x is the index into dateList, so the two series share x positions, and the y value
            // is the Integer count widened to float.
            entriesOne.add(new Entry(i, visitData.get(dateList.get(i))));
        }
        // The visits line is added first, in #1890FF; the viewers line follows in #2FC25B.
        lineChartManager.addData(entriesOne, Color.parseColor("#1890FF"));

        ArrayList<Entry> entriesTwo = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            entriesTwo.add(new Entry(i, personData.get(dateList.get(i))));
        }
        lineChartManager.addData(entriesTwo, Color.parseColor("#2FC25B"));

        // setData is called only after both series are added, and invalidate then redraws the
        // chart.
        lineChartManager.setData();
        lineChartManager.invalidate();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String message) {

    }

    /**
     * 获取本周的开始时间
     *
     * @return 本周的开始时间
     */
    public static long getTimeOfWeekStart() {
        Calendar calendar = Calendar.getInstance();
        // The time is truncated to 00:00:00.000 in the device's default time zone before the date
        // is moved.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        // Steps back to the Monday of the current week, whatever the locale's first weekday.
        // The time is 00:00 local.
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));  // 本周的第几天

        return calendar.getTimeInMillis();
    }

    /**
     * 获取本月的开始时间
     */
    public static long getTimeOfMonthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        // Moves to the first day of the current month, keeping the 00:00 time set above. Like the
        // week start, this uses the device time zone, not UTC+8.
        calendar.set(Calendar.DATE, 1);  // 本月的第几天

        return calendar.getTimeInMillis();
    }

    /**
     * 获取当天的开始时间（按东八区计算）
     *
     * @return 当天的开始时间
     */
    public static long getTimesDayStart() {
        // Unlike the week and month starts, this ignores the device time zone.
        Date date = new Date();
        // Subtracts the time elapsed since the last UTC+8 midnight. For example, 10:00 in
        // UTC+8 is 02:00 UTC, which gives 00:00 UTC+8 of the same date.
        return date.getTime() - (date.getTime() + 8 * 3600 * 1000L) % (24 * 3600 * 1000L);
    }

    public static String addComma(String str){
        // The pattern "#,###" groups by thousands and shows no decimals. DecimalFormat rounds
        // half-even by default, so "1234567.6" becomes "1,234,568". A null or non-numeric string
        // makes Double.parseDouble throw.
        DecimalFormat mFormat = new DecimalFormat();
        mFormat.applyPattern("#,###");
        return mFormat.format(Double.parseDouble(str));
    }
}
