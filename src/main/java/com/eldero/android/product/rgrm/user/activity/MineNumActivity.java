/*
 * Lists the stored user's own entries from ColumnPresenter in a vertical list under a fixed title.
 * initView builds the adapter and loading dialog, initData asks the presenter for columns using
 * the user's uuid, and the presenter answers through showColumnList or noShowColumnList. Only
 * entries whose extra JSON equals "1" are shown; with none, the empty view appears.
 */
package com.eldero.android.product.rgrm.user.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.life.adapter.LifeMoreAdapter;
import com.eldero.android.product.rgrm.number.adapter.ColumnAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineNumActivity extends BaseActivity<ColumnPresenter> implements ColumnView {
    @BindView(R.id.left_iv)
    ImageView left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodata_exp;
    private LifeMoreAdapter adapter;
    private JmTipDialog loadingDialog;
    /**
     * Filtered copy given to the adapter; cleared on each result before refilling.
     */
    private ArrayList<ResourceBean>resources=new ArrayList<>();


    public static void intentActivity(Activity context) {
        Intent intent = new Intent(context, MineNumActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        left_iv.setOnClickListener(v -> finish());


        // Shows only if initView already built the dialog.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        UserManager manager=new UserManager();
        UserInfoBean bean=manager.getUserInfo();
        // The reply comes back through showColumnList or noShowColumnList, and both dismiss the
        // dialog shown above.
        presenter.requestColumnList("",bean.getUuid(),"2");

    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        title_tv.setText("我的如e号");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);

        // Starts empty and is filled through setResourceList once columns arrive.
        adapter = new LifeMoreAdapter(this, new ArrayList<>(), new ArrayList<>(), "num");
        recycleview.setAdapter(adapter);

        JmTipDialog.Builder builder = new JmTipDialog.Builder(this);
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        loadingDialog = builder.create(true);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_life_app_more;
    }

    @Override
    public void setPresenter() {
        presenter = new ColumnPresenter();
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void subSuccess(int code, int position, ColumnAdapter adapte) {

    }

    @Override
    public void subFailed(String msg) {

    }

    @Override
    public void showColumnList(List<ResourceBean> columns) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (columns != null && columns.size() > 0) {
            // Hidden up front and shown again below if filtering leaves nothing.
            nodata_exp.setVisibility(View.GONE);
            int size = columns.size();
            resources.clear();
            // Keeps entries whose getExtraJson is exactly "1"; for example, values "1", "0", "1"
            // keep the first and third, so two rows show.
            for (int j=0;j<size;j++){
                if (columns.get(j).getExtraJson().equals("1")){
                    resources.add(columns.get(j));
                }
            }
            // If every entry was filtered out, the empty view is shown and the adapter is not
            // handed the filtered list.
            if (resources.size()==0){
                nodata_exp.setVisibility(View.VISIBLE);
            }else{
                adapter.setResourceList(resources);
            }
        } else {
            nodata_exp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noShowColumnList(List<ResourceBean> columns) {
        // Dismisses the dialog so it does not stay up when no list is returned.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        nodata_exp.setVisibility(View.VISIBLE);
    }
}
