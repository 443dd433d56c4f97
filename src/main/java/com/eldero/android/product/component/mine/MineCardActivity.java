/*
 * Shows a fixed list of cards from CardInfo.getCardList(), with refresh and paging turned off. A
 * tap opens a web view at that card's URL, titled with the card's name. Fast repeated taps are
 * dropped. The presenter, data and empty-view hooks do nothing here.
 */
package com.eldero.android.product.component.mine;

import butterknife.BindView;

import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.jssdk.intent.WebviewCountActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.component.mine.adapter.MineCardAdapter2;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.widget.SingleLayoutListView;

/**
 * 我的卡包
 */
public class MineCardActivity  extends BaseActivity  {
    @BindView(R.id.infolist)
    SingleLayoutListView mListView;
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;

    private MineCardAdapter2 adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.infolist_activity;
    }

    @Override
    protected void initView() {
        mTopToolBar.setTitle("我的卡包");
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);

        // The list comes whole from CardInfo, so there is nothing to refresh or page.
        mListView.setCanLoadMore(false);
        mListView.setAutoLoadMore(false);
        mListView.setCanRefresh(false);
        adapter = new MineCardAdapter2(this, CardInfo.getCardList());
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Ignores a tap that ClickUtils marks as too soon after the last one, so the web view
            // does not open twice.
            if (ClickUtils.isFastClick()) return;

            // Reads CardInfo.getCardList() again with a one-row offset; position 1 maps to card 0.
            CardInfo cardInfo = CardInfo.getCardList().get(i - 1);
            WebviewCountActivity.intentActivity(this, cardInfo.getOpenUrl(), cardInfo.getCardName(), "","");
        });
    }

    @Override
    public void setPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showEmptyView() {

    }
}
