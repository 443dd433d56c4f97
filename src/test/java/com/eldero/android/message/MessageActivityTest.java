/*
 * Signs a user into the local user store, opens the message centre by its route, and builds
 * MessageActivity from the intent that routing produced. The tests wait until the list adapter
 * holds two items, then lay the list out so its rows exist and flatten each row into its texts
 * joined by "|". One test clicks the first row's surface and checks the URL extra of the screen it
 * opens. The other recreates the activity and counts MessageUserFragment instances, so that
 * restoring state does not leave a second list.
 */
package com.eldero.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.message.fragment.MessageUserFragment;
import com.eldero.android.service.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The message centre: the user's own messages in the first tab, and a message with a link opening it. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static List<String> rows(RecyclerView list) {
        // RecyclerView only creates row views during layout, and the 1920 px height sets how many
        // rows are bound; rows below it would not appear in the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Joining a row's texts into one string lets contains() match any part of that row.
            rows.add(String.join("|", ModuleScreens.texts(list.getChildAt(i))));
        }
        return rows;
    }

    private static void signInLin() {
        UserService users = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
        // The user database is set up before saveUserInfo writes the signed-in user to it.
        users.initUserDb(RuntimeEnvironment.getApplication());
        UserInfoBean lin = new UserInfoBean();
        lin.setLoginname("lin");
        users.saveUserInfo(lin);
    }

    @Test
    public void listsTheUsersMessagesAndOpensALink() {
        signInLin();

        ARouter.getInstance().build("/message/MessageActivity").navigation();
        // Takes the intent that navigation() started, so the activity is built with the extras
        // routing put in it.
        Intent intent = ModuleScreens.nextStarted();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        ModuleScreens.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.message_rv);
            // The null checks matter because on the first polls the list or its adapter may not
            // exist yet.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = activity.findViewById(R.id.message_rv);
        List<String> shown = rows(list);
        // only lin's messages, newest first
        assertTrue(shown.toString(), shown.get(0).contains("Your comment was approved"));
        assertTrue(shown.toString(), shown.get(1).contains("Welcome"));

        // The result is dropped, so the intent read after the click comes from a later call.
        ModuleScreens.nextStarted();
        // Lays the list out again so child 0 is a current, positioned row before it is clicked.
        rows(list);
        ((com.daimajia.swipe.SwipeLayout) list.getChildAt(0).findViewById(R.id.message_swipe)).getSurfaceView().performClick();
        Intent web = ModuleScreens.nextStarted();
        assertEquals("https://app.county-news.example/comment/7", web.getStringExtra("url"));
    }

    @Test
    public void aRecreatedMessageCentreHoldsOneListOfTheUsersMessages() {
        signInLin();

        ARouter.getInstance().build("/message/MessageActivity").navigation();
        ActivityController<MessageActivity> controller =
                Robolectric.buildActivity(MessageActivity.class, ModuleScreens.nextStarted()).setup();
        // recreate() tears the activity down and builds it again from saved state; the fragment
        // manager restores its fragments, so creating the list fragment again as well would give
        // two.
        controller.recreate();
        ModuleScreens.waitFor(() -> {
            RecyclerView list = controller.get().findViewById(R.id.message_rv);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });

        int lists = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageUserFragment) {
                lists++;
            }
        }
        assertEquals(1, lists);
    }
}
