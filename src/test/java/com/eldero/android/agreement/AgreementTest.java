/*
 * Tests the agreement pop-up built from an AgreementBean, and the AgreementActivity it leads to.
 * In the dialog, each agreement name in the pop-up text becomes a clickable span; a tap starts the
 * agreement screen with that agreement's name and content as a parcelable. The screen then shows
 * the name in its top bar without the title marks and loads the content into a web view.
 */
package com.eldero.android.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.eldero.android.bean.Agreement;
import com.eldero.android.bean.AgreementBean;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.widget.JmTopBar;

import org.apache.cordova.engine.SystemWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The agreement pop-up, its links to the agreement screen, and that screen. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    /**
     * Both agreement names appear verbatim, marks included, in the pop-up content, and the test
     * expects one link for each.
     */
    private static AgreementBean bean() {
        AgreementBean bean = new AgreementBean();
        bean.setClientPopupTitle("Before you start");
        bean.setPopupContent("Please read 《User terms》 and 《Privacy policy》 first.");
        bean.setUserAgreementName("《User terms》");
        bean.setUserAgreementContent("<p>Be kind in the comments.</p>");
        bean.setSecretAgreementName("《Privacy policy》");
        bean.setSecretConfig("<p>We keep your e-mail only.</p>");
        return bean;
    }

    @Test
    public void thePopUpLinksEachAgreementToItsScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        // Each listener records the button's index and text; the positive button reports 1.
        AgreementDialog dialog = new AgreementDialog.Builder(host)
                .setAgreement(bean())
                .setNegativeButton("Leave", (which, text) -> answers.add(which + ":" + text))
                .setPositiveButton("Agree", (which, text) -> answers.add(which + ":" + text))
                .create();
        dialog.show();

        TextView title = dialog.findViewById(R.id.dialog_tilte_tv);
        TextView message = dialog.findViewById(R.id.dialog_msg_tv);
        assertEquals("Before you start", title.getText().toString());
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        // the second link opens the privacy policy on the agreement screen
        links[1].onClick(message);
        Intent started = ModuleScreens.nextStarted();
        assertEquals(AgreementActivity.class.getName(), started.getComponent().getClassName());
        Agreement agreement = started.getParcelableExtra("agreement");
        // The parcelable still carries the marks around the name; they are removed only on the
        // screen.
        assertEquals("《Privacy policy》", agreement.getAgreementName());

        // The positive tap records exactly one answer and closes the dialog, so the negative
        // listener never runs.
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        assertEquals("[1:Agree]", answers.toString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theScreenShowsTheAgreementWithoutItsTitleMarks() {
        // The screen reads its Agreement parcelable from the extra named "agreement".
        Intent intent = new Intent().putExtra("agreement", new Agreement("《User terms》", "<p>Be kind in the comments.</p>"));
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();

        JmTopBar topBar = activity.findViewById(R.id.top_toolbar);
        // The top bar title drops the 《 》 marks around the name.
        assertEquals("User terms", topBar.getTitle());
        SystemWebView web = activity.findViewById(R.id.privacy_policy_web);
        // Robolectric's shadow keeps the last loadDataWithBaseURL call, and the page must wrap the
        // content in a div whose id is zoom.
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<div id='zoom'"));
        assertTrue(page, page.contains("<p>Be kind in the comments.</p></div>"));
    }
}
