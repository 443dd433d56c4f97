/*
 * The screen is started from a plain intent. The test then waits until the list's adapter holds an
 * entry that comes from the backend's feedback data. listed unwraps a HeaderViewListAdapter, which
 * is what a ListView with headers or footers holds in place of the adapter it was given, and
 * searches OpinionAdapter's data by content. The send test fills both fields and clicks the top
 * bar's right icon. It then checks the toast, the emptied field, the refreshed list, and that a
 * request with interface id uploadfeed carried the contact.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.Idle;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.opinion.OpinionActivity;
import com.eldero.android.product.appproject.opinion.OpinionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 意见反馈 of the older screens: the feedback list from the portal, a feedback sent and the list that
 * then holds it, the characters left, and an emoji taken back out of the text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppprojectOpinionActivityTest {

    private static OpinionActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpinionActivity.class);
        return Robolectric.buildActivity(OpinionActivity.class, intent).setup().get();
    }

    private static boolean listed(OpinionActivity activity, String content) {
        android.widget.ListAdapter adapter = ((android.widget.ListView) activity.findViewById(R.id.infolist)).getAdapter();
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return ((OpinionAdapter) adapter).getData().stream().anyMatch(item -> content.equals(item.getContent()));
    }

    @Test
    public void listsSendsAndListsTheNewFeedback() {
        OpinionActivity activity = start();
        // This entry exists only in the backend's data, so its appearance shows the list request
        // has completed.
        assertTrue(Idle.until(() -> listed(activity, "希望增加夜间模式"), 10000));

        android.widget.EditText content = activity.findViewById(R.id.et_opinion);
        android.widget.EditText contact = activity.findViewById(R.id.et_contact);
        content.setText("旧版反馈：字体太小");
        // The counter shows what is left of the limit: the 9 characters just typed leave 131, so
        // the limit is 140.
        assertEquals("还可以输入131字", ((android.widget.TextView) activity.findViewById(R.id.tv_opinionsize)).getText().toString());
        contact.setText("13900002222");
        activity.findViewById(R.id.topbar_right_iv).performClick();

        assertTrue(Idle.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After a successful send the content field is emptied, while the sent text still reaches
        // the list through the refresh.
        assertEquals("", content.getText().toString());
        assertTrue(Idle.until(() -> listed(activity, "旧版反馈：字体太小"), 10000));
        assertTrue(Backend.shared().received().stream()
                .anyMatch(r -> "uploadfeed".equals(r.interfaceId) && "13900002222".equals(r.param("contact"))));
    }

    @Test
    public void aContactThatIsNoPhoneOrMailIsRefused() {
        OpinionActivity activity = start();
        ((android.widget.EditText) activity.findViewById(R.id.et_opinion)).setText("看不到视频");
        ((android.widget.EditText) activity.findViewById(R.id.et_contact)).setText("qq12345");
        // The contact is neither a phone number nor a mail address, so the send ends in the
        // opinion_contact_error toast.
        activity.findViewById(R.id.topbar_right_iv).performClick();
        assertEquals(activity.getString(R.string.opinion_contact_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmojiIsTakenBackOut() {
        OpinionActivity activity = start();
        android.widget.EditText content = activity.findViewById(R.id.et_opinion);
        content.setText("很好");
        // The two escapes make one emoji as a UTF-16 surrogate pair. Appending it must leave
        // exactly the earlier text and raise the opinion_content_input_error toast.
        content.append("\uD83D\uDE00");
        assertEquals("很好", content.getText().toString());
        assertEquals(activity.getString(R.string.opinion_content_input_error), ShadowToast.getTextOfLatestToast());
    }
}
