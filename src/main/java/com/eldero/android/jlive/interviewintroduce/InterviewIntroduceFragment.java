/*
 * Shows the introduction of one interview as a list with at most one row. initView reads the id
 * and full-screen flag from the arguments, sets up the header and list, and wires the status
 * view's refresh. initData then switches the status view to loading and asks the presenter for the
 * record. The presenter answers through showInterviewIntroduce, showEmptyView or showErrorView,
 * and each of these updates both the status view and the adapter.
 */
package com.eldero.android.jlive.interviewintroduce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldero.android.base.BaseFragment;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.databinding.FragmentLivePlayBinding;
import com.eldero.android.jlive.live.bean.LiveData;

import java.util.ArrayList;

public class InterviewIntroduceFragment extends BaseFragment<InterviewIntroducePresenter, FragmentLivePlayBinding> implements
        InterviewIntroduceContract.View {

    /**
     * Bundle keys shared by newInstance and getArgumentsData; both sides must use the same strings
     * for the arguments to round-trip.
     */
    private static final String ID = "ID";
    private static final String FULLSCREEN = "FULLSCREEN";

    private String id;
    private boolean fullScreen;

    private InterviewIntroduceListAdapter listAdapter;

    /**
     * Fills id and fullScreen from the arguments. With no bundle, both keep their field defaults
     * of null and false. Bundle.getString also returns the "" default when the id was stored as
     * null, so newInstance(null) ends up sending "" to the presenter.
     */
    private void getArgumentsData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString(ID, "");
            fullScreen = bundle.getBoolean(FULLSCREEN, false);
        }
    }

    /**
     * Shorthand for the embedded variant, which keeps the header row untouched.
     */
    public static InterviewIntroduceFragment newInstance(String id) {
        return newInstance(id, false);
    }

    public static InterviewIntroduceFragment newInstance(String id, boolean fullScreen) {
        InterviewIntroduceFragment fragment = new InterviewIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        bundle.putBoolean(FULLSCREEN, fullScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The header row is made visible with a fixed title only in full-screen mode; otherwise its
     * layout visibility is left as inflated.
     */
    private void showFragmentName() {
        if (fullScreen) {
            binding.fragmentNameLl.setVisibility(View.VISIBLE);
            binding.fragmentNameTv.setText("访谈介绍");
        }
    }

    @Override
    public void initData() {
        // The loading state goes up first, so the status view covers the list until one of the
        // presenter callbacks replaces it.
        binding.statusView.showLoading();
        presenter.getInterviewIntroduce(id);
    }

    @Override
    public void initView(View view) {
        // Must run before showFragmentName and before any initData call, because both read the
        // fields that this call fills.
        getArgumentsData();
        showFragmentName();

        binding.livePlayRl.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listAdapter = new InterviewIntroduceListAdapter();
        binding.livePlayRl.setAdapter(listAdapter);

        // Retry from the status view repeats the whole load, including the loading indicator.
        binding.statusView.setOnRefreshListener(this::initData);
    }

    @Override
    public FragmentLivePlayBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLivePlayBinding.inflate(inflater, container, false);
    }

    @Override
    public void setPresenter() {
        presenter = new InterviewIntroducePresenter();
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
        listAdapter.notifyRefresh(new ArrayList<>());
    }

    @Override
    public void showErrorView() {
        binding.statusView.showError();
        listAdapter.notifyRefresh(new ArrayList<>());
    }

    @Override
    public void showInterviewIntroduce(LiveData liveData) {
        // Hides the status overlay and hands the record to the adapter, which then reports one
        // row.
        binding.statusView.hideView();
        listAdapter.notifyRefresh(liveData);
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }
}
