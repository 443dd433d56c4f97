/*
 * Wraps one inflated layout and exposes its views as typed, non-null fields, so callers never look
 * them up themselves. Either inflate overload turns the layout resource into a view tree and hands
 * its root to bind. bind finds twenty-three views by id in a fixed order, stops at the first one
 * that is absent, and then throws using that id's resource name. Only when every lookup succeeds
 * does bind cast the root to LinearLayout and call the private constructor, so a returned instance
 * always has every field set.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.utlis.CircularStatisticsView;
import com.eldero.android.widget.JmTopBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each call to bind or inflate builds a new instance and repeats every lookup; the instance keeps
 * the views it found but keeps neither the inflater nor the parent.
 */
public final class ActivityJliveLivingDataBinding implements ViewBinding {
    /**
     * Typed as LinearLayout and reached through getRoot, which returns the same object bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircularStatisticsView circular;

    @NonNull
    public final RoundedImageView ivLivingPic;

    @NonNull
    public final JmTopBar jmTopBar;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final TextView tvBlueNum;

    @NonNull
    public final TextView tvBluePre;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvGreenNum;

    @NonNull
    public final TextView tvGreenPre;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvLivingEnd;

    @NonNull
    public final TextView tvLivingPeople;

    @NonNull
    public final TextView tvLivingStart;

    @NonNull
    public final TextView tvLivingTime;

    @NonNull
    public final TextView tvLivingTitle;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvMsgNum;

    @NonNull
    public final TextView tvShareNum;

    @NonNull
    public final TextView tvWatchTime;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final View viewBlueBroken;

    @NonNull
    public final View viewBlueCircle;

    @NonNull
    public final View viewBlueData;

    /**
     * Stores each argument unchanged without checking it; the NonNull annotations hold only
     * because bind calls this after every lookup returned non-null.
     */
    private ActivityJliveLivingDataBinding(@NonNull LinearLayout rootView,
            @NonNull CircularStatisticsView circular, @NonNull RoundedImageView ivLivingPic,
            @NonNull JmTopBar jmTopBar, @NonNull LineChart lineChart,
            @NonNull TextView tvBlueNum, @NonNull TextView tvBluePre, @NonNull TextView tvDay,
            @NonNull TextView tvGreenNum, @NonNull TextView tvGreenPre, @NonNull TextView tvLikeNum,
            @NonNull TextView tvLivingEnd, @NonNull TextView tvLivingPeople,
            @NonNull TextView tvLivingStart, @NonNull TextView tvLivingTime,
            @NonNull TextView tvLivingTitle, @NonNull TextView tvMonth, @NonNull TextView tvMsgNum,
            @NonNull TextView tvShareNum, @NonNull TextView tvWatchTime, @NonNull TextView tvWeek,
            @NonNull View viewBlueBroken, @NonNull View viewBlueCircle, @NonNull View viewBlueData) {
        this.rootView = rootView;
        this.circular = circular;
        this.ivLivingPic = ivLivingPic;
        this.jmTopBar = jmTopBar;
        this.lineChart = lineChart;
        this.tvBlueNum = tvBlueNum;
        this.tvBluePre = tvBluePre;
        this.tvDay = tvDay;
        this.tvGreenNum = tvGreenNum;
        this.tvGreenPre = tvGreenPre;
        this.tvLikeNum = tvLikeNum;
        this.tvLivingEnd = tvLivingEnd;
        this.tvLivingPeople = tvLivingPeople;
        this.tvLivingStart = tvLivingStart;
        this.tvLivingTime = tvLivingTime;
        this.tvLivingTitle = tvLivingTitle;
        this.tvMonth = tvMonth;
        this.tvMsgNum = tvMsgNum;
        this.tvShareNum = tvShareNum;
        this.tvWatchTime = tvWatchTime;
        this.tvWeek = tvWeek;
        this.viewBlueBroken = viewBlueBroken;
        this.viewBlueCircle = viewBlueCircle;
        this.viewBlueData = viewBlueData;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use that class's methods
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's
     * layout attributes from the XML are not applied until it is added somewhere.
     */
    @NonNull
    public static ActivityJliveLivingDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * called on it; when attachToParent is false, parent may be null and only supplies the root's
     * layout params.
     */
    @NonNull
    public static ActivityJliveLivingDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches the root itself, leaving attachment to the
        // single check below.
        View root = inflater.inflate(R.layout.activity_jlive_living_data, parent, false);
        // The root is added before bind runs, so if bind then throws, the root is already a child
        // of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required ids, not only one made by inflate;
     * findViewById checks the view itself and then its descendants.
     */
    @NonNull
    public static ActivityJliveLivingDataBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The label and the String local below share the name missingId without clashing, because
        // Java keeps labels in a separate namespace; a break skips the return and falls through to
        // the throw.
        missingId: {
            // id is assigned before each lookup, so after a break it still holds the id that
            // failed.
            id = R.id.circular;
            CircularStatisticsView circular = rootView.findViewById(id);
            if (circular == null) {
                break missingId;
            }

            id = R.id.iv_living_pic;
            RoundedImageView ivLivingPic = rootView.findViewById(id);
            if (ivLivingPic == null) {
                break missingId;
            }

            id = R.id.jmTopBar;
            JmTopBar jmTopBar = rootView.findViewById(id);
            if (jmTopBar == null) {
                break missingId;
            }

            id = R.id.lineChart;
            LineChart lineChart = rootView.findViewById(id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.tv_blue_num;
            TextView tvBlueNum = rootView.findViewById(id);
            // Example: if the first four views are found but tv_blue_num is absent, this break
            // leaves id equal to R.id.tv_blue_num, and no later view is looked up; when several
            // views are missing, the earliest in this order is reported.
            if (tvBlueNum == null) {
                break missingId;
            }

            id = R.id.tv_blue_pre;
            TextView tvBluePre = rootView.findViewById(id);
            if (tvBluePre == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_green_num;
            TextView tvGreenNum = rootView.findViewById(id);
            if (tvGreenNum == null) {
                break missingId;
            }

            id = R.id.tv_green_pre;
            TextView tvGreenPre = rootView.findViewById(id);
            if (tvGreenPre == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = rootView.findViewById(id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_living_end;
            TextView tvLivingEnd = rootView.findViewById(id);
            if (tvLivingEnd == null) {
                break missingId;
            }

            id = R.id.tv_living_people;
            TextView tvLivingPeople = rootView.findViewById(id);
            if (tvLivingPeople == null) {
                break missingId;
            }

            id = R.id.tv_living_start;
            TextView tvLivingStart = rootView.findViewById(id);
            if (tvLivingStart == null) {
                break missingId;
            }

            id = R.id.tv_living_time;
            TextView tvLivingTime = rootView.findViewById(id);
            if (tvLivingTime == null) {
                break missingId;
            }

            id = R.id.tv_living_title;
            TextView tvLivingTitle = rootView.findViewById(id);
            if (tvLivingTitle == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_msg_num;
            TextView tvMsgNum = rootView.findViewById(id);
            if (tvMsgNum == null) {
                break missingId;
            }

            id = R.id.tv_share_num;
            TextView tvShareNum = rootView.findViewById(id);
            if (tvShareNum == null) {
                break missingId;
            }

            id = R.id.tv_watch_time;
            TextView tvWatchTime = rootView.findViewById(id);
            if (tvWatchTime == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.view_blue_broken;
            View viewBlueBroken = rootView.findViewById(id);
            if (viewBlueBroken == null) {
                break missingId;
            }

            id = R.id.view_blue_circle;
            View viewBlueCircle = rootView.findViewById(id);
            if (viewBlueCircle == null) {
                break missingId;
            }

            id = R.id.view_blue_data;
            View viewBlueData = rootView.findViewById(id);
            if (viewBlueData == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a missing view is reported before a root of the
            // wrong type, which fails here with ClassCastException.
            return new ActivityJliveLivingDataBinding((LinearLayout) rootView, circular, ivLivingPic,
                    jmTopBar, lineChart, tvBlueNum, tvBluePre, tvDay, tvGreenNum, tvGreenPre,
                    tvLikeNum, tvLivingEnd, tvLivingPeople, tvLivingStart, tvLivingTime,
                    tvLivingTitle, tvMonth, tvMsgNum, tvShareNum, tvWatchTime, tvWeek, viewBlueBroken,
                    viewBlueCircle, viewBlueData);
        }
        // getResourceName turns the numeric id into the package:type/entry form, so the message
        // names the view as it is written in the layout rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
