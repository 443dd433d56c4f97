/*
 * Shows an image-text live record list in a RecyclerView and moves a status view through loading,
 * error, empty and content states. newInstance stores the id and full-screen flag in the
 * arguments. initView reads them back, sets up the list and routes item clicks; initData then
 * shows loading and asks the presenter for the list by id. Each View callback swaps the status
 * view and refreshes the adapter. id and listAdapter are set only in initView, so initData and the
 * callbacks depend on it having run first.
 */
package com.eldero.android.jlive.imagetextrecord;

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

/**
 * 类说明：图文直播fragment
 */
public class ImageTextRecordFragment extends BaseFragment<ImageTextRecordPresenter, FragmentLivePlayBinding> implements ImageTextRecordContract.View {

    private static final String ID = "ID";
    private static final String FULLSCREEN = "FULLSCREEN";

    private String id;
    private boolean fullScreen;
    private ImageTextRecordListAdapter listAdapter;


    private void getArgumentsData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This default applies when the key is absent; if there is no Bundle at all, id stays
            // null and fullScreen stays false.
            id = bundle.getString(ID, "");
            fullScreen = bundle.getBoolean(FULLSCREEN, false);
        }
    }

    public static ImageTextRecordFragment newInstance(String id) {
        return newInstance(id, false);
    }


    /**
     * 是否为全屏模式
     */
    private void showFragmentName(){
        // The name bar is made visible only in full-screen mode; otherwise its visibility is left
        // as the layout defines it.
        if(fullScreen){
            binding.fragmentNameLl.setVisibility(View.VISIBLE);
            binding.fragmentNameTv.setText("图文实录");
        }
    }

    @Override
    public void initData() {
        binding.statusView.showLoading();
        presenter.getImageTextRecordList(id);
    }

    @Override
    public void initView(View view) {
        getArgumentsData();
        showFragmentName();

        binding.livePlayRl.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listAdapter = new ImageTextRecordListAdapter();
        binding.livePlayRl.setAdapter(listAdapter);
        // A non-null picImgs wins over liveSubjectId. Tapping an item with images opens the photo
        // browser at curPosition, and only when there are no images does a non-empty subject id
        // open the full-screen live player. If both are absent, the tap does nothing.
        listAdapter.setOnItemClickListener((liveSubjectId, picImgs, curPosition) -> {
            if (picImgs != null) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("PIC_IMGS", picImgs);
                bundle.putInt("CUR_POSITION", curPosition);
                ARouter.getInstance().build("/photobrowse/PhotoBrowseActivity")
                        .withBundle("picBundle", bundle)
                        .navigation();
            } else if (!StringUtils.isEmpty(liveSubjectId)) {
                LivePlayFullActivity.intentActivity(getActivity(), liveSubjectId);
            }
        });
        // A refresh from the status view reruns initData, which shows the loading state again
        // before it re-requests the list.
        binding.statusView.setOnRefreshListener(this::initData);
    }

    /**
     * 获取图文直播list
     */
    public void getImageTextRecordList(){
        // Guarded because presenter is assigned only in setPresenter; while it is still null, the
        // call does nothing.
        if (presenter != null) {
            presenter.getImageTextRecordList(id);
        }
    }

    @Override
    public void setPresenter() {
        presenter = new ImageTextRecordPresenter();
    }

    @Override
    public FragmentLivePlayBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLivePlayBinding.inflate(inflater, container, false);
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showErrorView() {
        binding.statusView.showError();
        binding.liveAllMsg.setVisibility(View.GONE);
        // Passing an empty list clears any previously shown records, so they do not stay visible
        // behind the error state.
        listAdapter.notifyRefresh(new ArrayList<>());
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
        binding.liveAllMsg.setVisibility(View.GONE);
        listAdapter.notifyRefresh(new ArrayList<>());
    }

    @Override
    public void showImageTextRecordList(List<ImageTextRecord> imageTextRecordList) {
        binding.statusView.hideView();
        // liveAllMsg is shown only alongside content and is hidden again in the error and empty
        // states.
        binding.liveAllMsg.setVisibility(View.VISIBLE);
        listAdapter.notifyRefresh(imageTextRecordList);
    }

    public static ImageTextRecordFragment newInstance(String id, boolean fullScreen) {
        ImageTextRecordFragment fragment = new ImageTextRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        bundle.putBoolean(FULLSCREEN, fullScreen);
        fragment.setArguments(bundle);
        return fragment;
    }
}
