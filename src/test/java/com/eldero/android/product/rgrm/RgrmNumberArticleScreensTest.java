/*
 * Drives the number-account screens under Robolectric against data put into Backend.shared(). The
 * screens covered are the article page opened by intent, the account info list, the category tab,
 * the account page with its column tabs, and the number tab's grid. Before and after every test in
 * the class, the article and one comment are added and then removed, so the shared JSON maps are
 * left as they were found. Helpers build the article intent, host a fragment in a bare
 * FragmentActivity, and lay views out at a fixed size so RecyclerView rows exist to click. Waits
 * go through RgrmScreens.waitFor until the asynchronous loads show on screen.
 */
package com.eldero.android.product.rgrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.rgrm.number.activity.NumArticleActivity;
import com.eldero.android.product.rgrm.number.activity.NumberDetailActivity;
import com.eldero.android.product.rgrm.number.fragment.NumInfoListragment;
import com.eldero.android.product.rgrm.number.fragment.NumTypeFragment;
import com.eldero.android.product.rgrm.number.fragment.NumberFragment;
import android.widget.GridView;
import com.eldero.android.product.component.column.ResourceBean;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.iflytek.cloud.SpeechSynthesizer;
import io.reactivex.plugins.RxJavaPlugins;

/** The number accounts' article page, opened by intent as its lists open it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RgrmNumberArticleScreensTest {

    /**
     * One id used three ways: as the key in the articles map, as the comment's titleid, and as the
     * title the page is opened with.
     */
    private static final String ARTICLE = "rr-num-a1";

    private JSONObject articles;
    private JSONArray comments;
    /**
     * Holds the comments this class put into the shared comments array, so teardown takes out
     * those and no others.
     */
    private final java.util.List<Object> added = new java.util.ArrayList<>();

    @Before
    public void addTheArticle() {
        // This is the live articles map, so an entry put here is what the page's article request
        // is expected to answer with.
        articles = Backend.shared().data("modules").getJSONObject("articles");
        // titlecontent is the HTML body; the read-aloud test expects it spoken as plain text with
        // the tags dropped.
        articles.put(ARTICLE, new JSONObject(true).fluentPut("titleid", ARTICLE).fluentPut("titletext", "镇上新开了图书馆")
                .fluentPut("time", "1765702800000").fluentPut("source", "如皋发布").fluentPut("url", "")
                .fluentPut("titlecontent", "<p>图书馆周一开放。</p>").fluentPut("commentnum", "12345").fluentPut("visitcount", "1"));
        comments = Backend.shared().data("component").getJSONArray("comments");
        JSONObject comment = new JSONObject(true).fluentPut("titleid", ARTICLE).fluentPut("commentid", "rr-c-7")
                .fluentPut("name", "读者甲").fluentPut("nameimage", "").fluentPut("context", "周末去看看")
                .fluentPut("infotime", "").fluentPut("goodnum", "0").fluentPut("isgood", "false");
        // The comment is also remembered in added, so removeTheArticle can take it out again by
        // equality.
        comments.add(comment);
        added.add(comment);
    }

    @After
    public void removeTheArticle() {
        // Undoes addTheArticle, so later tests and other classes see the maps without this article
        // or its comment.
        articles.remove(ARTICLE);
        comments.removeAll(added);
    }

    /**
     * setup() runs create, start, resume and visible, for tests that need no control over the
     * lifecycle.
     */
    private static NumArticleActivity open(String titleId) {
        return article(titleId).setup().get();
    }

    /**
     * Returns the controller unstarted, so a test can stop or destroy the page at the moment it
     * chooses. The intent carries the InfoBean under INFO_ENTITY, whose title is the article id
     * the page looks up, plus NUMID and an empty SITEID.
     */
    private static ActivityController<NumArticleActivity> article(String titleId) {
        InfoBean info = new InfoBean();
        info.setTitle(titleId);
        info.setSummary("镇上新开了图书馆");
        info.setPublishDate("rr-num-col");
        info.setWeight(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NumArticleActivity.class)
                .putExtra("INFO_ENTITY", info).putExtra("NUMID", "rr-num-col").putExtra("SITEID", "");
        return Robolectric.buildActivity(NumArticleActivity.class, intent);
    }

    private static WebView webView(NumArticleActivity activity) {
        // The page adds its WebView as the first child of this layout rather than by id, so the
        // view is reached by position.
        return (WebView) ((LinearLayout) activity.findViewById(R.id.webview_linearlayout)).getChildAt(0);
    }

    @Test
    public void showsTheArticleItsCommentCountAndComments() {
        NumArticleActivity activity = open(ARTICLE);
        ListView commentList = activity.findViewById(R.id.comment_lv);
        TextView count = activity.findViewById(R.id.comment_num_txt);
        // Waits for all three asynchronous results: HTML loaded into the WebView, at least one
        // comment row, and a non-empty count text.
        RgrmScreens.waitFor(() -> shadowOf(webView(activity)).getLastLoadDataWithBaseURL() != null
                && commentList.getAdapter().getCount() > 0 && count.getText().length() > 0);

        assertTrue(shadowOf(webView(activity)).getLastLoadDataWithBaseURL().data.contains("图书馆周一开放。"));
        // commentnum 12345 is shown in units of ten thousand with one decimal: 12345 / 10000 =
        // 1.2345, shown as 1.2万.
        assertEquals("1.2万", count.getText().toString());
        // Only the one comment added in setup carries this article's titleid.
        assertEquals(1, commentList.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_bottom).getVisibility());
    }

    @Test
    public void readAloudReadsTheArticlesText() {
        ActivityController<NumArticleActivity> controller = article(ARTICLE).setup();
        NumArticleActivity activity = controller.get();
        // The play button is pressed only after the body has loaded, so there is text to speak.
        RgrmScreens.waitFor(() -> shadowOf(webView(activity)).getLastLoadDataWithBaseURL() != null);
        RgrmScreens.forgetLastTap();
        activity.findViewById(R.id.content_play).performClick();
        // The spoken text is the body with its <p> tags removed.
        assertEquals("图书馆周一开放。", SpeechSynthesizer.getSynthesizer().getText());
        controller.pause().stop().destroy();
        // Idling the main looper lets the work queued by destroy run inside this test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aLoggedInReaderWhoLeavesBeforeTheArticleArrivesStillGetsIt() {
        RgrmScreens.logIn();
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // RxJava errors that cannot be delivered to a subscriber are collected here instead of
        // being thrown, so the test can assert there were none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The page is paused and stopped straight after setup, before its requests have
            // answered.
            ActivityController<NumArticleActivity> controller = article(ARTICLE).setup().pause().stop();
            NumArticleActivity activity = controller.get();
            ListView commentList = activity.findViewById(R.id.comment_lv);
            // Even while stopped, the page is expected to show the body and comments once they
            // arrive.
            RgrmScreens.waitFor(() -> shadowOf(webView(activity)).getLastLoadDataWithBaseURL() != null
                    && commentList.getAdapter().getCount() > 0);
            // Restarting and destroying the page after the answers have run must raise no RxJava
            // error.
            controller.restart().stop().destroy();
            assertEquals("[]", crashes.toString());
        } finally {
            // Resets the global handler so later tests get RxJava's default error handling.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void anUnknownArticleShowsTheEmptyView() {
        // No entry exists under this id in the articles map.
        NumArticleActivity activity = open("rr-num-none");
        View empty = activity.findViewById(R.id.nodata_exp);
        RgrmScreens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLoggedInReaderOrdersTheArticleAndDropsTheOrderAgain() {
        RgrmScreens.logIn();
        // another reader has ordered it, so the page's own order state (the query's answer) shows before the tap
        JSONObject numOrders = Backend.shared().data("rgrm").getJSONObject("numOrders");
        // One prior order gives the starting count of 1; the first tap raises it to 2 and the
        // second tap returns it to 1.
        numOrders.put(ARTICLE, new JSONArray().fluentAdd("rr-reader-2"));
        NumArticleActivity activity = open(ARTICLE);
        TextView orders = activity.findViewById(R.id.order_num_txt);
        RgrmScreens.waitFor(() -> activity.findViewById(R.id.order_ll).getVisibility() == View.VISIBLE
                && "1".equals(orders.getText().toString()));

        RgrmScreens.forgetLastTap();
        activity.findViewById(R.id.order_ll).performClick();
        RgrmScreens.waitFor(() -> "2".equals(orders.getText().toString()));

        RgrmScreens.forgetLastTap();
        activity.findViewById(R.id.order_ll).performClick();
        RgrmScreens.waitFor(() -> "1".equals(orders.getText().toString()));
        // Takes out the order entry added above.
        numOrders.remove(ARTICLE);
    }

    private static FragmentActivity show(Fragment fragment) {
        // A bare host activity, already resumed, so commitNow creates the fragment's views at
        // once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction before returning, so findViewById on the host works on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static void layOut(View view) {
        // Measures exactly 1080 by 4000 pixels and lays the view out at that size. RecyclerView
        // only creates its child rows during layout, so without this getChildAt would return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    @Test
    public void theAccountsInfoListShowsItsColumnAndOpensAnInfoAsANumberArticle() {
        JSONObject columns = Backend.shared().data("component").getJSONObject("columnInfos");
        JSONArray infos = new JSONArray();
        // One info with listtype 1, under column rr-num-col, which the fragment is given as its
        // second argument.
        infos.add(new JSONObject(true).fluentPut("titleid", ARTICLE).fluentPut("titletext", "镇上新开了图书馆")
                .fluentPut("time", "2026-12-01").fluentPut("readcount", 5).fluentPut("listtype", "1"));
        columns.put("rr-num-col", infos);
        try {
            // The first argument, rr-num-3, is what the opened article intent is expected to carry
            // as NUMID.
            FragmentActivity host = show(NumInfoListragment.newInstance("rr-num-3", "rr-num-col", "2", ""));
            RecyclerView list = host.findViewById(R.id.info_rv);
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);
            layOut(list);
            list.getChildAt(0).performClick();

            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(NumArticleActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("rr-num-3", started.getStringExtra("NUMID"));
            assertEquals(ARTICLE, ((InfoBean) started.getParcelableExtra("INFO_ENTITY")).getTitle());
        } finally {
            // Removed in finally, so a failed assertion still leaves the columns map as it was
            // found.
            columns.remove("rr-num-col");
        }
    }

    @Test
    public void theCategoryTabSortsAccountsIntoDepartmentsAndStreetsAndOpensOne() {
        java.util.ArrayList<ResourceBean> accounts = new java.util.ArrayList<>();
        // Two street names and one department name, in this order. The fragment is expected to
        // split them into two sections, with departments first.
        for (String name : new String[]{"城南街道", "水务局", "城北街道"}) {
            ResourceBean account = new ResourceBean();
            account.setTitle("rr-" + name);
            account.setCode(name);
            account.setParId("");
            // The extra value is what the detail page is expected to receive as SPEC when this
            // account is opened.
            account.setExtra("rr-" + name + ",1");
            accounts.add(account);
        }
        FragmentActivity host = show(NumTypeFragment.newInstance(accounts));
        LinearLayout sections = host.findViewById(R.id.main_ll);
        assertEquals(2, sections.getChildCount());
        assertEquals("部门", ((TextView) sections.getChildAt(0).findViewById(R.id.class_tv)).getText().toString());
        RecyclerView departments = sections.getChildAt(0).findViewById(R.id.recycleview);
        RecyclerView streets = sections.getChildAt(1).findViewById(R.id.recycleview);
        assertEquals(1, departments.getAdapter().getItemCount());
        assertEquals(2, streets.getAdapter().getItemCount());

        layOut(sections);
        // Within the streets section the input order is kept: 城南街道 at position 0 and 城北街道 at
        // position 1.
        assertEquals("城北街道", ((TextView) streets.getChildAt(1).findViewById(R.id.item_title)).getText().toString());
        streets.getChildAt(1).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(NumberDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("rr-城北街道,1", started.getStringExtra("SPEC"));
    }

    @Test
    public void theAccountPageShowsOneTabForEachOfItsColumns() {
        JSONObject cates = Backend.shared().data("modules").getJSONObject("cates");
        JSONArray resource = new JSONArray();
        // This first resource, with an empty parid, is the account itself; the two columns after
        // it point to it through parid.
        resource.add(new JSONObject(true).fluentPut("resourceid", "rr-num-9").fluentPut("parid", "").fluentPut("resourcename", "如皋水务"));
        // The columns are listed with orderid 2 before orderid 1. The expected tab order, 动态 then
        // 通知, therefore follows orderid, not list position.
        resource.add(new JSONObject(true).fluentPut("resourceid", "rr-col-b").fluentPut("parid", "rr-num-9").fluentPut("resourcename", "通知").fluentPut("orderid", 2));
        resource.add(new JSONObject(true).fluentPut("resourceid", "rr-col-a").fluentPut("parid", "rr-num-9").fluentPut("resourcename", "动态").fluentPut("orderid", 1));
        cates.put("rr-num-9", new JSONObject(true).fluentPut("resource", resource));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NumberDetailActivity.class)
                    .putExtra("RESOURCEID", "rr-num-9").putExtra("ICON", "").putExtra("TITLE", "如皋水务")
                    .putExtra("SPEC", "rr-num-9,1");
            NumberDetailActivity activity = Robolectric.buildActivity(NumberDetailActivity.class, intent).setup().get();
            assertEquals("如皋水务", ((TextView) activity.findViewById(R.id.name_tv)).getText().toString());
            TabLayout tabs = activity.findViewById(R.id.columnVp);
            // Only the two child columns become tabs; the account entry does not.
            RgrmScreens.waitFor(() -> tabs.getTabCount() == 2);
            assertEquals("动态", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.item_title)).getText().toString());
            assertEquals("通知", ((ViewPager) activity.findViewById(R.id.viewPage)).getAdapter().getPageTitle(1).toString());
        } finally {
            cates.remove("rr-num-9");
        }
    }

    @Test
    public void leavingTheAccountPageBeforeItsColumnsArriveClosesTheLoadingDialogAndDoesNotCrash() {
        JSONObject cates = Backend.shared().data("modules").getJSONObject("cates");
        JSONArray resource = new JSONArray();
        resource.add(new JSONObject(true).fluentPut("resourceid", "rr-col-c").fluentPut("parid", "rr-num-8").fluentPut("resourcename", "动态"));
        cates.put("rr-num-8", new JSONObject(true).fluentPut("resource", resource));
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Counts the catescol requests already seen, so the wait below can tell when this
            // page's own request has reached the backend.
            long asked = Backend.shared().received().stream().filter(r -> "catescol".equals(r.interfaceId)).count();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NumberDetailActivity.class)
                    .putExtra("RESOURCEID", "rr-num-8").putExtra("ICON", "").putExtra("TITLE", "如皋水务")
                    .putExtra("SPEC", "rr-num-8,1");
            ActivityController<NumberDetailActivity> controller = Robolectric.buildActivity(NumberDetailActivity.class, intent).setup();
            // The loading dialog is shown during setup while the columns are requested.
            android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // The page is destroyed while its request is still out, and the dialog must be
            // dismissed by then.
            controller.pause().stop().destroy();
            assertFalse(loading.isShowing());
            RgrmScreens.waitFor(() -> Backend.shared().received().stream().filter(r -> "catescol".equals(r.interfaceId)).count() > asked);
            // Gives the late answer half a second of wall-clock time to reach the destroyed page
            // before checking for errors.
            long end = System.currentTimeMillis() + 500;
            RgrmScreens.waitFor(() -> System.currentTimeMillis() > end);
            assertEquals("[]", crashes.toString());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
            cates.remove("rr-num-8");
        }
    }

    @Test
    public void theNumberTabShowsTheAccountsFourAPageAndItsThreeTabs() {
        FragmentActivity host = show(NumberFragment.newInstance(""));
        ViewPager pages = host.findViewById(R.id.viewPager);
        RgrmScreens.waitFor(() -> pages.getAdapter() != null);
        int accounts = Backend.shared().data("rgrm").getJSONArray("topNumbers").size();
        // The page count is the ceiling of accounts / 4 through integer division: 9 accounts give
        // (9 + 3) / 4 = 3 pages, and 8 give (8 + 3) / 4 = 2.
        assertEquals((accounts + 3) / 4, pages.getAdapter().getCount());
        // The ViewPager's first child is the first page's GridView, expected to be full with four
        // accounts.
        GridView first = (GridView) pages.getChildAt(0);
        assertEquals(4, first.getAdapter().getCount());
        assertEquals("如皋发布", ((TextView) first.getAdapter().getView(0, null, first).findViewById(R.id.proName)).getText().toString());

        TabLayout tabs = host.findViewById(R.id.col_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("分类", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void aReaderFollowsAnAccountFromTheGrid() {
        RgrmScreens.logIn();
        JSONObject follows = Backend.shared().data("rgrm").getJSONObject("numFollows");
        // Keeps the reader's follow list and puts an empty one in its place, so the account at
        // position 1 starts unfollowed; finally restores the old list.
        JSONArray kept = follows.getJSONArray("rg-u-1001");
        follows.put("rg-u-1001", new JSONArray());
        try {
            FragmentActivity host = show(NumberFragment.newInstance(""));
            ViewPager pages = host.findViewById(R.id.viewPager);
            RgrmScreens.waitFor(() -> pages.getAdapter() != null);
            GridView first = (GridView) pages.getChildAt(0);
            // getView with a null convertView builds a fresh row from the adapter's current state.
            View police = first.getAdapter().getView(1, null, first);
            assertEquals(host.getString(R.string.subscrible_e), ((TextView) police.findViewById(R.id.sure_num_tv)).getText().toString());
            police.findViewById(R.id.sure_num_tv).performClick();

            RgrmScreens.waitFor(() -> follows.getJSONArray("rg-u-1001").contains("如皋公安"));
            // A new row is built on each check, so the label is read from the adapter's updated
            // follow state.
            RgrmScreens.waitFor(() -> host.getString(R.string.subscrible_e_ed).equals(((TextView) first.getAdapter()
                    .getView(1, null, first).findViewById(R.id.sure_num_tv)).getText().toString()));
        } finally {
            follows.put("rg-u-1001", kept);
        }
    }
}
