/*
 * Lists the user's "如e号" accounts in a RecyclerView backed by LifeMoreAdapter, fetched ten per
 * page through NumberPresenter with the stored user's token. initData reads the user and wires
 * refresh and load-more but makes no request itself. onResume makes the page-1 request, so the
 * list is reloaded each time the screen comes back. Results arrive in showColumnList, which
 * collects the items in subList and pushes the whole list to the adapter.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.product.databinding.ActivityLifeAppMoreBinding;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.number.adapter.LifeMoreAdapter;
import com.eldero.android.product.rgapp.number.mvp.NumberContract;
import com.eldero.android.product.rgapp.number.mvp.NumberEntity;
import com.eldero.android.product.rgapp.number.mvp.NumberPresenter;
import com.eldero.android.widget.dialog.JmTipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 如e号个人中心页
 */
public class MineNumActivity extends BaseActivity<NumberPresenter, ActivityLifeAppMoreBinding>
    implements NumberContract.View {

    /**
     * Holds every loaded page; it is cleared only when a page-1 response arrives, so later pages
     * append to it.
     */
    private ArrayList<NumberEntity> subList = new ArrayList<>();
    private JmTipDialog mTipDialog;
    private LifeMoreAdapter adapter;

    private UserInfoBean userInfoBean;
    private int pageNo = 1;

    public static void intentActivity(Activity activity){
        Intent intent = new Intent(activity,MineNumActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setPresenter() {
        presenter = new NumberPresenter();
    }

    @Override
    public void initData() {
        binding.topRl.leftIv.setOnClickListener(v -> finish());
        // The loading dialog is built in initView; this call shows it only if that has already
        // happened.
        if (mTipDialog != null) {
            mTipDialog.show();
        }
        userInfoBean = new RgUserModel().getRgUserInfo();

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            if(userInfoBean != null){
                presenter.requestNumData(userInfoBean.getToken(), pageNo, 10);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            if(userInfoBean != null){
                presenter.requestNumData(userInfoBean.getToken(), pageNo, 10);
            }
        });
    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("title");

        binding.topRl.titleTv.setText("我的如e号");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        binding.recycleview.setLayoutManager(mLayoutManager);

        // The adapter starts with empty lists and gets data only through notifyNumData in
        // showColumnList; the "num" argument is passed as-is.
        adapter = new LifeMoreAdapter(this, new ArrayList<>(), new ArrayList<>(),"num");
        binding.recycleview.setAdapter(adapter);
        mTipDialog = new JmTipDialog.Builder(this)
                .setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中")
                .create(true);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public ActivityLifeAppMoreBinding getBinding(LayoutInflater inflater) {
        return ActivityLifeAppMoreBinding.inflate(inflater, null, false);
    }

    /**
     * Both refresh animations and the dialog are stopped on every response, including empty ones.
     */
    @Override
    public void showColumnList(List<NumberEntity> arraylist) {
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        // With pageNo 1 and 4 items, subList becomes exactly those 4; with pageNo 2 and 10 items,
        // they are appended after the existing ones. An empty later page leaves both the list and
        // the empty view unchanged.
        if (null != arraylist && arraylist.size() > 0) {
            if(pageNo == 1){
                subList.clear();
            }
            binding.nodataExp.setVisibility(View.GONE);
            subList.addAll(arraylist);
            if (null != adapter) {
                adapter.notifyNumData(subList);
            }
        }else {
            // Only an empty first page clears subList and shows the no-data view.
            if(pageNo == 1){
                subList.clear();
                binding.nodataExp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on every return to this screen and reloads the list from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Setting pageNo back to 1 before the request makes showColumnList treat the response as a
        // reload and clear subList.
        pageNo = 1;
        if(userInfoBean != null){
            presenter.requestNumData(userInfoBean.getToken(), pageNo, 10);
        }
    }

}
