/*
 * Exercises ChannelModel against its local database. A category's columns are fetched from the
 * server through requestColCate, then read back, reordered and hidden through the model's Rx
 * queries. initChanDb runs first, on the test application, and every read waits for its query to
 * emit, so it sees the writes awaited before it.
 */
package com.eldero.android.channel;

import static org.junit.Assert.assertEquals;

import com.eldero.android.bean.ResourceBean;
import com.eldero.android.callback.RequestCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The local channel database: the columns of a category from the server, kept in their order, and re-ordered. */
@RunWith(RobolectricTestRunner.class)
public class ChannelDatabaseTest {

    private static List<String> names(List<ResourceBean> beans) {
        List<String> names = new ArrayList<>();
        for (ResourceBean bean : beans) {
            names.add(bean.getResourceName());
        }
        return names;
    }

    /**
     * Returns whatever the query has emitted by the time the wait ends. An empty list counts as an
     * answer; only null keeps the wait going.
     */
    private static List<ResourceBean> load(io.reactivex.Observable<List<ResourceBean>> query) {
        AtomicReference<List<ResourceBean>> result = new AtomicReference<>();
        query.subscribe(result::set);
        ModuleScreens.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void theColumnsOfACategoryAreKeptAndReordered() {
        ChannelModel channels = new ChannelModel();
        channels.initChanDb(RuntimeEnvironment.getApplication());

        AtomicReference<List<ResourceBean>> received = new AtomicReference<>();
        channels.requestColCate("ch-9", "local", new RequestCallBack<List<ResourceBean>>() {
            @Override
            public void onSuccess(List<ResourceBean> result) {
                received.set(result);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // A failure stores an empty list, so the wait below ends and the name assertion
                // fails instead of timing out.
                received.set(new ArrayList<>());
            }
        });
        ModuleScreens.waitFor(() -> received.get() != null);
        // the category itself and a column of another category are not kept
        assertEquals("[Roads, Schools]", names(received.get()).toString());

        // With "1" the query returns the shown columns in their stored order, which differs from
        // the order requestColCate delivered.
        assertEquals("[Schools, Roads]", names(load(channels.queryChancates("ch-9", "1"))).toString());
        // backChancates with an empty second argument returns the columns in the received order
        // again.
        assertEquals("[Roads, Schools]", names(load(channels.backChancates("ch-9", ""))).toString());

        // the shown order becomes the stored order
        List<ResourceBean> reordered = load(channels.queryChancates("ch-9", "1"));
        java.util.Collections.reverse(reordered);
        channels.updateOrderId(reordered, "1");
        // The write completes asynchronously, so the query is polled until the new order appears
        // instead of being read once.
        ModuleScreens.waitFor(() -> names(load(channels.queryChancates("ch-9", "1"))).toString().equals("[Roads, Schools]"));

        // a column hidden by the user is left out of the shown ones
        ResourceBean roads = load(channels.queryChancates("ch-9", "1")).get(0);
        roads.setIsShow("0");
        // The flag is set on the bean and also passed in; afterwards the column appears only under
        // the "0" query.
        channels.updateIsShow(roads, "0");
        ModuleScreens.waitFor(() -> names(load(channels.queryChancates("ch-9", "1"))).toString().equals("[Schools]"));
        assertEquals("[Roads]", names(load(channels.queryChancates("ch-9", "0"))).toString());
    }
}
