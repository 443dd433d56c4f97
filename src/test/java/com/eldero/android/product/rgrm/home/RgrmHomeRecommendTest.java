/*
 * Checks the recommend page built from a category registered through RgrmHomeScreens. It covers
 * which sections appear by spec and the number accounts listed under the topic section. It also
 * covers following an account as a logged-in reader or being sent to login as a guest, a top-news
 * row whose time is cleared on rebind, audio players released when the page is removed, and the
 * empty view for a category without columns. recommendCategory puts six columns and their infos
 * into the backend data and adds the test's own account to topNumbers once. numbersShown and
 * findSubscribe search the rendered rows for that account and its follow button, which the follow
 * tests tap.
 */
package com.eldero.android.product.rgrm.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBeanParser;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;
import com.eldero.android.product.rgrm.home.adapter.TopNewsAdapter;
import com.eldero.android.product.rgrm.home.fragment.HomeRecommendFragment;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The recommend page: a category's sections by their spec (notice, general list, ten-per-day list, topic with its
 * number accounts, an app column's apps), and following a number account, which needs a login.
 */
@RunWith(RobolectricTestRunner.class)
public class RgrmHomeRecommendTest {

    /**
     * Used as the account's title and code, and as the name a follow is expected to be stored
     * under in numFollows.
     */
    private static final String NUMBER = "县文旅号";

    private static void recommendCategory(String cateId) {
        // The tests below expect the following from these columns. The marquee shows only its
        // first info. generalinfo, tenperday and topic show with their section names. The
        // resourcetype 1 column is left out. The resourcetype 3 column is shown with its apps.
        RgrmHomeScreens.category(cateId,
                RgrmHomeScreens.column(cateId + "-notice", "公告", "resourcetype", "2", "commontype", "1", "spec", "marquee"),
                RgrmHomeScreens.column(cateId + "-news", "新闻", "resourcetype", "2", "commontype", "1", "spec", "generalinfo"),
                RgrmHomeScreens.column(cateId + "-ten", "天天十版", "resourcetype", "2", "commontype", "1", "spec", "tenperday"),
                RgrmHomeScreens.column(cateId + "-topic", "专题专栏", "resourcetype", "2", "commontype", "1", "spec", "topic"),
                RgrmHomeScreens.column(cateId + "-other", "不显示", "resourcetype", "1", "commontype", "1", "spec", "generalinfo"),
                RgrmHomeScreens.column(cateId + "-apps", "便民服务", "resourcetype", "3"));
        RgrmHomeScreens.infos(cateId + "-notice", new String[]{"94011", "停水通知"}, new String[]{"94012", "第二条公告"});
        RgrmHomeScreens.infos(cateId + "-news", new String[]{"94021", "县城新公园开放"});
        RgrmHomeScreens.infos(cateId + "-ten", new String[]{"94031", "今日头版"});
        RgrmHomeScreens.infos(cateId + "-topic", new String[]{"94041", "专题一"});
        RgrmHomeScreens.infos(cateId + "-other", new String[]{"94051", "别的栏目"});
        // Each app info carries a third value, the app's address.
        RgrmHomeScreens.infos(cateId + "-apps", new String[]{"94061", "公积金查询", "http://127.0.0.1/rgrm/app/gjj"},
                new String[]{"94062", "社保查询", "http://127.0.0.1/rgrm/app/sb"});
        JSONArray numbers = Backend.shared().data("rgrm").getJSONArray("topNumbers");
        // Returns before appending when an earlier call has already added the account, so
        // topNumbers holds it once whatever order the tests run in.
        for (Object item : numbers) {
            if (NUMBER.equals(((JSONObject) item).getString("title"))) {
                return;
            }
        }
        JSONObject number = new JSONObject(true);
        number.put("resourceId", 3901);
        number.put("title", NUMBER);
        number.put("code", NUMBER);
        number.put("appId", "1");
        // parId holds the account's icon address here.
        number.put("parId", "http://127.0.0.1/rgrm/icons/wenlv.png");
        numbers.add(number);
    }

    /** Whether the number accounts came, with the list of them scrolled to its end, where the test's own one is. */
    private static boolean numbersShown(FragmentActivity host) {
        RgrmHomeScreens.shownIn(host, R.id.home_rv);
        RecyclerView numbers = host.findViewById(R.id.num_rv);
        if (numbers == null || numbers.getAdapter() == null || numbers.getAdapter().getItemCount() == 0) {
            return false;
        }
        // Scrolls to the last account, where the appended NUMBER sits, so its row is bound and its
        // text can be found.
        numbers.scrollToPosition(numbers.getAdapter().getItemCount() - 1);
        return RgrmHomeScreens.shownIn(host, R.id.home_rv).contains(NUMBER);
    }

    private static TextView subscribeButton(FragmentActivity host) {
        return findSubscribe(host.findViewById(R.id.home_rv));
    }

    /** The follow button beside the account named NUMBER. */
    private static TextView findSubscribe(View view) {
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Matches the smallest group that holds NUMBER, a sure_num_tv, and at most two texts.
            // A larger container holding other accounts' texts would also pass the first two
            // checks, and its findViewById would return the first account's button instead.
            if (RgrmHomeScreens.texts(group).contains(NUMBER) && group.findViewById(R.id.sure_num_tv) != null
                    && RgrmHomeScreens.texts(group).size() <= 2) {
                return group.findViewById(R.id.sure_num_tv);
            }
            // Otherwise searches the children depth-first and returns the first match.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findSubscribe(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theSectionsShowByTheirSpecAndTheNumberAccountsUnderTheTopic() {
        recommendCategory("rgrmhome-rec-1");
        FragmentActivity host = RgrmHomeScreens.host(HomeRecommendFragment.newInstance("rgrmhome-rec-1"));

        RgrmHomeScreens.waitFor(() -> numbersShown(host));
        List<String> shown = RgrmHomeScreens.shownIn(host, R.id.home_rv);
        assertTrue(shown.contains(NUMBER));
        assertTrue(shown.contains("停水通知"));
        // The marquee notice shows only the first of its two infos.
        assertFalse(shown.contains("第二条公告"));
        assertTrue(shown.contains("县城新公园开放"));
        assertTrue(shown.contains("天天十版"));
        assertTrue(shown.contains("今日头版"));
        assertTrue(shown.contains("专题专栏"));
        // The resourcetype 1 column's info is not shown.
        assertFalse(shown.contains("别的栏目"));
        // Waited for on its own, as the app column's rows may appear after the account list.
        RgrmHomeScreens.waitFor(() -> RgrmHomeScreens.shownIn(host, R.id.home_rv).contains("社保查询"));
        assertTrue(RgrmHomeScreens.shownIn(host, R.id.home_rv).contains("便民服务"));
        assertEquals("订阅", subscribeButton(host).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.nodata_exp).getVisibility());
    }

    @Test
    public void aLoggedInReaderFollowsANumberAccount() {
        UserInfoBean user = new UserInfoBean();
        user.setUuid("rgrmhome-reader");
        user.setLoginname("rgrmhome-reader");
        user.setName("王芳");
        // Saves the user and marks it logged in; its login name is the key its follows are
        // expected under in numFollows, as the last assertion reads.
        new UserInfoDao().saveUserInfo(user);
        new UserInfoDao().setLoginState(user.getName(), UserInfoDao.STATE_LOGIN);
        recommendCategory("rgrmhome-rec-2");
        FragmentActivity host = RgrmHomeScreens.host(HomeRecommendFragment.newInstance("rgrmhome-rec-2"));
        RgrmHomeScreens.waitFor(() -> numbersShown(host));

        subscribeButton(host).performClick();
        // The button is looked up again on each check rather than reusing the view that was
        // tapped.
        RgrmHomeScreens.waitFor(() -> numbersShown(host) && "已订阅".equals(subscribeButton(host).getText().toString()));
        assertTrue(Backend.shared().data("rgrm").getJSONObject("numFollows").getJSONArray("rgrmhome-reader").contains(NUMBER));
    }

    @Test
    public void aGuestIsSentToTheLoginToFollow() {
        recommendCategory("rgrmhome-rec-3");
        FragmentActivity host = RgrmHomeScreens.host(HomeRecommendFragment.newInstance("rgrmhome-rec-3"));
        RgrmHomeScreens.waitFor(() -> numbersShown(host));

        subscribeButton(host).performClick();
        // Without a logged-in user, the tap is expected to start RgLoginActivity rather than
        // follow.
        assertEquals(RgLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTopNewsRowBoundAgainToAnItemWithoutATimeShowsNoTime() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TopNewsAdapter adapter = new TopNewsAdapter();
        adapter.setData(Arrays.asList(
                InfoBeanParser.parse(new org.json.JSONObject("{\"titletext\":\"早间要闻\",\"time\":\"2026-12-14 09:00\"}")),
                InfoBeanParser.parse(new org.json.JSONObject("{\"titletext\":\"午间要闻\",\"time\":\"\"}"))));
        // One holder is bound twice, the way a RecyclerView reuses a row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        TextView time = holder.itemView.findViewById(R.id.tv_top_time);

        adapter.onBindViewHolder(holder, 0);
        assertFalse(time.getText().toString().isEmpty());
        adapter.onBindViewHolder(holder, 1);
        assertEquals("午间要闻", ((TextView) holder.itemView.findViewById(R.id.tv_top_news)).getText().toString());
        // The second item's empty time must replace the first item's text rather than leave it in
        // place.
        assertEquals("", time.getText().toString());
        host.finish();
    }

    @Test
    public void aTenPerDayAudioIsReleasedWhenThePageGoes() {
        anAudioIsReleasedWhenThePageGoes("rgrmhome-rec-audio", "天天十版", "tenperday", "今日播报");
    }

    @Test
    public void aGeneralListAudioIsReleasedWhenThePageGoes() {
        anAudioIsReleasedWhenThePageGoes("rgrmhome-rec-news-audio", "新闻", "generalinfo", "晚间新闻");
    }

    /** Plays the one audio info of a column of the given spec, removes the page, and expects its player released. */
    private static void anAudioIsReleasedWhenThePageGoes(String category, String columnName, String spec, String title) {
        RgrmHomeScreens.category(category,
                RgrmHomeScreens.column(category + "-list", columnName, "resourcetype", "2", "commontype", "1", "spec", spec));
        JSONArray infos = new JSONArray();
        // The audio address goes in the time field, under Backend.shared().url(), with listtype
        // 14.
        infos.add(new JSONObject(true).fluentPut("titleid", "94071").fluentPut("titletext", title).fluentPut("listtype", "14")
                .fluentPut("time", Backend.shared().url() + "files/today.mp3"));
        Backend.shared().data("component").getJSONObject("columnInfos").put(category + "-list", infos);
        // Every source is reported as 200000 ms long with no preparation delay, so playback can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer created; exactly one is expected once play is tapped.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        HomeRecommendFragment page = HomeRecommendFragment.newInstance(category);
        FragmentActivity host = RgrmHomeScreens.host(page);
        RgrmHomeScreens.waitFor(() -> RgrmHomeScreens.shownIn(host, R.id.home_rv).contains(title));

        host.findViewById(R.id.rl_iv_audio).performClick();
        RgrmHomeScreens.waitFor(() -> players.size() == 1 && players.get(0).isPlaying());
        // Removing the fragment synchronously must release the player, which ShadowMediaPlayer
        // reports as State.END.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void aCategoryWithoutColumnsShowsTheEmptyView() {
        // The category is registered with no columns at all.
        RgrmHomeScreens.category("rgrmhome-rec-empty");
        FragmentActivity host = RgrmHomeScreens.host(HomeRecommendFragment.newInstance("rgrmhome-rec-empty"));

        RgrmHomeScreens.waitFor(() -> host.findViewById(R.id.nodata_exp).getVisibility() == View.VISIBLE);
    }
}
