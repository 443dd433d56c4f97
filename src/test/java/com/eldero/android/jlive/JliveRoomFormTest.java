/*
 * Drives the room creation and room editing forms in Robolectric activities as a logged-in anchor.
 * pickCover taps the photo area, picks the album entry in the sheet dialog, and answers the album
 * request with a copy of a picture from the backend's data folder. It then waits for the upload
 * toast and finds that upload among the requests the backend received after the pick began.
 * dialogView lays out the latest dialog so findText can search it, and confirm clicks its 确认 view.
 * The creation test removes the room it added from the backend's data so later tests see the
 * original list.
 */
package com.eldero.android.jlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.jlive.activity.JLiveMyCreateActivity;
import com.eldero.android.jlive.activity.JliveMyLivingActivity;
import com.eldero.android.jlive.activity.ReEditLivingActivity;
import com.eldero.android.jsmc.JsmcScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The anchor's room form: a cover picked from the album goes up by jliveFile-upload and names the room
 * that is created (JLiveMyCreateActivity) or changed (ReEditLivingActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class JliveRoomFormTest {

    @Before
    public void setUp() {
        JsmcScreens.logout();
        JsmcScreens.loginUser("anchor-1", "Lin");
        // The permission is granted on the application before any activity starts, so a screen
        // that checks for storage permission finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // The intent's component is set to the given class, and setup runs the activity to
        // resumed, so its views exist on return.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Picks a picture in the album as the cover and waits until its upload has been answered. */
    private static void pickCover(Activity activity) throws Exception {
        // Counting requests before the tap lets the search below skip requests from earlier steps
        // and tests and find this pick's upload.
        int before = Backend.shared().received().size();
        JsmcScreens.tap(activity.findViewById(R.id.rl_photo));
        // The tap opens a sheet dialog, and its 从手机相册中获取 entry is clicked to start the album for a
        // result.
        findText(dialogView(), "从手机相册中获取").performClick();
        // The album activity itself never runs; its recorded intent is needed so receiveResult can
        // answer that request.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        // REPLACE_EXISTING lets the copy overwrite a cover.png left in the cache by an earlier
        // pick.
        Files.copy(new File(Backend.dataDir(), "files/splash.png").toPath(), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // Answers the album request as if exactly one picture, at this path, were chosen.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The upload answer arrives asynchronously, and the toast is the sign that it has been
        // handled.
        JsmcScreens.waitUntil(() -> "文件上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once a cover is set, rl_photo is expected to be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_photo).getVisibility());
        // skip(before) ignores requests received before the pick, and findFirst takes the first
        // upload after it. If no upload is found, the test fails with an AssertionError.
        Backend.Request upload = Backend.shared().received().stream().skip(before)
                .filter(r -> "jliveFile-upload".equals(r.interfaceId)).findFirst().orElseThrow(AssertionError::new);
        // The request's file part must hold at least one byte.
        assertTrue(upload.files.get("file").length > 0);
    }

    /** The latest dialog's views, laid out so that its lists hold their rows. */
    private static View dialogView() {
        // Only the latest dialog is searched, so it must be the one just opened.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The decor view is measured exactly 1080 wide and at most 1920 high, then laid out at its
        // measured height. Without this layout pass, the dialog's lists create no rows and their
        // texts cannot be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    private static void confirm() {
        // Clicks the first view in depth-first order whose text is exactly 确认 in the latest
        // dialog.
        findText(dialogView(), "确认").performClick();
    }

    @Test
    public void aRoomWithAnUploadedCoverIsCreatedAndListed() throws Exception {
        // An empty intent opens the form for a new room.
        JLiveMyCreateActivity activity = start(JLiveMyCreateActivity.class, new Intent());
        pickCover(activity);
        ((EditText) activity.findViewById(R.id.et_interview_name)).setText("Night market walk");
        ((EditText) activity.findViewById(R.id.et_interview_content)).setText("Stalls by the river");

        // The category text is expected as site and kind joined by a dash.
        TextView category = activity.findViewById(R.id.tv_choose_category);
        JsmcScreens.tap(category);
        Dialog categories = ShadowDialog.getLatestDialog();
        // The categories arrive after the sheet opens, so tv_sure is clicked again on every poll
        // until the text reads City portal-Culture.
        JsmcScreens.waitUntil(() -> {
            categories.findViewById(R.id.tv_sure).performClick();
            return "City portal-Culture".equals(category.getText().toString());
        });

        // the start time a year ahead: the year wheel turned one up
        JsmcScreens.tap(activity.findViewById(R.id.tv_choose_time));
        // findPicker returns the first NumberPicker in depth-first order, which is taken here as
        // the year wheel.
        NumberPicker year = findPicker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNotNull(year);
        // Calling the listener directly reports a turn from v to v + 1 without changing the
        // wheel's own value.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + 1);
        // confirm reads the latest dialog, which is the time picker just opened.
        confirm();

        // Tapping create opens a confirmation dialog, which the next line answers.
        JsmcScreens.tap(activity.findViewById(R.id.tv_create_living));
        confirm();
        // The form finishes itself once the create request has been answered, and 创建成功 is the
        // toast it shows.
        JsmcScreens.waitUntil(activity::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // The own-rooms screen shows the new room only if the backend stored it for anchor-1.
        JliveMyLivingActivity mine = JsmcScreens.<JliveMyLivingActivity>open("/jlive/JLiveMyLivingActivity",
                postcard -> postcard.withString("type", "2")).get();
        JsmcScreens.waitUntil(() -> {
            JsmcScreens.layOut(mine);
            return JsmcScreens.texts(mine.findViewById(R.id.frame_content)).contains("Night market walk");
        });
        // The added room is removed from the backend's subjects so later tests see the same list;
        // this runs only if every step above passed.
        Backend.shared().data("jlive").getJSONArray("subjects").removeIf(s -> "Night market walk".equals(((JSONObject) s).getString("subjectName")));
    }

    @Test
    public void aNewCoverReplacesTheRoomsOwnOnSaving() throws Exception {
        // setUp logged in anchor-1, but this test edits s-past as anchor-2.
        JsmcScreens.logout();
        JsmcScreens.loginUser("anchor-2", "Wu");
        // comeFrom ending opens the form for the ended room given by subjectId.
        ReEditLivingActivity activity = start(ReEditLivingActivity.class, new Intent().putExtra("subjectId", "s-past").putExtra("comeFrom", "ending"));
        TextView category = activity.findViewById(R.id.tv_choose_category);
        // Waiting for the loaded category shows the room's data has arrived before the cover
        // changes. This text has no dash between site and kind.
        JsmcScreens.waitUntil(() -> "City portalFarming".equals(category.getText().toString()));
        pickCover(activity);

        // Saving also asks for confirmation, and the form finishes after the backend answers.
        JsmcScreens.tap(activity.findViewById(R.id.tv_edit_sure));
        confirm();
        JsmcScreens.waitUntil(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The stored room is read back from the backend's data by its iid; if it is missing, the
        // test fails with an AssertionError.
        JSONObject room = Backend.shared().data("jlive").getJSONArray("subjects").stream().map(JSONObject.class::cast)
                .filter(s -> "s-past".equals(s.getString("iid"))).findFirst().orElseThrow(AssertionError::new);
        // The saved path must lie under the backend's jlive/files/, showing the new upload
        // replaced the old picture. On failure, the message shows the actual path.
        assertTrue(room.getString("picturePath"), room.getString("picturePath").startsWith(Backend.shared().url() + "jlive/files/"));
    }

    private static NumberPicker findPicker(View view) {
        // Returns at the first match in depth-first order, and null when the tree holds no
        // NumberPicker.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // Matching is exact and ignores visibility. The first match in depth-first order is
        // returned, or null if there is none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
