/*
 * Checks ColumnManagerDialogFragment against the columns that ColumnPresenter has fetched and
 * stored for a channel. The manager shows only what was stored, so fetchChannel must run before
 * open. Each open builds a fresh host and dialog, so any state seen on a second open must have
 * been kept on the device.
 */
package com.eldero.android.product.component.column.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.product.R;
import com.eldero.android.product.ColumnPageScreens;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ResourceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The column manager of a channel: the shown columns (the first eight until the user changes them) above the
 * hidden ones (newest hidden first), a hidden column shown with a tap, a shown one hidden in edit mode, and the choice kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnManagerDialogFragmentTest {

    /** The channel's columns fetched from the backend and kept on the device, as the column pages do. */
    private static void fetchChannel(String channelId) {
        // A one-element array lets the anonymous view raise a flag that waitFor can poll.
        boolean[] kept = {false};
        ColumnPresenter presenter = new ColumnPresenter();
        presenter.attachView(new ColumnView() {
            @Override
            public void setPresenter() {
            }

            @Override
            public void showColumnList(List<ResourceBean> columns) {
                // Called once the columns are fetched and kept; noShowColumnList is ignored here.
                kept[0] = true;
            }

            @Override
            public void noShowColumnList(List<ResourceBean> columns) {
            }
        });
        presenter.requestChannelColumns(channelId, "");
        ColumnPageScreens.waitFor(() -> kept[0]);
    }

    private static View open(String channelId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ColumnManagerDialogFragment manager = new ColumnManagerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_ID", channelId);
        manager.setArguments(bundle);
        manager.show(host.getSupportFragmentManager(), "manager");
        // Runs the show transaction now, so getView returns the dialog's view.
        host.getSupportFragmentManager().executePendingTransactions();
        return manager.getView();
    }

    private static void tap(View manager, int listId, int position) {
        // Lists the rows first. findViewHolderForAdapterPosition returns null for a row that is
        // not laid out, which would make the click fail.
        ColumnPageScreens.shownIn(manager, listId);
        ((RecyclerView) manager.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aHiddenColumnTappedIsShownAndAShownOneIsHiddenInEditMode() {
        // Ten columns: the first eight are shown by default and the last two are hidden.
        ColumnPageScreens.channel("page-ch-1", "头条", "时政", "财经", "教育", "健康", "文旅", "体育", "天气", "招聘", "房产");
        fetchChannel("page-ch-1");
        View manager = open("page-ch-1");
        assertEquals("[头条, 时政, 财经, 教育, 健康, 文旅, 体育, 天气]", ColumnPageScreens.shownIn(manager, R.id.mine_channel_rv).toString());
        // Hidden columns are listed newest hidden first, so the tenth column comes before the
        // ninth.
        assertEquals("[房产, 招聘]", ColumnPageScreens.shownIn(manager, R.id.more_rv).toString());
        assertEquals("编辑", ColumnPageScreens.shownIn(manager, R.id.edit_tv).get(0));

        // Tapping hidden index 1, the ninth column, appends it to the end of the shown ones. The
        // next tap, on a shown column outside edit mode, changes nothing.
        tap(manager, R.id.more_rv, 1);
        tap(manager, R.id.mine_channel_rv, 0);
        assertEquals("[头条, 时政, 财经, 教育, 健康, 文旅, 体育, 天气, 招聘]", ColumnPageScreens.shownIn(manager, R.id.mine_channel_rv).toString());

        manager.findViewById(R.id.edit_tv).performClick();
        // The edit_tv label switches and the hint appears, marking edit mode.
        assertEquals("[完成]", ColumnPageScreens.shownIn(manager, R.id.edit_tv).toString());
        assertEquals("[点击删除]", ColumnPageScreens.shownIn(manager, R.id.my_column_hint_tv).toString());
        // In edit mode a tap hides the column, which moves to the front of the hidden list.
        tap(manager, R.id.mine_channel_rv, 0);
        assertEquals("[头条, 房产]", ColumnPageScreens.shownIn(manager, R.id.more_rv).toString());

        // A second manager with a new host reads back the kept choice.
        View again = open("page-ch-1");
        assertEquals("[时政, 财经, 教育, 健康, 文旅, 体育, 天气, 招聘]", ColumnPageScreens.shownIn(again, R.id.mine_channel_rv).toString());
        assertEquals("[头条, 房产]", ColumnPageScreens.shownIn(again, R.id.more_rv).toString());
    }

    @Test
    public void aChannelNeverFetchedShowsNoColumns() {
        // Nothing was fetched for this id, so nothing is stored and both lists come out empty.
        View manager = open("page-ch-unknown");
        assertEquals(0, ((RecyclerView) manager.findViewById(R.id.mine_channel_rv)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) manager.findViewById(R.id.more_rv)).getAdapter().getItemCount());
    }
}
