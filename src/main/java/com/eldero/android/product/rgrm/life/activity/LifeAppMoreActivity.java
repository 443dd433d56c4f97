/*
 * Shows a titled, vertical list built from light-app and resource beans passed in Intent extras,
 * with a back icon and an empty-state view. intentActivity packs the title, the two parcelable
 * lists and a type string. initView unpacks them under the same keys and passes them to
 * LifeMoreAdapter, and initData wires the back icon to close the screen.
 */
package com.eldero.android.product.rgrm.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.life.adapter.LifeMoreAdapter;

import java.util.ArrayList;

public class LifeAppMoreActivity extends BaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.left_iv)
    ImageView left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Both lists travel as Parcelable array extras. The keys "list" and "numlist" must match the
     * ones read in initView.
     */
    public static void intentActivity(Activity activity, String title, ArrayList<LightAppBean> listbean, ArrayList<ResourceBean> resourceBeans , String type) {
        Intent intent = new Intent(activity, LifeAppMoreActivity.class);
        intent.putExtra("title", title);
        intent.putParcelableArrayListExtra("list", listbean);
        intent.putParcelableArrayListExtra("numlist", resourceBeans);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_life_app_more;
    }

    @Override
    protected void initData() {
        left_iv.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing extra yields null, which is passed to the adapter unchanged.
        ArrayList<LightAppBean> listbean = getIntent().getParcelableArrayListExtra("list");
        ArrayList<ResourceBean> numlist = getIntent().getParcelableArrayListExtra("numlist");
        String type = getIntent().getStringExtra("type");
        title_tv.setText(title);
        //设置布局管理器
        LinearLayoutManager layoutManager_main = new LinearLayoutManager(this);
        layoutManager_main.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recycleview.setLayoutManager(layoutManager_main);
        LifeMoreAdapter adapter = new LifeMoreAdapter(this,listbean,numlist,type);
        recycleview.setAdapter(adapter);
        // The empty view is decided once, from the adapter's initial count. Nothing in this screen
        // updates the adapter or hides nodata_exp later.
        if (adapter.getItemCount() == 0) showEmptyView();
    }

    /**
     * Left empty. This screen has no presenter and shows no messages.
     */
    @Override
    public void setPresenter() {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showEmptyView() {
        findViewById(R.id.nodata_exp).setVisibility(View.VISIBLE);
    }
}
