/*
 * Shows a channel's columns as tabs over a ViewPager, with one child fragment per ResourceBean
 * made by ChannelFragmentFactory and keyed by the bean's code. initView reads the arguments, sets
 * visibility, and builds an empty pager adapter and a drag dialog whose callbacks add, remove or
 * move pages. loadData asks the presenter for the channel's columns, and showColumnList swaps in a
 * new adapter built from the result. After any change to the pages, setTabViews puts the custom
 * views back on the tabs.
 */
package com.eldero.android.product.component.column.fragment;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.ChannelFragmentFactory;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.adapter.ColumnPagerAdapter;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.widget.HomeToolBar;

import java.util.ArrayList;
import java.util.List;

public class ColumnScrollFragment extends BaseFragment<ColumnPresenter> implements ColumnView {
  @BindView(R.id.column_tl)
  TabLayout columnTl;
  @BindView(R.id.column_vp)
  ViewPager columnVp;
  @BindView(R.id.column_line)
  View lineView;
  @BindView(R.id.toolbar)
  HomeToolBar mHomeToolBar;
  @BindView(R.id.column_more_iv)
  ImageView moreIv;
  private ColumnPagerAdapter pagerAdapter;
  private ColumnDragDialogFragment dragDialog;
  private String channelId;
  /**
   * Controls moreIv and the line view, and is also sent to the presenter as "1" or as an empty
   * string.
   */
  private boolean haveMore;
  private boolean showToolbar;

  /**
   * Creates the fragment with the column management entry shown.
   */
  public static ColumnScrollFragment newInstance(String channelId, boolean showToolbar) {
    return newInstanceWithToolbar(channelId, true, showToolbar);
  }

  public static ColumnScrollFragment newInstanceWithToolbar(String channelId, boolean haveMore, boolean showToolbar) {
    Bundle bundle = new Bundle();
    bundle.putString("CHANNEL_ID", channelId);
    bundle.putBoolean("HAVE_MORE", haveMore);
    bundle.putBoolean("showToolbar", showToolbar);
    ColumnScrollFragment fragment = new ColumnScrollFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected void initView(View view) {
    Bundle intent = getArguments();
    if (intent != null) {
      // Missing keys give an empty channel id and show both the toolbar and moreIv; with no
      // arguments at all, the channel id stays null.
      channelId = intent.getString("CHANNEL_ID", "");
      haveMore = intent.getBoolean("HAVE_MORE", true);
      showToolbar = intent.getBoolean("showToolbar", true);
    }
    mHomeToolBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
    moreIv.setVisibility(haveMore ? View.VISIBLE : View.GONE);
    lineView.setVisibility(haveMore ? View.VISIBLE : View.GONE);
    dragDialog = ColumnDragDialogFragment.newInstance(channelId);
    // Each callback edits the current pager adapter in place. Removals and moves jump back to the
    // first page, while an added column keeps the current page.
    dragDialog.setDragListener(new ColumnDragDialogFragment.ColumnDragListener() {
      @Override public void onColumnAdded(ResourceBean resource) {
        Fragment fragment = ChannelFragmentFactory.createFragment(resource);
        pagerAdapter.addFragment(fragment, resource.getCode());
        setTabViews();
      }

      @Override public void onColumnRemoved(int position) {
        pagerAdapter.removeFragment(position);
        setTabViews();
        columnVp.setCurrentItem(0);
      }

      @Override public void onColumnMoved(int fromPosition, int toPosition) {
        pagerAdapter.moveFragment(fromPosition, toPosition);
        setTabViews();
        columnVp.setCurrentItem(0);
      }
    });
    dragDialog.setItemClickListener(position -> {
      columnTl.getTabAt(position).select();
      dragDialog.dismiss();
    });
    moreIv.setOnClickListener(view1 -> {
      // The isAdded check keeps repeated taps from showing the dialog twice, and showNow commits
      // at once, so the check is current for the next tap.
      if (getFragmentManager() != null && !dragDialog.isAdded()) {
        dragDialog.showNow(getFragmentManager(), "managerColumn");
      }
    });
    // An empty adapter is set immediately, so the dialog callbacks and the tab setup have an
    // adapter before any data arrives.
    pagerAdapter = new ColumnPagerAdapter(getChildFragmentManager(), getActivity(),
        new ArrayList<>(), new ArrayList<>());
    columnVp.setAdapter(pagerAdapter);
    columnTl.setupWithViewPager(columnVp);
  }

  @Override protected int getLayoutId() {
    return R.layout.column_scorll_fragment;
  }

  @Override protected void loadData() {
    presenter.queryChannelColumns(channelId, haveMore ? "1" : "");
    presenter.requestChannelColumns(channelId, haveMore ? "1" : "");
  }

  @Override public void setPresenter() {
    presenter = new ColumnPresenter();
  }

  /**
   * Each call discards the current pages and builds a fresh adapter from results, so the last list
   * delivered wins; for three beans it makes three fragments, with their three codes as ids.
   */
  @Override public void showColumnList(List<ResourceBean> results) {
    List<Fragment> fragments = new ArrayList<>();
    List<String> ids = new ArrayList<>();
    for (ResourceBean resourceBean : results) {
      Fragment fragment = ChannelFragmentFactory.createFragment(resourceBean);
      ids.add(resourceBean.getCode());
      fragments.add(fragment);
    }
    // Skipped when the fragment is not attached, since building the new adapter needs the child
    // fragment manager and the activity.
    if (isAdded()) {
      pagerAdapter = new ColumnPagerAdapter(getChildFragmentManager(), getActivity(), fragments, ids);
      columnVp.setAdapter(pagerAdapter);
      columnTl.setupWithViewPager(columnVp);
      setTabViews();
    }
  }

  /**
   * setupWithViewPager fills the tabs from the adapter, so the custom views from
   * pagerAdapter.getTabView are set afterwards, tab by tab, and null tabs are skipped.
   */
  private void setTabViews() {
    for (int i = 0; i < columnTl.getTabCount(); i++) {
      TabLayout.Tab tab = columnTl.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(pagerAdapter.getTabView(i));
      }
    }
  }

  @Override public void noShowColumnList(List<ResourceBean> entity) {

  }
}
