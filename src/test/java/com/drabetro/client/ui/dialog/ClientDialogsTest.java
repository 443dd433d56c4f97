/*
 * Builds CommonDialog and ThreeOptionsDialog over a fresh activity for each test and configures
 * them through their chained setters. Each dialog is then shown, its views are read, and its own
 * buttons are clicked with performClick, as a tap would. Listener calls are appended to one list,
 * so the list's string shows both which listener ran and in what order.
 */
package com.drabetro.client.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.drabetro.client.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The confirm dialog and the three-options sheet: what they show and what a tap answers. */
@RunWith(RobolectricTestRunner.class)
public class ClientDialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // setup runs create, start and resume, so the dialogs have a window to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theConfirmDialogShowsItsTextAndAnswersTheTappedButton() {
        List<String> taps = new ArrayList<>();
        CommonDialog dialog = new CommonDialog(activity).setTitle("Leave the draft?").setHint("Your text is kept for 7 days")
                .setRightText("Leave").setCommonDialogClickListener(() -> taps.add("confirm"))
                .setCommonDialogCancelClickListener(() -> taps.add("cancel"));
        dialog.show();
        assertEquals("Leave the draft?", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        TextView hint = dialog.findViewById(R.id.tvHint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("Your text is kept for 7 days", hint.getText().toString());
        assertEquals("Leave", ((TextView) dialog.findViewById(R.id.tvRightBtn)).getText().toString());

        dialog.findViewById(R.id.tvRightBtn).performClick();
        // Confirm calls only the confirm listener and then dismisses the dialog.
        assertEquals("[confirm]", taps.toString());
        assertFalse(dialog.isShowing());

        // The second dialog shares the taps list; its left button runs the cancel listener, which
        // appends after the earlier confirm.
        CommonDialog other = new CommonDialog(activity).setTitle("Delete?").setCommonDialogCancelClickListener(() -> taps.add("cancel"));
        other.show();
        other.findViewById(R.id.tvLeftBtn).performClick();
        assertEquals("[confirm, cancel]", taps.toString());
    }

    @Test
    public void aSingleButtonDialogHasNoCancelAndNoHintWhenNoneIsGiven() {
        // setSingleButton(true) hides the left button and the line between the buttons; without
        // setHint the hint stays gone.
        CommonDialog dialog = new CommonDialog(activity).setTitle("Saved").setSingleButton(true);
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.tvLeftBtn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.gapLine).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvHint).getVisibility());
    }

    @Test
    public void theOptionsSheetAnswersEachOptionAndHidesTheGoneOnes() {
        List<Integer> options = new ArrayList<>();
        // setTwoGone(true) hides option two, and options::add records the number each tap reports.
        ThreeOptionsDialog dialog = new ThreeOptionsDialog(activity).setOneText("Take a photo").setTwoGone(true)
                .setOptionClick(options::add);
        dialog.show();
        assertEquals("Take a photo", ((TextView) dialog.findViewById(R.id.tvOne)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvTwo).getVisibility());
        dialog.findViewById(R.id.tvOne).performClick();
        assertFalse(dialog.isShowing());

        // Every option tap dismisses the sheet, so it is shown again before the next click.
        dialog.show();
        dialog.findViewById(R.id.tvThree).performClick();
        dialog.show();
        dialog.findViewById(R.id.tvCancel).performClick();
        // The options report their position, 1 and 3, and cancel reports -1.
        assertEquals("[1, 3, -1]", options.toString());
        assertTrue(!dialog.isShowing());
    }
}
