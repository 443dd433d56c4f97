/*
 * initData reads CATEID, loadData requests that category's columns, and showColumnList builds one
 * ImportantNewsFragment per column, with the codes as tab labels. Unlike
 * ImportantNewsScrollFragment, this class keeps no selected index and has no newInstance, so the
 * caller sets the CATEID argument itself.
 */
package com.eldero.android.product.rgrm.home.importantnews.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.rgrm.home.importantnews.adapter.ImportantNewsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the same recycleview_rv id as ImportantNewsScrollFragment, through
 * LocalNewsScrollFragment_ViewBinding. As ImportantNewsScrollFragment: the columns of the category CATEID
 * as a tab strip above content_fl, which shows the infos of the chosen column.
 */
public class LocalNewsScrollFragment extends BaseFragment<ColumnPresenter> implements ColumnView {
    @BindView(R.id.recycleview_rv)
    RecyclerView recyclerView;
    /**
     * Stays empty when there are no arguments. It becomes null when the arguments lack CATEID.
     */
    private String cateId = "";
    private ImportantNewsAdapter adapter;
    /**
     * Replaced, not appended to, on each column list result, so index i always matches tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.test_scroll_fragment;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ImportantNewsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            cateId = getArguments().getString("CATEID");
        }
    }

    @Override
    protected void loadData() {
        presenter.requestCategoryColumns(cateId);
    }

    @Override
    protected void initListener() {
        // Every tap, including one on the tab already shown, replaces content_fl with
        // fragments.get(position) and commits. The adapter moves its highlight afterwards.
        adapter.setItemClickListener(position -> getChildFragmentManager().beginTransaction()
                .replace(R.id.content_fl, fragments.get(position)).commit());
    }

    @Override
    public void setPresenter() {
        presenter = new ColumnPresenter();
    }

    @Override
    public void showColumnList(List<ResourceBean> columns) {
        List<String> codes = new ArrayList<>();
        fragments = new ArrayList<>();
        // The title becomes the resource id and the code becomes the tab label, in column order,
        // so tab i opens fragments.get(i).
        for (ResourceBean column : columns) {
            fragments.add(ImportantNewsFragment.newInstance(column.getTitle(), column.getType(), 0));
            codes.add(column.getCode());
        }
        // An empty category shows nothing; a single column gets no tab strip.
        if (fragments.isEmpty() || !isAdded()) {
            return;
        }
        adapter.setTitles(codes);
        // For example, 2 columns show the strip and 1 column hides it.
        recyclerView.setVisibility(codes.size() > 1 ? View.VISIBLE : View.GONE);
        // Each result puts the first column into content_fl, whichever tab the adapter still
        // highlights.
        getChildFragmentManager().beginTransaction().replace(R.id.content_fl, fragments.get(0)).commit();
    }

    @Override
    public void noShowColumnList(List<ResourceBean> columns) {
    }
}
