/*
 * Shows subscription categories in a ListView and the resources of the chosen category in a
 * RecyclerView, and forwards subscribe taps to a SubscribePresenter along with the log id it was
 * started with. initView reads that id, wires both adapters and builds the loading dialog, and
 * initData then shows the dialog and starts the presenter loads, so it relies on initView having
 * run first. The presenter answers through the SubscribeView callbacks below, which fill the
 * adapters, switch the no-data view and dismiss the loading dialog. A completed subscribe change
 * also posts a "subscribe" event on RxBus.
 */
package com.eldero.android.product.component.subscribe.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.subscribe.SubscribePresenter;
import com.eldero.android.product.component.subscribe.SubscribeView;
import com.eldero.android.product.component.subscribe.adapter.SubscribeClassifyAdapter;
import com.eldero.android.product.component.subscribe.adapter.SubscribeInfoAdapter;
import com.eldero.android.product.component.subscribe.bean.SubscribeClassifyBean;
import com.eldero.android.product.component.subscribe.bean.SubscribeInfoBean;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.photobrowse.widget.TopToolBar;

import java.util.List;

/**
 * 订阅首页
 */

public class SubscribeListActivity extends BaseActivity<SubscribePresenter> implements SubscribeView {

    @BindView(R.id.top_toolbar)
    TopToolBar mTopToolBar;
    @BindView(R.id.subscribe_classify_listview)
    ListView classify_listview;
    @BindView(R.id.subscribe_info_listview)
    RecyclerView info_listview;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;

    /**
     * Holds the category list; its items map a clicked row to a classid, and its size decides
     * whether the no-data view is shown.
     */
    private SubscribeClassifyAdapter classifyAdapter;
    private SubscribeInfoAdapter infoAdapter;

    private JmTipDialog loadingDialog;

    /**
     * Row of the highlighted category; clicks set it and every new category list resets it to 0.
     */
    private int selectedIndex = 0;
    private String logId;

    /**
     * Passes logid under "LOGID_ID", the key initView reads back before it is used in subscribe
     * calls.
     */
    public static void intent(Activity fa,String logid){
        Intent intent = new Intent();
        intent.putExtra("LOGID_ID",logid);
        intent.setClass(fa, SubscribeListActivity.class);
        fa.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.subscribe_infolist;
    }

    @Override
    protected void initData() {
        // loadingDialog is built in initView; showErrorView or showResourceList dismisses it when
        // a load answers.
        loadingDialog.show();
        presenter.loadClassList();
        presenter.loadDefaultInfoList();

    }

    @Override
    protected void initView() {
        logId = getIntent().getStringExtra("LOGID_ID");
        classifyAdapter = new SubscribeClassifyAdapter(this);
        classify_listview.setAdapter(classifyAdapter);
        info_listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        info_listview.setItemAnimator(new DefaultItemAnimator());
        infoAdapter = new SubscribeInfoAdapter();
        info_listview.setAdapter(infoAdapter);

        // The clicked row indexes straight into the adapter items; tapping the third row loads
        // resources for items.get(2).getClassid() and moves the highlight there.
        classify_listview.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            presenter.loadInfoList(classifyAdapter.getItems().get(selectedIndex).getClassid());
            classifyAdapter.setSelected(selectedIndex);
        });

        infoAdapter.setOnInfoItemListener(new SubscribeInfoAdapter.OnInfoItemListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onSubscribeClick(String resourceId,int position,int type) {
                // Forwards the adapter's resource id, row and type with the stored logId; the
                // presenter answers through refreshItem or resetItem.
                presenter.subscribe(resourceId,logId,position,type);
            }
        });

        mTopToolBar.setOnLeftClickListener(this::onBackPressed);

        // Built here but only shown in initData, so the same dialog instance is reused for every
        // load.
        JmTipDialog.Builder builder = new JmTipDialog.Builder(this);
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        loadingDialog = builder.create();
    }

    @Override
    public void setPresenter() {
        presenter = new SubscribePresenter();
    }

    @Override
    public void showEmptyView() {

    }

    /**
     * Toggles the no-data view by the category count, not the resource count, so an empty resource
     * list alone leaves it hidden.
     */
    @Override
    public void showErrorView() {
        loadingDialog.dismiss();
        if(classifyAdapter.getItems().size()>0){
            nodataExp.setVisibility(View.GONE);
        }else {
            nodataExp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showClassList(List<SubscribeClassifyBean> data) {
        // A fresh category list always starts with its first entry selected, whatever was selected
        // before.
        selectedIndex = 0;
        // A null or empty list leaves the adapter as it was; showErrorView still runs, so the
        // no-data view appears if the adapter is empty.
        if(data != null && data.size()>0){
            classifyAdapter.setItems(data,selectedIndex);
            presenter.loadInfoList(data.get(selectedIndex).getClassid());
            presenter.loadMyList(data.get(selectedIndex).getClassid());
        }
        showErrorView();
    }

    @Override
    public void showResourceList(List<SubscribeInfoBean> data) {
        // Also dismisses the loading dialog.
        loadingDialog.dismiss();
        infoAdapter.setData(data);
    }

    @Override
    public void showMyList(List<SubscribeInfoBean> data) {

    }

    /**
     * After updating the row, posts "subscribe" so that SubscribeMyListActivity, which listens on
     * that key, reloads its list.
     */
    @Override
    public void refreshItem(int index, int position) {
        infoAdapter.updateItem(index,position);
        RxBus.getInstance().post("subscribe",null);
    }

    @Override
    public void resetItem(int index, int position) {
        infoAdapter.resetItem(index,position);
    }

    @Override
    public void toastMessage(String message) {

    }



}
