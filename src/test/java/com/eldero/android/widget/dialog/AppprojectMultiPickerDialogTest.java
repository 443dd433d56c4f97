/*
 * Opens the linked two-wheel picker through PluginHarness with the TREE below, then turns the
 * wheels with synthetic drags and presses submit. The answer is read back from harness.results
 * under the callback id that exec returned. The checks confirm that the second wheel follows the
 * first wheel's pick and that each wheel answers its item together with its index.
 */
package com.eldero.android.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.contrarywind.view.WheelView;
import com.eldero.android.jssdk.PluginHarness;
import com.eldero.android.widget.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The linked wheels a page opens through NotificationPlugin.showMultiPicker: the second wheel lists the
 * children of the first wheel's pick, and submitting answers one item a wheel with its index.
 */
@RunWith(RobolectricTestRunner.class)
public class AppprojectMultiPickerDialogTest {

    /**
     * Two levels: 南通 has 2 children and 扬州 has 3, which gives the counts 2 and 3 the first test
     * checks.
     */
    private static final String TREE = "{\"numbersOfComponents\":2,\"data\":["
            + "{\"data\":{\"name\":\"南通\"},\"list\":[{\"data\":{\"name\":\"如皋\"}},{\"data\":{\"name\":\"海安\"}}]},"
            + "{\"data\":{\"name\":\"扬州\"},\"list\":[{\"data\":{\"name\":\"高邮\"}},{\"data\":{\"name\":\"仪征\"}},{\"data\":{\"name\":\"宝应\"}}]}]}";

    /** A drag upwards far enough to reach the last item, as a finger does it. */
    private static void dragToTheEnd(WheelView wheel) {
        // All three events share one timestamp, and the 2500-pixel upward move overshoots any
        // list, so the wheel settles on its last item.
        long now = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, -2000, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, -2000, 0));
    }

    @Test
    public void answersTheItemsPickedOnBothWheels() throws Exception {
        PluginHarness harness = new PluginHarness(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // The returned id is the key under which the harness stores the picker's answer.
        String callbackId = harness.exec("NotificationPlugin", "showMultiPicker", new JSONArray().put(TREE).toString());
        // the picker, not a late dialog of an earlier test's screen
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(shown -> shown.findViewById(R.id.options1) != null)
                .reduce((first, second) -> second).orElseThrow(AssertionError::new);
        assertTrue(dialog.isShowing());

        WheelView cities = dialog.findViewById(R.id.options);
        WheelView counties = dialog.findViewById(R.id.options1);
        // Before any drag the first wheel rests on 南通, so the second wheel lists its 2 children.
        assertEquals(2, counties.getAdapter().getItemsCount());
        dragToTheEnd(cities);
        // Dragging the first wheel to 扬州 (index 1) refills the second wheel with its 3 children.
        assertEquals(3, counties.getAdapter().getItemsCount());
        dragToTheEnd(counties);

        dialog.findViewById(R.id.btn_submit).performClick();
        // The answer is a JSON array with one object per wheel, each holding the item's data and
        // its index.
        JSONArray answer = new JSONArray(harness.results.get(callbackId).getMessage());
        assertEquals(2, answer.length());
        assertEquals("扬州", answer.getJSONObject(0).getJSONObject("data").getString("name"));
        assertEquals(1, answer.getJSONObject(0).getInt("index"));
        assertEquals("宝应", answer.getJSONObject(1).getJSONObject("data").getString("name"));
        assertEquals(2, answer.getJSONObject(1).getInt("index"));
    }

    /** A new pick on the first wheel starts the second wheel over at its first child. */
    @Test
    public void aNewCityAnswersItsFirstCounty() throws Exception {
        PluginHarness harness = new PluginHarness(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        String callbackId = harness.exec("NotificationPlugin", "showMultiPicker", new JSONArray().put(TREE).toString());
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(shown -> shown.findViewById(R.id.options1) != null)
                .reduce((first, second) -> second).orElseThrow(AssertionError::new);
        // The second wheel is moved first, to 海安 at index 1; changing the city afterwards must
        // reset it to 高邮 at index 0.
        dragToTheEnd(dialog.findViewById(R.id.options1));
        dragToTheEnd(dialog.findViewById(R.id.options));

        dialog.findViewById(R.id.btn_submit).performClick();
        JSONArray answer = new JSONArray(harness.results.get(callbackId).getMessage());
        assertEquals("扬州", answer.getJSONObject(0).getJSONObject("data").getString("name"));
        assertEquals("高邮", answer.getJSONObject(1).getJSONObject("data").getString("name"));
        assertEquals(0, answer.getJSONObject(1).getInt("index"));
    }
}
