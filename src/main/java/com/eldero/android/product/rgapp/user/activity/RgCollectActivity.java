/*
 * Shows the user's collected info items in a list, with a status view that the presenter's
 * callbacks switch between loading, empty and error. The status view starts in loading, the
 * presenter is asked for the list on every resume, and a successful result hides the status view
 * and replaces the adapter's contents. Tapping a row opens that item through ListIntentMethod, and
 * the adapter's audio is released when the screen is destroyed.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.infolist.InfoListAdapter;
import com.eldero.android.product.databinding.RgCollectActivityBinding;
import com.eldero.android.product.rgapp.user.mvp.RgCollectContract;
import com.eldero.android.product.rgapp.user.mvp.RgCollectPresenter;
import com.eldero.android.utils.ListIntentMethod;

import java.util.List;

@Route(path = "/rgapp/user/RgCollectActivity")
public class RgCollectActivity extends BaseActivity<RgCollectPresenter, RgCollectActivityBinding> implements RgCollectContract.View {
    private InfoListAdapter mListAdapter;

    @Override
    public void initData() {
        binding.statusView.showLoading();
    }

    @Override
    public void initView() {
        binding.topRl.leftIv.setOnClickListener(v -> onBackPressed());
        binding.topRl.titleTv.setText("我的收藏");
        // Paging and pull-to-refresh are all turned off, so the list only changes when onResume
        // fetches it again.
        binding.infolist.setCanLoadMore(false);
        binding.infolist.setAutoLoadMore(false);
        binding.infolist.setCanRefresh(false);
        mListAdapter = new InfoListAdapter(this);
        binding.infolist.setAdapter(mListAdapter);
        binding.infolist.setOnItemClickListener((parent, view, position, id) -> {
            // The click position is one ahead of the adapter's list: position 1 reads the first
            // bean. A null info type is replaced by an empty string before navigation.
            InfoBean infoBean = mListAdapter.getList().get(position - 1);
            if (infoBean.getInfoType() == null) {
                infoBean.setInfoType("");
            }
            ListIntentMethod.intentActivity(infoBean, "");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than once means the list is reloaded each time the screen comes
        // back to the foreground.
        presenter.getCollectList();
    }

    @Override
    protected void onDestroy() {
        mListAdapter.releaseAudio();
        super.onDestroy();
    }

    @Override
    public void setPresenter() {
        presenter = new RgCollectPresenter();
    }


    @Override
    public void showCollectList(List<InfoBean> list) {
        binding.statusView.hideView();
        mListAdapter.notifyRefresh(list);
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
    }

    @Override
    public void showErrorView() {
        binding.statusView.showError();
    }

    @Override
    public void toastMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public RgCollectActivityBinding getBinding(LayoutInflater inflater) {
        return RgCollectActivityBinding.inflate(inflater);
    }
}
