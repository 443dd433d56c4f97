/*
 * Drives the agreement tip dialog on a Robolectric host activity. The dialog is built from an
 * AgreementBean, a title and two button callbacks, and its agree button is clicked twice: once
 * with the box unticked and once ticked. Both callbacks add the text they receive to one shared
 * list, so the list shows which buttons answered and in what order.
 */
package com.eldero.android.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eldero.android.bean.AgreementBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The agreement tip: agreeing needs the box ticked first. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTipDialogTest {

    @Test
    public void agreeingNeedsTheBoxTicked() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AgreementBean bean = new AgreementBean();
        // The subtitle later shows this app agreement content, not the tips text.
        bean.setAppAgreementContent("We updated our terms.");
        bean.setAppAgreementTips("Read 《User terms》 again.");
        bean.setUserAgreementName("《User terms》");
        bean.setUserAgreementContent("<p>terms</p>");
        bean.setSecretAgreementName("《Privacy policy》");
        bean.setSecretConfig("<p>privacy</p>");
        List<String> answers = new ArrayList<>();
        AgreementTipDialog dialog = new AgreementTipDialog.Builder(host)
                .setTitle("Terms changed")
                .setAgreement(bean)
                .setNegativeButton("No", (which, text) -> answers.add(text))
                .setPositiveButton("Agree", (which, text) -> answers.add(text))
                .create();
        dialog.show();

        assertEquals("Terms changed", ((TextView) dialog.findViewById(R.id.dialog_tilte_tv)).getText().toString());
        assertEquals("We updated our terms.", ((TextView) dialog.findViewById(R.id.dialog_subtilte_tv)).getText().toString());
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        // While the box is unticked, agree must not call a callback or dismiss the dialog.
        assertTrue(answers.isEmpty() && dialog.isShowing());

        ((CheckBox) dialog.findViewById(R.id.dialog_agree_check)).setChecked(true);
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        // Only the positive callback fired, with its button text. The unticked click added
        // nothing, so the list holds exactly one entry.
        assertEquals("[Agree]", answers.toString());
        assertTrue(!dialog.isShowing());
    }
}
