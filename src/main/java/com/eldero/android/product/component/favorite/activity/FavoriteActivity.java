/*
 * Shows the signed-in user's favorites as a list. initData captures the user's uuid, initView sets
 * up the list and its adapter, and each onResume asks FavoritePresenter to load favorites for that
 * uuid. The presenter answers through showList, which replaces the adapter's items, or
 * showEmptyView, which clears them and shows a no-data layout. Tapping a row opens that item's
 * detail screen.
 */
package com.eldero.android.product.component.favorite.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.favorite.view.FavoriteView;
import com.eldero.android.product.component.favorite.presenter.FavoritePresenter;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.adapter.InfoListAdapter;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.widget.SingleLayoutListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：我的收藏
 */
public class FavoriteActivity extends BaseActivity<FavoritePresenter> implements FavoriteView {

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    @BindView(R.id.infolist)
    SingleLayoutListView mListView;
    private InfoListAdapter infoAdapter;
    /**
     * Starts as an empty string and is replaced in initData; onResume passes whatever value it
     * holds to the presenter.
     */
    private String uuid = "";

    @Override
    protected void initData() {
        uuid = new UserManager().getUser().getUuid();
    }

    @Override
    protected void initView() {
        mTopToolBar.setTitle(R.string.favorite_title);
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        // Paging and pull-to-refresh are switched off, so the list is only fetched again by the
        // reload in onResume.
        mListView.setCanLoadMore(false);
        mListView.setAutoLoadMore(false);
        mListView.setCanRefresh(false);
        infoAdapter = new InfoListAdapter(this);
        mListView.setAdapter(infoAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The click position is one higher than the adapter index, so position 1 selects the
            // first item.
            InfoBean infoBean = infoAdapter.getItems().get(position - 1);
            InfoDetailLauncher.launch(this, infoBean, "");
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.infolist_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just once, so the favorites are fetched
        // again each time the screen is shown.
        presenter.loadFavorites(uuid);
    }

    @Override
    public void setPresenter() {
        presenter = new FavoritePresenter();
    }

    @Override
    public void showEmptyView() {
        infoAdapter.setItems(new ArrayList<>());
        // Once an empty view is attached, later calls only clear the items, so the no-data layout
        // is never added twice.
        if (mListView.getEmptyView() != null) {
            return;
        }
        View noDataView = LayoutInflater.from(this).inflate(R.layout.favorite_nodata_bg, mListView, false);
        noDataView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mListView.getParent()).addView(noDataView);
        mListView.setEmptyView(noDataView);
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showList(List<InfoBean> list) {
        infoAdapter.setItems(list);
    }

}
