/*
 * Shows the media of one interview as a vertical list. initView reads the subject id, builds the
 * list and routes item clicks. initData puts the status view into loading and asks the presenter
 * for the media. Results come back through showInterviewViewList, showEmptyView or showErrorView,
 * which also toggle liveAllMsg. Image clicks open a photo browser with all image paths and a start
 * index, while video clicks open LivePlayFullActivity with the item's path.
 */
package com.eldero.android.jlive.interviewview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldero.android.base.BaseFragment;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.databinding.FragmentLivePlayBinding;
import com.eldero.android.jlive.liveplay.LivePlayFullActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class InterviewViewFragment extends BaseFragment<InterviewViewPresenter, FragmentLivePlayBinding> implements
        InterviewViewContract.View {

    private static final String ID = "ID";

    private String id;

    private InterviewViewListAdapter listAdapter;

    private void getArgumentsData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString(ID, "");
        }
    }

    public static InterviewViewFragment newInstance(String id) {
        InterviewViewFragment fragment = new InterviewViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reload hook for outside callers. Unlike initData, it leaves the status view as it is and
     * does nothing if the presenter has not been set yet.
     */
    public void findMediaData() {
        if (presenter != null) {
            presenter.findMediaData(id);
        }
    }

    @Override
    public void initData() {
        binding.statusView.showLoading();
        presenter.findMediaData(id);
    }

    @Override
    public void initView(View view) {
        // Fills id before initData can use it; with no arguments, id stays null.
        getArgumentsData();

        binding.getRoot().setBackgroundColor(Color.WHITE);
        binding.livePlayRl.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listAdapter = new InterviewViewListAdapter();
        binding.livePlayRl.setAdapter(listAdapter);

        // Whether imgList is null decides the route: the adapter passes null for video items and
        // its image list for every other item.
        listAdapter.setOnItemClickListener((url, imgList, currentItem) -> {
            if (imgList != null) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("PIC_IMGS", imgList);
                // currentItem comes from imgList.indexOf on the clicked path. For example, with
                // images a.jpg and b.png, clicking b.png opens the browser at index 1.
                bundle.putInt("CUR_POSITION", currentItem);
                ARouter.getInstance().build("/photobrowse/PhotoBrowseActivity").withBundle("picBundle", bundle).navigation();
            } else {
                // Video clicks whose path is null or empty are ignored.
                if (!StringUtils.isEmpty(url)) {
                    LivePlayFullActivity.intentActivity(getActivity(), url);
                }
            }
        });

        // Retry from the status view repeats the full load, including the loading indicator.
        binding.statusView.setOnRefreshListener(this::initData);
    }

    @Override
    public FragmentLivePlayBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLivePlayBinding.inflate(inflater, container, false);
    }

    @Override
    public void setPresenter() {
        presenter = new InterviewViewPresenter();
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
        binding.liveAllMsg.setVisibility(View.GONE);
        listAdapter.notifyRefresh(new ArrayList<>());
    }

    @Override
    public void showErrorView() {
        binding.statusView.showError();
        binding.liveAllMsg.setVisibility(View.GONE);
        listAdapter.notifyRefresh(new ArrayList<>());
    }

    @Override
    public void showInterviewViewList(List<InterviewView> interviewViews) {
        binding.statusView.hideView();
        // liveAllMsg is visible only while a non-empty list is shown; the empty and error states
        // hide it.
        binding.liveAllMsg.setVisibility(View.VISIBLE);
        listAdapter.notifyRefresh(interviewViews);
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }
}
