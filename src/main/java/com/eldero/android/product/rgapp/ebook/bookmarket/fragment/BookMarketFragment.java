/*
 * Shows the locally stored e-books in a three-column grid and deletes one after a long press and a
 * confirmation dialog. initView sets up the RecyclerView with a VirtualLayoutManager and a
 * DelegateAdapter, and creates the grid adapter. initData then uses that adapter, so initView has
 * to have run first. initData asks the presenter for every book record and installs the long-press
 * handler. The presenter answers through showQuerySuccess, which fills the grid, and through
 * showDelResult, which removes the item at the position remembered when the long press started.
 */
package com.eldero.android.product.rgapp.ebook.bookmarket.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.databinding.BookmarketFragmentBinding;
import com.eldero.android.product.rgapp.ebook.bookmarket.adapter.BookGridItemAdapter;
import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;
import com.eldero.android.product.rgapp.ebook.bookreading.mvp.EBookPdfConstract;
import com.eldero.android.product.rgapp.ebook.bookreading.mvp.EBookPdfPresenter;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.LinkedList;
import java.util.List;

public class BookMarketFragment extends BaseFragment<EBookPdfPresenter, BookmarketFragmentBinding> implements EBookPdfConstract.View {

    public final static String TITLE = "我的书架";

    /**
     * Index of the item whose long press opened the current delete dialog; showDelResult removes
     * this index, so a later long press before the result arrives changes which entry is removed.
     */
    private int curLongItemPos = 0;

    private List<EBookEntity> eBookEntities;

    private BookGridItemAdapter bookGridItemAdapter;

    private DelegateAdapter delegateAdapter;

    private List<DelegateAdapter.Adapter> mAdapters;

    public static BookMarketFragment newInstance() {
        return new BookMarketFragment();
    }

    /**
     * The shelf is filled by one query in initData, so pull-to-refresh and auto load-more stay
     * off.
     */
    private void setNoRefresh() {
        binding.infoRefreshLayout.setEnableRefresh(false);
        binding.infoRefreshLayout.setEnableAutoLoadMore(false);
        binding.infoRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void initData() {
        presenter.queryAllBookInfo();

        bookGridItemAdapter.setOnItemLongClickListener((view, position) -> {
            if (eBookEntities != null && eBookEntities.get(position) != null) {
                curLongItemPos = position;
                new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确定删除？").setCancelable(true)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // Posted with zero delay, so the delete request runs on the main
                            // thread only after the dialog's dismiss has been handled.
                            new Handler().postDelayed(() ->{
                                // The record keeps its id as a string; a non-numeric id makes
                                // Integer.parseInt throw NumberFormatException here.
                                presenter.delEbookByid(Integer.parseInt(eBookEntities.get(position).getBookid()));
                            },0L);
                        }).setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
            }
        });
    }

    @Override
    public void initView(View root) {

        mAdapters = new LinkedList<>();
        setNoRefresh();
        binding.infoProgressbar.setVisibility(View.GONE);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        binding.infoRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Up to 20 recycled views of view type 0 are kept for reuse.
        viewPool.setMaxRecycledViews(0, 20);
        binding.infoRv.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        binding.infoRv.setAdapter(delegateAdapter);

        // Three columns with a 10dp gap converted to pixels; with auto-expand off, a short last
        // row keeps the normal cell width instead of stretching across the row.
        GridLayoutHelper gridHelper = new GridLayoutHelper(3);
        // The adapter is not attached to the delegate here; showQuerySuccess adds it once there is
        // data.
        bookGridItemAdapter = new BookGridItemAdapter(getActivity(),gridHelper);
        gridHelper.setGap(DensityUtils.dp2px(10));
        gridHelper.setAutoExpand(false);
        gridHelper.setBgColor(Color.WHITE);
    }

    @Override
    public void setPresenter() {
        presenter = new EBookPdfPresenter();
    }

    @Override
    public BookmarketFragmentBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return BookmarketFragmentBinding.inflate(inflater);
    }


    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void showRequestSuccess(EBookEntity eBookEntity) {

    }

    @Override
    public void showRequestFail(String message) {

    }

    @Override
    public void showQuerySuccess(List<EBookEntity> bookList) {
        eBookEntities = bookList;
        if (eBookEntities != null && eBookEntities.size() >= 1) {
            binding.infoNodataTv.setVisibility(View.GONE);
            // The grid is attached only when at least one book exists, so an empty shelf shows
            // just the no-data text and a toast.
            mAdapters.add(bookGridItemAdapter);
            bookGridItemAdapter.notifyChange(eBookEntities);
            delegateAdapter.setAdapters(mAdapters);
        }else {
            ToastUtils.showShort("请先去阅读电子书！");
            binding.infoNodataTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDelResult(boolean isDel) {
        if (isDel){
            ToastUtils.showShort("删除成功！");
            // Removes by the position saved at long press, then hands the shortened list back to
            // the grid.
            eBookEntities.remove(curLongItemPos);
            bookGridItemAdapter.notifyChange(eBookEntities);
        }else {
            ToastUtils.showShort("删除失败！");
        }
    }

    @Override
    public void showQuertFail(String message) {

    }
}
