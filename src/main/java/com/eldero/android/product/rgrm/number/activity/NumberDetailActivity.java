/*
 * Shows a header with a title and an icon above a tab strip and a pager of columns. intentActivity
 * carries a resource id, an icon URL, a title and a spec string as extras. initData fills the
 * header, then, when spec holds exactly two comma-separated parts, asks ColumnModel for columns,
 * using the second part as the site id and the first as numId. A successful reply turns each
 * ResourceBean into one NumInfoListragment page labelled by its code, wires the tabs to the pager
 * and gives each tab a custom view. A loading dialog built in initView is shown during the
 * request, dismissed on either reply and released in onDestroy.
 */
package com.eldero.android.product.rgrm.number.activity;

import android.app.Activity;
import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ColumnCallback;
import com.eldero.android.product.module.column.mvp.ColumnModel;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.number.adapter.ColumnAdapter;
import com.eldero.android.product.component.column.adapter.ColumnPagerAdapter;
import com.eldero.android.product.rgrm.number.fragment.NumInfoListragment;

import java.util.ArrayList;
import java.util.List;

public class NumberDetailActivity extends BaseActivity<ColumnPresenter> implements ColumnView {

    @BindView(R.id.num_icon)
    ImageView num_icon;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.focus_tv)
    TextView focus_tv;
    @BindView(R.id.left_iv)
    ImageView left_iv;

    @BindView(R.id.columnVp)
    TabLayout columnTl;

    @BindView(R.id.viewPage)
    ViewPager columnVp;

    /**
     * Null until initView and again after onDestroy, so each use checks it for null first.
     */
    private JmTipDialog loadingDialog;

    private ColumnPagerAdapter pagerAdapter;
    /**
     * Replaced by the list from the column request. setupTabs reads it by tab position, so its
     * order must match the pages.
     */
    private List<ResourceBean> columns = new ArrayList<>();

    private String resourceId;
    private String iconUrl = "";
    private String titleText = "";

    /**
     * spec is read as numId, then site id, separated by a comma: "12,34" loads columns for site
     * "34" with numId "12".
     */
    public static void intentActivity(Activity activity, String resourceId, String iconUrl, String title, String spec) {
        Intent intent = new Intent(activity, NumberDetailActivity.class);
        intent.putExtra("RESOURCEID", resourceId);
        intent.putExtra("ICON", iconUrl);
        intent.putExtra("TITLE", title);
        intent.putExtra("SPEC", spec);
        activity.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_number_detail;
    }

    @Override
    protected void initView() {

        left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        JmTipDialog.Builder builder = new JmTipDialog.Builder(this);
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        loadingDialog = builder.create();
    }

    @Override
    protected void initData() {

        resourceId = getIntent().getStringExtra("RESOURCEID");
        iconUrl = getIntent().getStringExtra("ICON");
        titleText = getIntent().getStringExtra("TITLE");
        String specText = getIntent().getStringExtra("SPEC");

        bindHeader();

        // Only a split into exactly two parts loads columns. "12,34" passes, while "12", "12,34,5"
        // and "12," load nothing, because split drops the trailing empty part. In those cases the
        // pager gets no adapter.
        if(!StringUtils.isEmpty((CharSequence) specText)){
            String[] split = specText.split(",");
            if(split.length == 2){
                String numId = split[0];
                loadColumns(split[1], numId);
            }
        }

    }

    @Override
    public void setPresenter() {
        presenter = new ColumnPresenter();
    }

    @Override
    public void showColumnList(List<ResourceBean> beans) {

    }

    @Override
    public void noShowColumnList(List<ResourceBean> columns) {

    }

    @Override
    public void subSuccess(int position, int columnId, ColumnAdapter mColumnAdapter) {

    }

    @Override
    public void subFailed(String message) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void toastMessage(String message) {

    }

    /**
     * The dialog is dismissed here so its window is not left attached to a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Both title views show the same text, and the placeholder icon covers both loading and a
     * failed load.
     */
    private void bindHeader() {
        title_tv.setText(titleText);
        name_tv.setText(titleText);
        ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
        request.setUrl(iconUrl);
        request.setImageView(num_icon);
        request.setPlaceholder(R.drawable.lightapp_placeholder_icon);
        request.setError(R.drawable.lightapp_placeholder_icon);
        request.setCircular(false);
        request.load();
    }

    private void loadColumns(String siteId, String numId){
        ColumnModel columnHelper = new ColumnModel();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        columnHelper.requestColumns(siteId, numId, new ColumnCallback() {
            @Override
            public void onSuccess(List<ResourceBean> data) {
                // The dialog is closed before the destroyed check, so it goes away whether or not
                // the reply is used.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A reply that arrives after the activity is destroyed is dropped, so no adapter
                // or fragments are set up on it.
                if (isDestroyed()) {
                    return;
                }
                columns = data;
                // A null or empty list leaves the pager as it was, and no tabs are made.
                if (columns != null && columns.size() > 0) {

                    List<Fragment> columnFragments = new ArrayList<>();
                    List<String> columnTitles = new ArrayList<>();
                    for (ResourceBean columnBean : columns) {
                        // Each page gets the same resourceId and numId, the column's title and a
                        // fixed "2"; the tab label uses the code instead of the title.
                        columnFragments.add(NumInfoListragment.newInstance(resourceId, columnBean.getTitle(), "2", numId));
                        columnTitles.add(columnBean.getCode());
                    }

                    pagerAdapter = new ColumnPagerAdapter(getSupportFragmentManager(), NumberDetailActivity.this, columnFragments, columnTitles);
                    columnVp.setAdapter(pagerAdapter);
                    // setupWithViewPager makes one tab per page, and setupTabs must run after it
                    // because it replaces the content of those tabs.
                    columnTl.setupWithViewPager(columnVp);
                    setupTabs();
                    // Keeps up to three pages on each side of the current one alive, so nearby
                    // columns aren't rebuilt on every swipe.
                    columnVp.setOffscreenPageLimit(3);
                }

            }

            @Override
            public void failed(String error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.show(error);
            }
        });
    }

    /**
     * Builds a tab label from the bean's code, matching the titles passed to the pager adapter.
     */
    public View getTabView(ResourceBean model) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_num_detail_tab, null);
        TextView tvTitle = view.findViewById(R.id.item_title);
        tvTitle.setText(model.getCode());
        return view;
    }

    /**
     * 为每个栏目标签设置自定义视图
     */
    private void setupTabs() {
        // Tab i was made from page i, and page i was made from columns.get(i), so the same index
        // picks the matching bean.
        for (int i = 0; i < columnTl.getTabCount(); i++) {
            TabLayout.Tab tab = columnTl.getTabAt(i);
            if (tab == null) {
                continue;
            }
            if (tab.isSelected()) {
                tab.setCustomView(getTabView(columns.get(i)));
            } else {
                tab.setCustomView(getTabView(columns.get(i)));
            }
        }
    }
}
