/*
 * Opens the live module's list, search, anchor-check, room-form, data, broadcast and full-screen
 * player screens directly with Robolectric. It checks what each shows, what it sends to the
 * backend and which screen it starts next. Tests log out in setUp and log in whatever user they
 * need. ownSite adds a second site, a kind, an anchor and an ended room to the backend's jlive
 * data only once, guarded by the site's id. Sheets fill after they open, so openSheet re-taps the
 * opener until a row with the text exists, and touchRow sends that row a down and up touch. The
 * broadcast tests always destroy their activity in finally.
 */
package com.eldero.android.jlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.backend.Backend;
import com.eldero.android.jlive.activity.HistoryMoreActivity;
import com.eldero.android.jlive.activity.JLiveAuthCenterActivity;
import com.eldero.android.jlive.activity.JLiveAuthFinishActivity;
import com.eldero.android.jlive.activity.JLiveLivingDataActivity;
import com.eldero.android.jlive.activity.JLiveMyCreateActivity;
import com.eldero.android.jlive.activity.NoticeMoreActivity;
import com.eldero.android.jlive.activity.ReEditLivingActivity;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.live.LiveActivity;
import com.eldero.android.jlive.liveplay.LivePlayFullActivity;
import com.eldero.android.jsmc.JsmcScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jzvd.Jzvd;

/**
 * The live module's other screens, each opened as the screen before it opens it (an intent from the
 * home, the anchor's lists or the anchor check), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class JliveScreensTest {

    @Before
    public void setUp() {
        // Each test starts logged out, and those that need a user log in themselves.
        JsmcScreens.logout();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass points the intent at the activity, and setup runs it to resumed, so its views
        // and first requests exist on return.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String shown(Activity activity) {
        JsmcScreens.layOut(activity);
        // Reads the activity's whole decor view but not the separate windows of its dialogs.
        // Joining with | lets one contains check span every view.
        return String.join("|", JsmcScreens.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void theHistoryListShowsThePastRooms() {
        HistoryMoreActivity activity = start(HistoryMoreActivity.class, new Intent());
        // The absence check runs only after the wait, once the list has loaded, so a missing room
        // means it was left out of the list.
        JsmcScreens.waitUntil(() -> shown(activity).contains("Spring planting guide"));
        assertTrue(!shown(activity).contains("Harbour festival live"));
    }

    @Test
    public void theLiveListShowsTheRoomsLiveNow() {
        com.eldero.android.jlive.activity.LivingMoreActivity activity = start(com.eldero.android.jlive.activity.LivingMoreActivity.class, new Intent());
        JsmcScreens.waitUntil(() -> shown(activity).contains("Harbour festival live"));
        assertTrue(!shown(activity).contains("Spring planting guide"));
    }

    @Test
    public void aSearchFindsRoomsByNameAndKeepsTheWordsAsHistory() {
        com.eldero.android.jlive.activity.JLiveSearchActivity activity = start(com.eldero.android.jlive.activity.JLiveSearchActivity.class, new Intent());
        EditText search = activity.findViewById(R.id.search_et);
        search.setText("planting");
        // Sends IME_ACTION_SEARCH to the field, as pressing the keyboard's search key does, to
        // search for the typed text.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        JsmcScreens.waitUntil(() -> shown(activity).contains("Spring planting guide"));
        assertTrue(!shown(activity).contains("Harbour festival live"));
        // The word must be stored in the historySearch string set in shared preferences. An empty
        // set is the default, so a missing key fails the check.
        assertTrue(com.eldero.android.complat.SPUtils.init().getStringSet("historySearch", new java.util.HashSet<>()).contains("planting"));
    }

    @Test
    public void theComingListSetsAReminderForTheLoggedInUser() {
        JsmcScreens.loginUser("viewer-7", "Ma");
        NoticeMoreActivity activity = start(NoticeMoreActivity.class, new Intent());
        JsmcScreens.waitUntil(() -> shown(activity).contains("Library talk: old maps"));
        // findViewById returns the first tv_set_remind in the tree; the check below expects it to
        // belong to s-next.
        JsmcScreens.tap(activity.findViewById(R.id.tv_set_remind));
        // anyMatch scans every request received, and the matching one must carry both the user's
        // id and the room's id.
        JsmcScreens.waitUntil(() -> Backend.shared().received().stream().anyMatch(r -> "jliveOperate-subject-remind".equals(r.interfaceId)
                && "viewer-7".equals(r.param("userId")) && "s-next".equals(r.param("subjectId"))));
    }

    @Test
    public void theAnchorCheckFormGoesToTheFinishPageOnceTaken() {
        // The town site and its anchor must exist before the form loads its site list.
        ownSite();
        JsmcScreens.loginUser("anchor-9", "Sun");
        JLiveAuthCenterActivity activity = start(JLiveAuthCenterActivity.class, new Intent());
        // Submitting an empty form shows 请输入姓名, the first check on the form.
        JsmcScreens.tap(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("Sun Li");
        ((EditText) activity.findViewById(R.id.et_reason)).setText("Host the town talks");
        JsmcScreens.tap(activity.findViewById(R.id.tv_submit));
        // With the name and reason filled, the next check complains that no site is chosen.
        assertEquals("请选择站点", ShadowToast.getTextOfLatestToast());
        // openSheet waits until the site list shows Town hall site; touchRow then selects it, and
        // tv_sure closes the sheet and fills tv_choose_site.
        android.app.Dialog sites = openSheet(activity.findViewById(R.id.tv_choose_site), R.id.rv_site, "Town hall site");
        touchRow(sites, R.id.rv_site, "Town hall site");
        JsmcScreens.tap(sites.findViewById(R.id.tv_sure));
        assertEquals("Town hall site", ((TextView) activity.findViewById(R.id.tv_choose_site)).getText().toString());
        JsmcScreens.tap(activity.findViewById(R.id.tv_submit));
        // webIds carries the chosen site's iid, which is w-town for Town hall site.
        JsmcScreens.waitUntil(() -> Backend.shared().received().stream().anyMatch(r -> "jliveAdd-anchor".equals(r.interfaceId)
                && "w-town".equals(r.param("webIds"))));
        // peekNextStartedActivity leaves the intent in place, so it can be polled until the finish
        // page starts after the backend answers.
        JsmcScreens.waitUntil(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && JLiveAuthFinishActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The started intent is never run, so the finish page is built here on its own.
        JLiveAuthFinishActivity finish = start(JLiveAuthFinishActivity.class, new Intent());
        JsmcScreens.tap(finish.findViewById(R.id.tv_back_home));
        // tv_back_home finishes the finish page.
        assertTrue(finish.isFinishing());
    }

    @Test
    public void theDataPageShowsAPastRoomsStatistics() {
        // The subject passed as an extra carries only its id, name and picture. The duration and
        // like count checked below are not set on it, so they must come from the backend for
        // s-past.
        JLiveHomeBean.Data subject = new JLiveHomeBean.Data();
        subject.setIid("s-past");
        subject.setSubjectName("Spring planting guide");
        subject.setPicturePath("http://127.0.0.1/files/splash.png");
        JLiveLivingDataActivity activity = start(JLiveLivingDataActivity.class, new Intent().putExtra("subject", subject));
        // The duration is shown as hours, minutes and seconds, each with two digits.
        JsmcScreens.waitUntil(() -> "02:46:40".equals(((TextView) activity.findViewById(R.id.tv_living_time)).getText().toString()));
        assertEquals("21", ((TextView) activity.findViewById(R.id.tv_like_num)).getText().toString());
        assertEquals("Spring planting guide", ((TextView) activity.findViewById(R.id.tv_living_title)).getText().toString());
    }

    @Test
    public void creatingARoomAsksForACoverFirstAndTakesAPickedStartTime() {
        JsmcScreens.loginUser("anchor-1", "Lin");
        JLiveMyCreateActivity activity = start(JLiveMyCreateActivity.class, new Intent());
        // Creating with nothing filled in shows 请添加封面.
        JsmcScreens.tap(activity.findViewById(R.id.tv_create_living));
        assertEquals("请添加封面", ShadowToast.getTextOfLatestToast());
        TextView time = activity.findViewById(R.id.tv_choose_time);
        JsmcScreens.tap(time);
        // Idling the main looper lets the picker dialog show before the dialogs are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is the shown dialog with number wheels: a late answer to an earlier test may
        // show another dialog after it.
        android.app.Dialog picker = null;
        // Every shown dialog is checked, and the last one still showing that holds a NumberPicker
        // wins.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && hasPicker(shown.getWindow().getDecorView())) {
                picker = shown;
            }
        }
        assertNotNull(picker);
        // findText is called only when 确认 is among the picker's texts; otherwise submit stays null
        // and assertNotNull fails.
        View submit = JsmcScreens.texts(picker.getWindow().getDecorView()).contains("确认") ? findText(picker.getWindow().getDecorView(), "确认") : null;
        assertNotNull(submit);
        submit.performClick();
        // The picked time is written as year-month-day hour:minute with seconds fixed at 00. On
        // failure, the message shows the actual text.
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
    }

    /** The create form of the town's anchor, with site "Town hall site" and kind "Town news" tapped and confirmed. */
    private static JLiveMyCreateActivity createFormWithTownNews() {
        // ownSite adds anchor-town, whose sites include Town hall site, before the form loads its
        // sheet.
        ownSite();
        JsmcScreens.loginUser("anchor-town", "Zhao");
        JLiveMyCreateActivity activity = start(JLiveMyCreateActivity.class, new Intent());
        // The sheet is awaited until its kind list shows Culture. Then the left list picks the
        // site and the right list picks that site's kind.
        android.app.Dialog kinds = openSheet(activity.findViewById(R.id.tv_choose_category), R.id.rv_category_right, "Culture");
        touchRow(kinds, R.id.rv_category_left, "Town hall site");
        touchRow(kinds, R.id.rv_category_right, "Town news");
        JsmcScreens.tap(kinds.findViewById(R.id.tv_sure));
        return activity;
    }

    @Test
    public void theCreateFormTakesATappedSiteAndKind() {
        JLiveMyCreateActivity activity = createFormWithTownNews();
        // The chosen site and kind are shown joined by a dash.
        assertEquals("Town hall site-Town news", ((TextView) activity.findViewById(R.id.tv_choose_category)).getText().toString());
    }

    @Test
    public void theCreateFormKeepsTheChosenSiteAndKindWhenTheSheetIsConfirmedAgain() {
        JLiveMyCreateActivity activity = createFormWithTownNews();
        // Reopening the sheet and confirming without touching anything must keep the earlier
        // choice.
        JsmcScreens.tap(activity.findViewById(R.id.tv_choose_category));
        JsmcScreens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("Town hall site-Town news", ((TextView) activity.findViewById(R.id.tv_choose_category)).getText().toString());
    }

    @Test
    public void anEndedRoomIsSavedWithATappedSiteAndKind() {
        ownSite();
        JsmcScreens.loginUser("anchor-town", "Zhao");
        // s-town is the ended room ownSite gives anchor-town, and comeFrom ending opens it for
        // editing.
        ReEditLivingActivity activity = start(ReEditLivingActivity.class, new Intent().putExtra("subjectId", "s-town").putExtra("comeFrom", "ending"));
        // The name fills when the room's data arrives, and the sheet is opened only after that.
        JsmcScreens.waitUntil(() -> "Town meeting".equals(((EditText) activity.findViewById(R.id.et_interview_name)).getText().toString()));
        android.app.Dialog kinds = openSheet(activity.findViewById(R.id.tv_choose_category), R.id.rv_category_right, "Culture");
        touchRow(kinds, R.id.rv_category_left, "Town hall site");
        touchRow(kinds, R.id.rv_category_right, "Town news");
        JsmcScreens.tap(kinds.findViewById(R.id.tv_sure));
        JsmcScreens.tap(activity.findViewById(R.id.tv_edit_sure));
        // Saving asks for confirmation in a dialog, and its 确认 is clicked.
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        // The save must carry the room, the chosen site w-town and the kind k-news, not the room's
        // stored w-city and k-culture.
        JsmcScreens.waitUntil(() -> Backend.shared().received().stream().anyMatch(r -> "jliveSubject-add".equals(r.interfaceId)
                && "s-town".equals(r.param("subjectId")) && "w-town".equals(r.param("webId")) && "k-news".equals(r.param("subjectKindId"))));
    }

    /** A second site with a kind, an anchor of both sites and an ended room of that anchor's. */
    private static void ownSite() {
        com.alibaba.fastjson.JSONObject jlive = Backend.shared().data("jlive");
        // Backend.shared() keeps this data between calls, so the check on w-town makes a second
        // ownSite call add nothing.
        if (jlive.getJSONArray("websites").stream().noneMatch(w -> "w-town".equals(((com.alibaba.fastjson.JSONObject) w).getString("iid")))) {
            jlive.getJSONArray("websites").add(com.alibaba.fastjson.JSON.parseObject("{\"iid\":\"w-town\",\"webName\":\"Town hall site\",\"webType\":1,\"state\":1}"));
            jlive.getJSONArray("kinds").add(com.alibaba.fastjson.JSON.parseObject("{\"iid\":\"k-news\",\"kindName\":\"Town news\",\"webId\":\"w-town\"}"));
            // webId and webName list both of the anchor's sites, comma-separated, in the same
            // order.
            jlive.getJSONArray("anchors").add(com.alibaba.fastjson.JSON.parseObject("{\"jisUserid\":\"anchor-town\",\"state\":\"1\",\"noPassReason\":\"\","
                    + "\"webId\":\"w-city,w-town\",\"webName\":\"City portal,Town hall site\"}"));
            // s-town belongs to anchor-town and is stored with site w-city and kind k-culture, so
            // the edit test can see both change.
            jlive.getJSONArray("subjects").add(com.alibaba.fastjson.JSON.parseObject("{\"iid\":\"s-town\",\"subjectName\":\"Town meeting\",\"subjectDesc\":\"The budget\","
                    + "\"state\":2,\"beginTime\":1765000000000,\"hits\":3,\"likes\":0,\"vips\":\"\",\"isLandscape\":\"0\",\"jisUserid\":\"anchor-town\","
                    + "\"kindId\":\"k-culture\",\"webId\":\"w-city\",\"picturePath\":\"http://127.0.0.1/files/splash.png\"}"));
        }
    }

    /** Taps the opener until its sheet lists the text: the list comes from the backend after the screen opens. */
    private static android.app.Dialog openSheet(View opener, int listId, String text) {
        // A one-element array lets the lambda keep and replace the dialog between polls.
        android.app.Dialog[] sheet = new android.app.Dialog[1];
        JsmcScreens.waitUntil(() -> {
            // The sheet from the last poll is dismissed before tapping again, so only one sheet is
            // showing at a time.
            if (sheet[0] != null) {
                sheet[0].dismiss();
            }
            JsmcScreens.tap(opener);
            sheet[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // rowOf lays out the sheet itself, so its list has rows to search.
            return rowOf(sheet[0], listId, text) != null;
        });
        return sheet[0];
    }

    private static View rowOf(android.app.Dialog dialog, int listId, String text) {
        View root = dialog.getWindow().getDecorView();
        // The sheet is measured and laid out at exactly 1080 by 1065, so its RecyclerViews create
        // rows to search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1065, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1065);
        // The list is the rows' direct parent, so the returned view is a whole row and not a text
        // inside it.
        android.view.ViewGroup list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Touches the middle of the sheet's row that shows the text, as a finger does: the row takes
     * the tap only where a view that listens covers it.
     */
    private static void touchRow(android.app.Dialog dialog, int listId, String text) {
        // The wait covers rows that appear after a backend answer, such as a site's kinds after
        // the site is touched.
        JsmcScreens.waitUntil(() -> rowOf(dialog, listId, text) != null);
        View row = rowOf(dialog, listId, text);
        long now = android.os.SystemClock.uptimeMillis();
        // The centre is in the row's own coordinates; for a 1080 by 80 row, it is (540, 40), and
        // the touch hits whatever child lies there.
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, so the pair is a short tap that the row takes
        // as a click.
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handlers and anything they post before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editingARoomShowsItsNameAndSummary() {
        JsmcScreens.loginUser("anchor-1", "Lin");
        // comeFrom edit opens s-next for editing as anchor-1; its name and summary fill after the
        // backend answers.
        ReEditLivingActivity activity = start(ReEditLivingActivity.class, new Intent().putExtra("subjectId", "s-next").putExtra("comeFrom", "edit"));
        JsmcScreens.waitUntil(() -> "Library talk: old maps".equals(((EditText) activity.findViewById(R.id.et_interview_name)).getText().toString()));
        assertEquals("Maps of the county, 1800-1950", ((EditText) activity.findViewById(R.id.et_interview_content)).getText().toString());
    }

    @Test
    public void theAnchorsLiveStartsAfterTheCountdownAndReportsTheRoomLive() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // intentActivity asks the host to start LiveActivity, and the recorded intent is then used
        // to build the activity under test.
        LiveActivity.intentActivity(host, "s-studio", "rtmp://127.0.0.1/live/s-studio", false);
        Intent next = shadowOf(host).getNextStartedActivity();
        // The controller is kept so the activity can be destroyed in finally.
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, next).setup();
        LiveActivity activity = controller.get();
        try {
            JsmcScreens.waitUntil(() -> {
                // Each poll moves the main looper clock on by 500 ms so the countdown's delayed
                // steps run. The room counts as live once jliveOperate-subject arrives with opr 1.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return Backend.shared().received().stream().anyMatch(r -> "jliveOperate-subject".equals(r.interfaceId)
                        && "s-studio".equals(r.param("subjectId")) && "1".equals(r.param("opr")));
            });
            // Once live, the stop button shows and the countdown is hidden.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.stop_push_iv).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.count_down_ll).getVisibility());
        } finally {
            // the room's polling timers run until onDestroy; their answers must not reach later tests
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void backDuringTheLiveAsksBeforeEndingIt() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LiveActivity.intentActivity(host, "s-back", "rtmp://127.0.0.1/live/s-back", false);
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        LiveActivity activity = controller.get();
        try {
            JsmcScreens.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return activity.findViewById(R.id.stop_push_iv).getVisibility() == View.VISIBLE;
            });
            // Sends a down and then an up of the back key, as a key press delivers them.
            activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idle();
            // While live, back must not finish the activity; it must show a dialog with this
            // question instead.
            assertTrue(!activity.isFinishing());
            assertTrue(JsmcScreens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在直播中，是否需要结束直播？"));
        } finally {
            // the room's polling timers run until onDestroy; their answers must not reach later tests
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theFullScreenPlayerPlaysTheGivenSource() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // intentActivity only records the start, and the activity is then built from that intent.
        LivePlayFullActivity.intentActivity(host, "http://127.0.0.1/files/planting.mp4");
        LivePlayFullActivity activity = Robolectric.buildActivity(LivePlayFullActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // findPlayer searches under video_view, depth-first, for the Jzvd player.
        Jzvd player = findPlayer(activity.findViewById(R.id.video_view));
        assertNotNull(player);
        // The player's current URL must be exactly the source passed to intentActivity.
        assertEquals("http://127.0.0.1/files/planting.mp4", player.jzDataSource.getCurrentUrl());
    }

    private static Jzvd findPlayer(View view) {
        // Returns the first Jzvd found in depth-first order, or null if there is none.
        if (view instanceof Jzvd) {
            return (Jzvd) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Jzvd found = findPlayer(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasPicker(View view) {
        // Returns true as soon as any view in the tree is a NumberPicker.
        if (view instanceof android.widget.NumberPicker) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasPicker(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View findText(View view, String text) {
        // Matching is exact and ignores visibility. The first match in depth-first order is
        // returned, or null if there is none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
