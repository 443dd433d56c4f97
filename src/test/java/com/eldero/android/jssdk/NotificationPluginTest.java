/*
 * Runs NotificationPlugin's actions through PluginHarness on a fresh activity and works the
 * dialogs they show. The dialog helper takes the latest shown dialog, and answers are read as JSON
 * from the callback result. The callback stays empty until a button or item is pressed. The
 * answer's buttonIndex then names it: 0 for the negative button, 1 for the positive, or the item's
 * position in a sheet.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The page's dialogs, sheets, toasts and loading tips (NotificationPlugin): the button the user presses is
 * the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPluginTest {

    private PluginHarness harness;

    @Before
    public void setUp() {
        harness = new PluginHarness(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    private static Dialog dialog() {
        // Fails the test if the latest dialog is not showing, so callers need not check that
        // themselves.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private JSONObject answer(String callbackId) throws Exception {
        // Throws NullPointerException if no result was sent yet, because getStrMessage is then
        // called on null.
        return new JSONObject(harness.results.get(callbackId).getStrMessage());
    }

    @Test
    public void alertAnswersWithTheButtonPressed() throws Exception {
        String callbackId = harness.exec("NotificationPlugin", "alert", "[\"提示\",\"办理成功\",\"知道了\"]");
        Dialog dialog = dialog();
        assertEquals("办理成功", ((TextView) dialog.findViewById(R.id.dialog_msg_tv)).getText().toString());
        // alert has one button, so the negative button is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_negative_btn).getVisibility());
        // Nothing is answered while the dialog stays open.
        assertNull(harness.results.get(callbackId));
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        // alert's only button counts as index 1.
        assertEquals(1, answer(callbackId).getInt("buttonIndex"));
    }

    @Test
    public void confirmTellsTheTwoButtonsApart() throws Exception {
        // confirm takes a title, a message and an array of labels; the first label goes on the
        // negative button.
        String callbackId = harness.exec("NotificationPlugin", "confirm", "[\"确认\",\"是否提交？\",[\"取消\",\"提交\"]]");
        Dialog dialog = dialog();
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.dialog_negative_btn)).getText().toString());
        dialog.findViewById(R.id.dialog_negative_btn).performClick();
        assertEquals(0, answer(callbackId).getInt("buttonIndex"));
    }

    @Test
    public void confirmWithoutButtonsShowsNothing() {
        // An empty label array shows no dialog and sends no answer.
        String callbackId = harness.exec("NotificationPlugin", "confirm", "[\"确认\",\"是否提交？\",[]]");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(harness.results.get(callbackId));
    }

    @Test
    public void promptAnswersWithWhatWasTyped() throws Exception {
        String callbackId = harness.exec("NotificationPlugin", "prompt", "[\"备注\",\"请输入\",[\"取消\",\"确定\"]]");
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.dialog_et)).setText("明天上午");
        // The typed text comes back as value, alongside the positive button's index.
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        JSONObject answer = answer(callbackId);
        assertEquals(1, answer.getInt("buttonIndex"));
        assertEquals("明天上午", answer.getString("value"));
    }

    @Test
    public void actionSheetAnswersWithTheItemChosen() throws Exception {
        String callbackId = harness.exec("NotificationPlugin", "actionSheet", "[\"办理方式\",\"取消\",[\"线上\",\"线下\",\"邮寄\"]]");
        RecyclerView items = dialog().findViewById(R.id.dialog_list_rv);
        // Measuring and laying out give the list view holders; position 2 is the third item.
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        // The cancel label is not an item, so three labels give three items.
        assertEquals(3, items.getAdapter().getItemCount());
        items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bottom_sheet_item_tv).performClick();
        // The answer is the position of the item pressed.
        assertEquals(2, answer(callbackId).getInt("buttonIndex"));
    }

    @Test
    public void toastAndPreloader() {
        // toast answers "success" at once and shows the given text.
        assertEquals("success", harness.call("NotificationPlugin", "toast", "[\"已保存\"]"));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        assertEquals("success", harness.call("NotificationPlugin", "showPreloader", "[\"加载中\"]"));
        Dialog tip = dialog();
        assertEquals("success", harness.call("NotificationPlugin", "hidePreloader", "[]"));
        // Idling the main looper lets any queued dismissal run before the tip is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!tip.isShowing());
    }
}
