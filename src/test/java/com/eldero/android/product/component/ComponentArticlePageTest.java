/*
 * Drives the article screen in Robolectric against the shared Backend. Before each test it writes
 * an article with 22 comments and a column of two infos into the backend's data. The page is then
 * opened through ArticleActivity.intentArticle as a caller would open it. The tests check the
 * first page of 20 comments, the recommended list and the tap that starts another article,
 * praising a comment while a user is logged in, and loading the last two comments when the scroll
 * view reaches its end. A last test reads an ArticleEntity from a hand-written parcel, and the
 * login set by the praise test is reset after every test.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.article.ArticleEntity;
import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The component's article page: the comments of the info and the infos of its column as recommended
 * reading (a tap opens one), the praise of a comment, and the next page of comments at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentArticlePageTest {

    /**
     * Id of the article under test; its cp21 prefix also keeps the comment ids (cp21-c1 and on)
     * apart from other entries in the shared backend data.
     */
    private static final String ARTICLE = "cp21-a";
    /**
     * Key in the backend's columnInfos under which the recommended infos are stored, and the
     * resourceid each of those infos carries.
     */
    private static final String COLUMN = "cp21-col";

    /**
     * Builds one column entry; JSONObject(true) keeps the keys in insertion order. Only id, title
     * and readcount differ between the two entries (20 and 10).
     */
    private static JSONObject info(String id, String title, int readcount) {
        return new JSONObject(true).fluentPut("titleid", id).fluentPut("titletext", title).fluentPut("listtype", "1")
                .fluentPut("time", "2026-12-14").fluentPut("source", "County news").fluentPut("url", "").fluentPut("infoType", "1")
                .fluentPut("readcount", readcount).fluentPut("resourceid", COLUMN);
    }

    /** An article with 22 comments (a page is 20) in a column of two infos. */
    @Before
    public void anArticleInAColumn() {
        Backend backend = Backend.shared();
        backend.data("modules").getJSONObject("articles").put(ARTICLE, new JSONObject(true).fluentPut("titleid", ARTICLE)
                .fluentPut("titletext", "Library opens on Sundays").fluentPut("time", "1765702800000").fluentPut("source", "County news")
                .fluentPut("titlecontent", "<p>From ten to four.</p>").fluentPut("commentnum", "22").fluentPut("visitcount", "1"));
        JSONArray column = new JSONArray();
        column.add(info(ARTICLE, "Library opens on Sundays", 20));
        column.add(info("cp21-b", "Swimming pool closes for repairs", 10));
        JSONObject data = backend.data("component");
        data.getJSONObject("columnInfos").put(COLUMN, column);
        JSONArray comments = data.getJSONArray("comments");
        // The backend's comment list is shared, so earlier entries for this article are dropped
        // first; otherwise a rerun would leave more than 22, and the counts of 20 and 22 below
        // would not match.
        comments.removeIf(item -> ARTICLE.equals(((JSONObject) item).getString("titleid")));
        // Writes 22 comments, cp21-c1 to cp21-c22 with texts Note 1 to Note 22, none praised, so
        // the first page holds Note 1 to Note 20 and the second page Note 21 and Note 22.
        for (int i = 1; i <= 22; i++) {
            comments.add(new JSONObject(true).fluentPut("titleid", ARTICLE).fluentPut("commentid", "cp21-c" + i)
                    .fluentPut("name", "Reader " + i).fluentPut("context", "Note " + i).fluentPut("infotime", "2026-12-14 10:00")
                    .fluentPut("goodnum", "0").fluentPut("isgood", "false"));
        }
    }

    @After
    public void logOut() {
        // After every test, sets cp21's stored login state to "1", replacing the STATE_LOGIN
        // written by praisingACommentRaisesItsCount so that it does not carry into later tests.
        new UserInfoDao().setLoginState("cp21", "1");
    }

    /**
     * The InfoBean's title carries the article id, publishDate the column key and summary the
     * title text; the intent that intentArticle starts is captured and used to build the
     * ArticleActivity.
     */
    private static ArticleActivity open() {
        InfoBean info = new InfoBean();
        info.setTitle(ARTICLE);
        info.setPublishDate(COLUMN);
        info.setSummary("Library opens on Sundays");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleActivity.intentArticle(caller, info, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
    }

    @Test
    public void thePageShowsItsCommentsAndTheColumnsInfosAndOpensOne() {
        ArticleActivity activity = open();
        ListView comments = activity.findViewById(R.id.comment_lv);
        // 22 comments exist but a page is 20, so the first load stops at 20.
        Screens.waitFor(() -> comments.getAdapter().getCount() == 20);
        assertEquals("Note 1", ((CommentBean) comments.getAdapter().getItem(0)).getContext());
        // With comments present, the no-comment image stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.nodata_comment_iv).getVisibility());

        ListView recommended = activity.findViewById(R.id.recommend_lv);
        Screens.waitFor(() -> recommended.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recommend_rl).getVisibility());
        // Position 1 is the second column info, cp21-b; its InfoBean is passed on under
        // INFO_ENTITY, with the id as title and the title text as summary, as checked below.
        recommended.performItemClick(recommended.getChildAt(1), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        InfoBean other = next.getParcelableExtra("INFO_ENTITY");
        assertEquals("cp21-b", other.getTitle());
        assertEquals("Swimming pool closes for repairs", other.getSummary());
    }

    @Test
    public void praisingACommentRaisesItsCount() {
        UserInfoBean user = new UserInfoBean();
        user.setName("cp21");
        user.setUuid("u-cp21");
        user.setLoginname("cp21");
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        // A user is saved and marked logged in before the page opens, since the praise is sent for
        // a logged-in user; logOut replaces this state afterwards.
        dao.setLoginState("cp21", UserInfoDao.STATE_LOGIN);

        ArticleActivity activity = open();
        ListView comments = activity.findViewById(R.id.comment_lv);
        // The extra childCount check makes sure row 1 has been laid out before its praise view is
        // clicked.
        Screens.waitFor(() -> comments.getAdapter().getCount() == 20 && comments.getChildCount() > 1);
        comments.getChildAt(1).findViewById(R.id.comment_item_parise).performClick();
        Screens.waitFor(() -> "1".equals(((CommentBean) comments.getAdapter().getItem(1)).getGoodnum()));
        // Rebinds the visible rows so that the row's count view shows the adapter's updated
        // goodnum.
        shadowOf(comments).populateItems();
        assertEquals("1", ((TextView) comments.getChildAt(1).findViewById(R.id.comment_item_parisenum)).getText().toString());
        // Only the tapped comment changes: comment 0 stays at 0.
        assertEquals("0", ((CommentBean) comments.getAdapter().getItem(0)).getGoodnum());
    }

    @Test
    public void theEndOfThePageLoadsTheNextCommentsUntilThereAreNoMore() {
        ArticleActivity activity = open();
        ListView comments = activity.findViewById(R.id.comment_lv);
        Screens.waitFor(() -> comments.getAdapter().getCount() == 20);
        View scroll = activity.findViewById(R.id.article_sv);

        // Scrolling far past the bottom reaches the end of the scroll view and fetches the next
        // page: 20 + 2 = 22.
        scroll.scrollTo(0, 100000);
        Screens.waitFor(() -> comments.getAdapter().getCount() == 22);
        assertEquals("Note 22", ((CommentBean) comments.getAdapter().getItem(21)).getContext());

        // Going back to the top and down again gives a fresh end-of-scroll; with all 22 comments
        // already loaded there are no more, and the page says so in a toast.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        Screens.waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anArticleFromAParcelGivesItsIdNotItsAddress() {
        // the entity's wire format: articleId, then title, author, source, publishTime, summary, url and
        // eight more strings, the recommended list and the tag
        Parcel parcel = Parcel.obtain();
        // The first string is the articleId. The 14 that follow fill title through the eight extra
        // strings, with index 5 (the url slot) set to a page address, so the assertion shows that
        // getArticleId returns the id and not that address.
        parcel.writeString(ARTICLE);
        for (int i = 0; i < 14; i++) {
            parcel.writeString(i == 5 ? "/articles/" + ARTICLE + ".html" : null);
        }
        parcel.writeList(null);
        parcel.writeString(null);
        // Rewinds to the start so that CREATOR reads the values in the order they were written.
        parcel.setDataPosition(0);
        ArticleEntity entity = ArticleEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(ARTICLE, entity.getArticleId());
    }
}
