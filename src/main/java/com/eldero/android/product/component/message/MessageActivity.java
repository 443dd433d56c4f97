/*
 * Shows the user's messages as a list that can be pulled to refresh and loads more pages on its
 * own, with a presenter that answers through this class's view callbacks. initData asks the
 * presenter for the list and then for a refresh. The list's refresh and load listeners call
 * presenter.requestRefresh or requestMore. Results come back through showRefreshList or
 * showMoreInfoList, and failures through the two error callbacks. Each callback ends the list's
 * matching refresh or load state. Load-more passes the attachment of the last loaded item as its
 * paging key.
 */
package com.eldero.android.product.component.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.eldero.android.product.R;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.adapter.InfoListAdapter;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.widget.SingleLayoutListView;

import java.util.List;

/**
 * 描述：消息中心
 */
public class MessageActivity extends BaseActivity<MessagePresenter>  implements MessageView {

    @BindView(R.id.infolist)
    SingleLayoutListView infoLv;
    @BindView(R.id.left_iv)
    ImageView left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    private InfoListAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.rg_message_activity;
    }

    @Override
    protected void initView() {
        left_iv.setOnClickListener(v -> finish());
        title_tv.setText("我的消息");
        infoLv.setCanRefresh(true);
        infoLv.setCanLoadMore(true);
        infoLv.setAutoLoadMore(true);
        adapter = new InfoListAdapter(this);
        infoLv.setAdapter(adapter);
        infoLv.setOnRefreshListener(() -> presenter.requestRefresh());
        infoLv.setOnLoadListener(() -> {
            // With no items there is no last item to page from. Ending the load state here keeps
            // getCount() - 1 from reading index -1.
            if (adapter.getInfos().size() == 0) {
                infoLv.onLoadMoreComplete();
                return;
            }
            // The attachment of the last item becomes the key for the next page. With 20 items
            // loaded, item 19's attachment is sent.
            InfoBean infoBean = adapter.getInfos().get(adapter.getCount() - 1);
            String lastUrl = infoBean.getAttachment();
            presenter.requestMore(lastUrl);

        });
        //列表点击事件
        infoLv.setOnItemClickListener((parent, view, position, id) -> {
            // List positions are one ahead of the adapter's items, so a tap on position 1 opens
            // item 0.
            InfoBean infoBean = adapter.getInfos().get(position - 1);
            InfoDetailLauncher.launch(MessageActivity.this, infoBean, "");
        });
    }

    @Override
    protected void initData() {
        presenter.queryInfoList();
        presenter.requestRefresh();
    }

    @Override
    public void setPresenter() {
        presenter = new MessagePresenter();
    }

    @Override
    public void toastMessage(String str) {
    }

    @Override
    public void showEmptyView() {
        // The parent is passed only for layout params; false keeps it detached. It is then added
        // to the list's parent and registered as the list's empty view.
        View emptyview = LayoutInflater.from(this).inflate(R.layout.message_nodata_bg, infoLv, false);
        emptyview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) infoLv.getParent()).addView(emptyview);
        infoLv.setEmptyView(emptyview);
    }

    @Override
    public void showRefreshList(List<InfoBean> infoList) {
        infoLv.onRefreshComplete();
        adapter.notifyRefresh(infoList);
    }

    @Override
    public void showMoreInfoList(List<InfoBean> infoList) {
        // Clears the failed flag that showMoreError sets, so the list leaves its failed state once
        // a page arrives.
        infoLv.setLoadFailed(false);
        infoLv.onLoadMoreComplete();
        adapter.notifyMore(infoList);
    }

    @Override
    public void showRefreshError() {
        infoLv.onRefreshComplete();
        // The empty view appears only when nothing is loaded. A failed refresh over existing items
        // leaves them on screen.
        if (adapter.getInfos().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void showMoreError() {
        infoLv.setLoadFailed(true);
        infoLv.onLoadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any video players still running before the adapter releases its own resources.
        Jzvd.releaseAllVideos();
        adapter.release();
    }
}
