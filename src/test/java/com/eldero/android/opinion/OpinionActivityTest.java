/*
 * Signs a user in, opens the feedback form by route, and presses send with the form filled a
 * little more each time. It checks the validation toasts in order: no content, no contact, then a
 * contact that is rejected. A valid contact then sends the feedback and the form clears, after
 * which a refresh is polled until the list shows the new entry.
 */
package com.eldero.android.opinion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.service.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback: the checks before sending, a feedback sent, and the list that then holds it. */
@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {

    @Test
    public void checksSendsAndListsAFeedback() {
        UserService users = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
        users.initUserDb(RuntimeEnvironment.getApplication());
        UserInfoBean lin = new UserInfoBean();
        lin.setLoginname("lin");
        users.saveUserInfo(lin);

        ARouter.getInstance().build("/opinion/OpinionActivity").navigation();
        Intent intent = ModuleScreens.nextStarted();
        OpinionActivity activity = Robolectric.buildActivity(OpinionActivity.class, intent).setup().get();
        EditText content = activity.findViewById(R.id.et_opinion);
        EditText contact = activity.findViewById(R.id.et_contact);

        // Both fields are empty, and the content check answers first.
        activity.findViewById(R.id.topbar_right_iv).performClick();
        assertEquals(activity.getString(R.string.opinion_contont_error), ShadowToast.getTextOfLatestToast());
        content.setText("The map does not load");
        activity.findViewById(R.id.topbar_right_iv).performClick();
        assertEquals(activity.getString(R.string.opinion_contact_none), ShadowToast.getTextOfLatestToast());
        // With content present, the contact format check is what fails now.
        contact.setText("not a contact");
        activity.findViewById(R.id.topbar_right_iv).performClick();
        assertEquals(activity.getString(R.string.opinion_contact_error), ShadowToast.getTextOfLatestToast());

        contact.setText("lin@example.com");
        activity.findViewById(R.id.topbar_right_iv).performClick();
        // Sending is asynchronous, so the test waits for the success toast before it looks at the
        // form.
        ModuleScreens.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // the form is cleared once the feedback is in
        assertEquals("", content.getText().toString());

        ListView list = activity.findViewById(R.id.infolist);
        // The refresh is requested directly so the list is fetched after the feedback has been
        // stored.
        activity.presenter.requestRefresh();
        ModuleScreens.waitFor(() -> {
            if (list.getAdapter() == null) {
                return false;
            }
            // The shadow ListView has no layout pass, so populateItems builds the item views from
            // the adapter; it is called on each poll because the adapter's data can change between
            // polls.
            shadowOf(list).populateItems();
            // The expected text starts with two ideographic spaces, so the row must show the
            // content with that prefix to match.
            return ModuleScreens.texts(list).contains("　　The map does not load");
        });
    }
}
