/*
 * Seeds the Backend's article, comment and like data before each test. It then opens
 * ArticleActivity the way a Weex home list does: a navigator open call on a WeexPage, whose
 * started intent is used to build the activity. Each test polls with waitFor until answers reach
 * the web view, the comment list, the like count or the recommendation list. The requests the
 * Backend recorded are then checked through lastCall.
 */
package com.eldero.android.product.rgapp.article;

import static com.eldero.android.product.rgapp.RgappScreens.lastCall;
import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.article.activity.ArticleActivity;
import com.eldero.android.product.rgapp.article.activity.RgSubmitCommnetActivity;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;
import com.eldero.android.service.UserService;
import com.eldero.android.weex.WeexPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * rgapp's article page as a home list opens it (the Weex list's navigator "open" of an info): the
 * article, its comments, its like count and the other article of its column recommended; the like of
 * the article, the like of a comment, the next page of comments at the end of the page, and the count of
 * a comment written from the page when the article is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class RgArticlePageTest {

    /**
     * These ids link the seeded data, the open call and the assertions; both articles carry COLUMN
     * as their resourceid.
     */
    private static final String ARTICLE = "rg21-a";
    private static final String OTHER = "rg21-b";
    private static final String COLUMN = "rg21-col";

    private static JSONObject article(String id, String title, String text) {
        // JSONObject(true) keeps insertion order. Every article claims commentnum 22, which is the
        // comment count shown before a new comment is written.
        return new JSONObject(true).fluentPut("titleid", id).fluentPut("titletext", title).fluentPut("subtitle", "")
                .fluentPut("time", "1765702800000").fluentPut("source", "County news").fluentPut("titlecontent", text)
                .fluentPut("titlesubtext", "").fluentPut("url", "").fluentPut("downurl", "").fluentPut("commentnum", "22")
                .fluentPut("virtualread", "10").fluentPut("visitcount", "3").fluentPut("iscomment", 1).fluentPut("resourceid", COLUMN);
    }

    /** Two articles of one column; the first has 22 comments (a page is 20) and 4 likes of others. */
    @Before
    public void twoArticles() {
        Backend backend = Backend.shared();
        // Writes into the shared Backend data in place.
        JSONObject articles = backend.data("modules").getJSONObject("articles");
        articles.put(ARTICLE, article(ARTICLE, "Ferry returns to the east bank", "<p>The ferry runs every hour from Monday.</p>"));
        articles.put(OTHER, article(OTHER, "Night market moves to the square", "<p>Stalls open at six.</p>"));
        JSONArray comments = backend.data("component").getJSONArray("comments");
        // Clears any comments already held for ARTICLE, so exactly 22 are counted: one page of 20,
        // then a page of 2.
        comments.removeIf(item -> ARTICLE.equals(((JSONObject) item).getString("titleid")));
        for (int i = 1; i <= 22; i++) {
            // Comments rg21-c1 to rg21-c22 are added in order; only rg21-c1 starts with goodnum 2,
            // which the comment-like test expects to become 3.
            comments.add(new JSONObject(true).fluentPut("titleid", ARTICLE).fluentPut("commentid", "rg21-c" + i)
                    .fluentPut("name", "Reader " + i).fluentPut("context", "Comment " + i).fluentPut("infotime", "1765702800000")
                    .fluentPut("goodnum", i == 1 ? "2" : "0").fluentPut("isgood", "false"));
        }
        // The like record for ARTICLE holds count 4 and no users, so the page shows 4 and a new
        // like makes it 5.
        backend.data("praise").getJSONObject("likes").put("1/" + ARTICLE, new JSONObject(true)
                .fluentPut("count", 4).fluentPut("users", new JSONArray()));
    }

    private static ArticleActivity openFromTheHomeList() {
        WeexPage page = WeexPage.open();
        // The params carry nativeModule info with the article's id, column and title, as a Weex
        // list item would pass them.
        page.call("navigator", "open", "{\"params\":{\"nativeModule\":\"info\",\"titleid\":\"" + ARTICLE
                + "\",\"resourceid\":\"" + COLUMN + "\",\"titletext\":\"Ferry returns to the east bank\",\"infoType\":\"1\",\"listtype\":\"1\"}}",
                WeexPage.CALLBACK);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The activity is built from the exact intent the navigator started, so it reads what the
        // list passed.
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
    }

    /** The HTML last loaded into the page's web view, or null. */
    private static String html(ArticleActivity activity) {
        // The web view sits in this holder; an empty holder, or a shadow with no
        // loadDataWithBaseURL recorded, both mean nothing has been rendered yet.
        ViewGroup holder = activity.findViewById(R.id.webview_linearlayout);
        if (holder.getChildCount() == 0) {
            return null;
        }
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) holder.getChildAt(0)).getLastLoadDataWithBaseURL();
        return page == null ? null : page.data;
    }

    private static String text(ArticleActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeListOpensTheArticleWithItsCommentsLikesAndRecommendation() {
        ArticleActivity activity = openFromTheHomeList();
        // The article body is polled for first; the comment list is then polled for the first page
        // of 20 out of 22.
        waitFor(() -> html(activity) != null && html(activity).contains("The ferry runs every hour from Monday."));
        ListView comments = activity.findViewById(R.id.comment_lv);
        waitFor(() -> comments.getAdapter().getCount() == 20);
        assertEquals("Comment 1", ((RgCommentBean) comments.getAdapter().getItem(0)).getContext());
        // The like count shows the seeded 4, and the comment count shows the article's commentnum
        // of 22.
        waitFor(() -> "4".equals(text(activity, R.id.order_num_txt)));
        assertEquals("22", text(activity, R.id.comment_num_txt));

        ListView recommended = activity.findViewById(R.id.recommend_lv);
        waitFor(() -> recommended.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recommend_rl).getVisibility());
        InfoBean other = (InfoBean) recommended.getAdapter().getItem(0);
        assertEquals("Night market moves to the square", other.getInfotitle());
        // Tapping the recommended row opens another ArticleActivity, and the tapped InfoBean goes
        // along as the infoEntity parcelable.
        recommended.performItemClick(recommended.getChildAt(0), 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(OTHER, ((InfoBean) next.getParcelableExtra("infoEntity")).getInfoId());
    }

    @Test
    public void tappingLikeSendsTheLikeOfTheUser() {
        UserService users = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
        // The user database is initialised before the reader is saved, so the like request can
        // carry the reader's uuid as loginId.
        users.initUserDb(RuntimeEnvironment.getApplication());
        UserInfoBean reader = new UserInfoBean();
        reader.setLoginname("reader21");
        reader.setUuid("u-21");
        users.saveUserInfo(reader);

        ArticleActivity activity = openFromTheHomeList();
        waitFor(() -> "4".equals(text(activity, R.id.order_num_txt)));
        activity.findViewById(R.id.order_ll).performClick();
        // Checks infoId as well as presence, so only an addUserLike for this article ends the
        // wait.
        waitFor(() -> lastCall("addUserLike") != null && ARTICLE.equals(lastCall("addUserLike").param("infoId")));
        Backend.Request like = lastCall("addUserLike");
        assertEquals("u-21", like.param("loginId"));
        assertEquals(COLUMN, like.param("colId"));
        assertEquals("0", like.param("state"));
        // After the request, the shown count goes from the seeded 4 to 5.
        waitFor(() -> "5".equals(text(activity, R.id.order_num_txt)));
    }

    @Test
    public void likingACommentSendsItAndRaisesItsCount() {
        ArticleActivity activity = openFromTheHomeList();
        ListView comments = activity.findViewById(R.id.comment_lv);
        // getChildCount > 0 also waits for laid-out rows, because the tap goes to a row view.
        waitFor(() -> comments.getAdapter().getCount() == 20 && comments.getChildCount() > 0);
        View first = comments.getChildAt(0);
        assertEquals("2", ((TextView) first.findViewById(R.id.comment_item_parisenum)).getText().toString());

        first.findViewById(R.id.comment_item_parise).performClick();
        // The adapter's bean is polled instead of the row, since row text is only rebound on a
        // later layout; populateItems forces that rebind before the row is read again.
        waitFor(() -> "3".equals(((RgCommentBean) comments.getAdapter().getItem(0)).getGoodnum()));
        Backend.Request like = lastCall("addParise");
        assertEquals("rg21-c1", like.param("titleid"));
        // The request carries the comment id in titleid, with type 3.
        assertEquals("3", like.param("type"));
        shadowOf(comments).populateItems();
        assertEquals("3", ((TextView) comments.getChildAt(0).findViewById(R.id.comment_item_parisenum)).getText().toString());
        // The stored comment in the Backend data also holds 3, so the like reached the server data
        // and not just the page.
        assertEquals("3", Backend.shared().data("component").getJSONArray("comments").stream()
                .map(item -> (JSONObject) item).filter(item -> "rg21-c1".equals(item.getString("commentid")))
                .findFirst().get().getString("goodnum"));
    }

    @Test
    public void aCommentWrittenFromThePageCountsWhenTheArticleIsOpenedAgain() throws Exception {
        ArticleActivity activity = openFromTheHomeList();
        waitFor(() -> html(activity) != null && "22".equals(text(activity, R.id.comment_num_txt)));
        activity.findViewById(R.id.comment_rl).performClick();
        // The comment row's tap starts RgSubmitCommnetActivity; the form is built from that
        // intent, so it carries this article's ids.
        RgSubmitCommnetActivity form = Robolectric.buildActivity(RgSubmitCommnetActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        form.binding.commentEdit.setText("Good news for the east bank");
        form.binding.submitTv.performClick();
        // The toast is the sign that the submit was answered.
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        // one task at a time, to read the count the page shows with the article (the comment count call answers apart)
        ArticleActivity reopened = openFromTheHomeList();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs one task at a time and sleeps while the looper is empty, for up to 20 seconds. It
        // stops as soon as HTML is loaded, so the count read is the one shown with the article:
        // the 22 seeded comments plus the new one give 23.
        for (long end = System.currentTimeMillis() + 20000; html(reopened) == null && System.currentTimeMillis() < end; ) {
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        assertEquals("23", text(reopened, R.id.comment_num_txt));
    }

    @Test
    public void theEndOfThePageLoadsTheNextCommentsUntilThereAreNoMore() {
        ArticleActivity activity = openFromTheHomeList();
        ListView comments = activity.findViewById(R.id.comment_lv);
        waitFor(() -> comments.getAdapter().getCount() == 20);
        // Scrolling the article far past its end asks for the next page, with the last comment
        // held (rg21-c20) as the cursor.
        View scroll = activity.findViewById(R.id.article_sv);

        scroll.scrollTo(0, 100000);
        waitFor(() -> comments.getAdapter().getCount() == 22);
        assertEquals("rg21-c20", lastCall("listComment").param("commentid"));
        assertEquals("Comment 22", ((RgCommentBean) comments.getAdapter().getItem(21)).getContext());

        // Going back to the top first makes the second scroll to the end a fresh change of
        // position. That request carries rg21-c22, and its empty answer shows the no-more-data
        // toast.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("rg21-c22", lastCall("listComment").param("commentid"));
    }
}
