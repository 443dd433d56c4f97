/*
 * Wraps a ColumnPresenter and listens to it through an inner ColumnView. That view turns a null or
 * empty column list into showEmptyView and any other list into showColumns on the HomeScrollView.
 * requestColumns records the visible filter that later requestChannel calls reuse. The hot word is
 * read from local storage without a request.
 */
package com.eldero.android.product.module.home.mvp;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ResourceBean;

import java.util.List;

/**
 * The home page's columns through the channel column reader (ColumnPresenter, "chancatescol"): the
 * columns kept on the device at once, then the server's when they differ; and the search box's hot word.
 */
public class HomeScrollPresenter extends BasePresenter<HomeScrollView> {

    private final ColumnPresenter columns = new ColumnPresenter();

    public HomeScrollPresenter() {
        // Attached in the constructor so the inner reader has a target before any request; its
        // answers are checked against the current view when they arrive.
        columns.attachView(new ColumnView() {
            @Override
            public void showColumnList(List<ResourceBean> list) {
                if (getView() == null) {
                    return;
                }
                if (list == null || list.isEmpty()) {
                    getView().showEmptyView();
                } else {
                    getView().showColumns(list);
                }
            }

            @Override
            public void noShowColumnList(List<ResourceBean> list) {
            }

            @Override
            public void setPresenter() {
            }
        });
    }

    /** The columns of the channel kept on the device; visible "1" the shown ones. */
    public void requestColumns(String channelId, String visible) {
        this.visible = visible;
        columns.queryChannelColumns(channelId, visible);
    }

    /** The channel's columns from the server, shown when they differ from the kept ones. */
    public void requestChannel(String channelId) {
        // Uses the visible value from the last requestColumns call, or "1" if none has been made.
        columns.requestChannelColumns(channelId, visible);
    }

    /** The search box's hot word, as last kept under HOT_WORD. */
    public void requestHotWord() {
        // Read synchronously, and "" when nothing is kept.
        if (getView() != null) {
            getView().showHotWord(SpUtils.getInstance().getString("HOT_WORD", ""));
        }
    }

    private String visible = "1";
}
