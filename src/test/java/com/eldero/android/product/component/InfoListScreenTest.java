/*
 * Adds InfoListNewFragment to a bare FragmentActivity with commitNow and waits on the data the
 * shared Backend serves for a column id. The tests cover the first page with its top prompt and a
 * tap that starts the web article screen. They also cover a load-more request that carries the
 * last info's read count, and an audio item whose MediaPlayer must be released when the fragment
 * is removed. The last two cover an unknown column that shows the empty view, and the banner
 * fragment's layout.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.fragment.InfoListBannerNewFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListNewFragment;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** A column's info list: the first page from the server, the next page, the kept page and the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoListScreenTest {

    private static InfoListNewFragment show(FragmentActivity activity, String resourceId) {
        InfoListNewFragment fragment = InfoListNewFragment.newInstance(resourceId, "", 0, true);
        // commitNow adds the fragment synchronously, so getView() is ready as soon as this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheInfosOfTheColumnAndOpensOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InfoListNewFragment fragment = show(activity, "601");
        RecyclerView list = fragment.getView().findViewById(R.id.info_rv);
        // The wait is only on the adapter; the RecyclerView has no size yet, so no rows exist
        // until it is measured and laid out below.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // An exact 1080x1920 measure and layout make the RecyclerView create view holders; without
        // it Screens.texts finds nothing and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("New school opens in the east"));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.toolbar).getVisibility());
        // The top prompt reports how many infos the first load brought, here 3.
        assertEquals("为您更新了3条内容", ((TopPromptMessage) fragment.getView().findViewById(R.id.list_topmessage)).getMessage().toString());

        // the third info is a web link (type "5")
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eldero.android.product.component.article.ArticleWebviewActivity", started.getComponent().getClassName());
    }

    @Test
    public void pullingUpAddsTheInfosAfterTheLastOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InfoListNewFragment fragment = show(activity, "601");
        RecyclerView list = fragment.getView().findViewById(R.id.info_rv);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);

        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.info_refresh_layout)).autoLoadMore();

        // the last info shown was read 10 times: the server has nothing after it
        Screens.waitFor(() -> com.eldero.android.backend.Backend.shared().received().stream()
                .anyMatch(r -> "columninfolist".equals(r.interfaceId) && "2".equals(r.param("type")) && "10".equals(r.param("displaytime"))));
        // Once the load-more ends with nothing new, the list still holds the first three.
        Screens.waitFor(() -> !((SmartRefreshLayout) fragment.getView().findViewById(R.id.info_refresh_layout)).isLoading());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void anAudioPlayedFromTheListIsReleasedWhenThePageGoes() {
        JSONArray infos = new JSONArray();
        // One info of listtype 14 whose time field carries the URL of the audio file on the
        // backend.
        infos.add(new JSONObject(true).fluentPut("titleid", "6091").fluentPut("titletext", "Evening news").fluentPut("listtype", "14")
                .fluentPut("time", Backend.shared().url() + "files/evening.mp3"));
        Backend.shared().data("component").getJSONObject("columnInfos").put("601-audio", infos);
        // Every source reports a 200000 ms duration and no preparation delay, so the shadow player
        // can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer as it is created, so the test can reach the one the list
        // makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InfoListNewFragment fragment = show(activity, "601-audio");
        RecyclerView list = fragment.getView().findViewById(R.id.info_rv);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.findViewById(R.id.rl_iv_audio).performClick();
        // Exactly one player is created, and it is playing after the tap.
        Screens.waitFor(() -> players.size() == 1 && players.get(0).isPlaying());
        // Removing the fragment must release the player; a released MediaPlayer is in the END
        // state.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void anUnknownColumnShowsTheEmptyView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An id with no column on the backend: the empty view shows and the adapter stays empty.
        InfoListNewFragment fragment = show(activity, "no-such-column");
        View empty = fragment.getView().findViewById(R.id.nodata_exp);
        Screens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) fragment.getView().findViewById(R.id.info_rv)).getAdapter().getItemCount());
    }

    @Test
    public void theBannerListShowsItsFrame() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built without arguments; only the layout is checked here, not any loading.
        InfoListBannerNewFragment fragment = new InfoListBannerNewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.getView().findViewById(R.id.info_rv) instanceof RecyclerView);
        assertTrue(fragment.getView().findViewById(R.id.info_refresh_layout) instanceof SmartRefreshLayout);
    }
}
