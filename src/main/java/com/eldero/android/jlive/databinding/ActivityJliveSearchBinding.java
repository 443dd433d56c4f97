/*
 * Wraps the activity_jlive_search layout in an object that holds twenty-five typed view fields
 * plus its RelativeLayout root. inflate turns the resource into a view tree and hands the root to
 * bind. bind looks the views up one at a time in field order and breaks out at the first id that
 * findViewById cannot resolve. A complete set yields a new instance through the private
 * constructor; any gap ends in a NullPointerException whose message carries the resource name of
 * that id.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.library.AutoFlowLayout;
import com.eldero.android.jlive.R;

/**
 * The fields are final and assigned once, so a binding always refers to the exact views it was
 * built with; binding the same tree again gives a new object that holds the same views.
 */
public final class ActivityJliveSearchBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to that class before constructing.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AutoFlowLayout autoHistory;

    @NonNull
    public final ImageView deleteHistoryIv;

    @NonNull
    public final ImageView deleteSearchIv;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RelativeLayout rlHistory;

    @NonNull
    public final RelativeLayout rlJliveHistory;

    @NonNull
    public final RelativeLayout rlJliveLiving;

    @NonNull
    public final RelativeLayout rlJliveNotice;

    @NonNull
    public final RelativeLayout rlLiveHistory;

    @NonNull
    public final RelativeLayout rlLiving;

    @NonNull
    public final RelativeLayout rlNotice;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RelativeLayout rlSearchHistory;

    @NonNull
    public final RelativeLayout rlSearchTitle;

    @NonNull
    public final RecyclerView rvJliveHistory;

    @NonNull
    public final RecyclerView rvJliveLiving;

    @NonNull
    public final RecyclerView rvJliveNotice;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final View viewBlue;

    @NonNull
    public final View viewBlueHistory;

    @NonNull
    public final View viewBlueLiving;

    @NonNull
    public final View viewBlueNotice;

    /**
     * No argument is checked here; the constructor is private, and bind calls it only after all
     * twenty-five lookups returned non-null.
     */
    private ActivityJliveSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull AutoFlowLayout autoHistory, @NonNull ImageView deleteHistoryIv,
            @NonNull ImageView deleteSearchIv, @NonNull LinearLayout llEmpty,
            @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlJliveHistory,
            @NonNull RelativeLayout rlJliveLiving, @NonNull RelativeLayout rlJliveNotice,
            @NonNull RelativeLayout rlLiveHistory, @NonNull RelativeLayout rlLiving,
            @NonNull RelativeLayout rlNotice, @NonNull RelativeLayout rlSearch,
            @NonNull RelativeLayout rlSearchHistory, @NonNull RelativeLayout rlSearchTitle,
            @NonNull RecyclerView rvJliveHistory, @NonNull RecyclerView rvJliveLiving,
            @NonNull RecyclerView rvJliveNotice, @NonNull NestedScrollView scrollView,
            @NonNull EditText searchEt, @NonNull ImageView searchIv, @NonNull TextView tvCancel,
            @NonNull View viewBlue, @NonNull View viewBlueHistory, @NonNull View viewBlueLiving,
            @NonNull View viewBlueNotice) {
        this.rootView = rootView;
        this.autoHistory = autoHistory;
        this.deleteHistoryIv = deleteHistoryIv;
        this.deleteSearchIv = deleteSearchIv;
        this.llEmpty = llEmpty;
        this.rlHistory = rlHistory;
        this.rlJliveHistory = rlJliveHistory;
        this.rlJliveLiving = rlJliveLiving;
        this.rlJliveNotice = rlJliveNotice;
        this.rlLiveHistory = rlLiveHistory;
        this.rlLiving = rlLiving;
        this.rlNotice = rlNotice;
        this.rlSearch = rlSearch;
        this.rlSearchHistory = rlSearchHistory;
        this.rlSearchTitle = rlSearchTitle;
        this.rvJliveHistory = rvJliveHistory;
        this.rvJliveLiving = rvJliveLiving;
        this.rvJliveNotice = rvJliveNotice;
        this.scrollView = scrollView;
        this.searchEt = searchEt;
        this.searchIv = searchIv;
        this.tvCancel = tvCancel;
        this.viewBlue = viewBlue;
        this.viewBlueHistory = viewBlueHistory;
        this.viewBlueLiving = viewBlueLiving;
        this.viewBlueNotice = viewBlueNotice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is inflated without a parent, so no
     * container layout params are built for it, and the caller must attach it.
     */
    @NonNull
    public static ActivityJliveSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or parent.addView fails; if it is false,
     * parent may be null and only shapes the root's layout params.
     */
    @NonNull
    public static ActivityJliveSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root, so attachment happens only in the
        // branch below.
        View root = inflater.inflate(R.layout.activity_jlive_search, parent, false);
        // The root becomes the last child of parent before bind runs, so a later missing-view
        // exception leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree contains these ids, such as one inflated elsewhere;
     * findViewById checks rootView itself and then its descendants.
     */
    @NonNull
    public static ActivityJliveSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The label shares its name with the String local declared after the block, which Java
        // allows because labels have their own namespace; any break lands on the resource-name
        // lookup and the throw.
        missingId: {
            // Assigning id before each lookup keeps it equal to the id that was just searched,
            // which is what the exception message reports after a break.
            id = R.id.auto_history;
            // findViewById returns whatever type the variable expects, so a view found under this
            // id but of an incompatible class fails here with ClassCastException instead of being
            // reported as missing.
            AutoFlowLayout autoHistory = rootView.findViewById(id);
            // Example: if every view up to rl_search_history is found but rl_search_title is
            // absent, the break leaves id equal to R.id.rl_search_title, and the RecyclerView and
            // later lookups never run.
            if (autoHistory == null) {
                break missingId;
            }

            id = R.id.delete_history_iv;
            ImageView deleteHistoryIv = rootView.findViewById(id);
            if (deleteHistoryIv == null) {
                break missingId;
            }

            id = R.id.delete_search_iv;
            ImageView deleteSearchIv = rootView.findViewById(id);
            if (deleteSearchIv == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rl_history;
            RelativeLayout rlHistory = rootView.findViewById(id);
            if (rlHistory == null) {
                break missingId;
            }

            id = R.id.rl_jlive_history;
            RelativeLayout rlJliveHistory = rootView.findViewById(id);
            if (rlJliveHistory == null) {
                break missingId;
            }

            id = R.id.rl_jlive_living;
            RelativeLayout rlJliveLiving = rootView.findViewById(id);
            if (rlJliveLiving == null) {
                break missingId;
            }

            id = R.id.rl_jlive_notice;
            RelativeLayout rlJliveNotice = rootView.findViewById(id);
            if (rlJliveNotice == null) {
                break missingId;
            }

            id = R.id.rl_live_history;
            RelativeLayout rlLiveHistory = rootView.findViewById(id);
            if (rlLiveHistory == null) {
                break missingId;
            }

            id = R.id.rl_living;
            RelativeLayout rlLiving = rootView.findViewById(id);
            if (rlLiving == null) {
                break missingId;
            }

            id = R.id.rl_notice;
            RelativeLayout rlNotice = rootView.findViewById(id);
            if (rlNotice == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = rootView.findViewById(id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rl_search_history;
            RelativeLayout rlSearchHistory = rootView.findViewById(id);
            if (rlSearchHistory == null) {
                break missingId;
            }

            id = R.id.rl_search_title;
            RelativeLayout rlSearchTitle = rootView.findViewById(id);
            if (rlSearchTitle == null) {
                break missingId;
            }

            id = R.id.rv_jlive_history;
            RecyclerView rvJliveHistory = rootView.findViewById(id);
            if (rvJliveHistory == null) {
                break missingId;
            }

            id = R.id.rv_jlive_living;
            RecyclerView rvJliveLiving = rootView.findViewById(id);
            if (rvJliveLiving == null) {
                break missingId;
            }

            id = R.id.rv_jlive_notice;
            RecyclerView rvJliveNotice = rootView.findViewById(id);
            if (rvJliveNotice == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.search_iv;
            ImageView searchIv = rootView.findViewById(id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.view_blue;
            View viewBlue = rootView.findViewById(id);
            if (viewBlue == null) {
                break missingId;
            }

            id = R.id.view_blue_history;
            View viewBlueHistory = rootView.findViewById(id);
            if (viewBlueHistory == null) {
                break missingId;
            }

            id = R.id.view_blue_living;
            View viewBlueLiving = rootView.findViewById(id);
            if (viewBlueLiving == null) {
                break missingId;
            }

            id = R.id.view_blue_notice;
            View viewBlueNotice = rootView.findViewById(id);
            if (viewBlueNotice == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing view is reported
            // before a root that is not a RelativeLayout, which fails here with
            // ClassCastException.
            return new ActivityJliveSearchBinding((RelativeLayout) rootView, autoHistory,
                    deleteHistoryIv, deleteSearchIv, llEmpty, rlHistory, rlJliveHistory,
                    rlJliveLiving, rlJliveNotice, rlLiveHistory, rlLiving, rlNotice, rlSearch,
                    rlSearchHistory, rlSearchTitle, rvJliveHistory, rvJliveLiving, rvJliveNotice,
                    scrollView, searchEt, searchIv, tvCancel, viewBlue, viewBlueHistory,
                    viewBlueLiving, viewBlueNotice);
        }
        // getResourceName gives the id in package:type/entry form, so the message names the layout
        // entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate and bind never hand back a binding with
        // unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
