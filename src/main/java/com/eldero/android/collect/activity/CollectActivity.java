/*
 * Shows collected info items in a list that neither refreshes nor pages, with loading, empty and
 * error states. initData puts the status view into loading and asks the presenter for the list.
 * The presenter answers through showCollectList, showEmptyView, showErrorView or intentLogin.
 * showCollectList and the item click handler both use the adapter built in initView, so initView
 * must run before any result arrives.
 */
package com.eldero.android.collect.activity;

import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.collect.contract.CollectContract;
import com.eldero.android.collect.databinding.ActivityCollectBinding;
import com.eldero.android.collect.presenter.CollectPresenter;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.infolist.InfoListAdapter;
import com.eldero.android.utils.ListIntentMethod;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/collect/CollectActivity")
public class CollectActivity extends BaseActivity<CollectPresenter, ActivityCollectBinding>
    implements CollectContract.View {

    /**
     * Created in initView. The click handler indexes its list, and onDestroy calls releaseAudio on
     * it.
     */
    private InfoListAdapter mListAdapter;

    @Override
    public void initData() {
        binding.statusView.showLoading();
        presenter.getCollectList();
    }

    @Override
    public void initView() {
        binding.topToolbar.setOnLeftClickListener(this::onBackPressed);
        // The list shows only what one presenter call returns: pull-to-refresh and load-more
        // paging are both switched off.
        binding.infolist.setCanLoadMore(false);
        binding.infolist.setAutoLoadMore(false);
        binding.infolist.setCanRefresh(false);
        mListAdapter = new InfoListAdapter(this);
        binding.infolist.setAdapter(mListAdapter);
        binding.infolist.setOnItemClickListener((parent, view, position, id) -> {
            // The click position is one greater than the adapter index, so position 1 opens the
            // first bean. Position 0 would index -1 and throw.
            InfoBean bean = mListAdapter.getList().get(position - 1);
            ListIntentMethod.intentActivity(bean, "");
        });
    }

    @Override
    public void intentLogin() {
        // Replaces the loading state with the empty state before moving to the login page, so the
        // spinner does not remain on this screen.
        binding.statusView.showEmpty();
        ARouter.getInstance()
            .build("/weex/WXLoginActivity")
            .withString("url", BaseConfig.LOGIN_WEEX_URL)
            .withString("title", "登录")
            .navigation();
    }

    @Override
    protected void onDestroy() {
        // Frees the adapter's audio before the base class tears the activity down.
        mListAdapter.releaseAudio();
        super.onDestroy();
    }

    @Override
    public void setPresenter() {
        presenter = new CollectPresenter();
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
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public ActivityCollectBinding getBinding(LayoutInflater inflater) {
        return ActivityCollectBinding.inflate(inflater);
    }
}
