/*
 * Robolectric tests of MineFragment added into a plain FragmentActivity's content view. The first
 * test saves a user and marks them logged in through UserInfoDao. It then hands the fragment a
 * picked picture as an activity result, checks the uploadheadimg request and the new head URL, and
 * logs out through the confirm dialog. The second test leaves no one logged in, sets the
 * login_type preference to "2", and checks where two entries of the screen send a guest.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eldero.android.backend.Backend;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.mine.MineFragment;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The personal centre: the logged-in user, the avatar upload, logging out, and the login for a guest. */
@RunWith(RobolectricTestRunner.class)
public class ComponentMineScreenTest {

    private static MineFragment show(FragmentActivity activity) {
        MineFragment fragment = new MineFragment();
        // commitNow attaches the fragment at once, and idling the main looper runs what it posts,
        // so its view is filled before the test reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void theLoggedInUserUploadsAnAvatarAndLogsOut() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setName("Mine reader");
        user.setLoginname("head-reader");
        user.setType("1");
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        // The login state is set under the user's name, which is also the name the screen shows.
        dao.setLoginState("Mine reader", UserInfoDao.STATE_LOGIN);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = show(activity);
        View root = fragment.getView();
        assertEquals("Mine reader", ((TextView) root.findViewById(R.id.home_right_user_name)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.home_right_logout).getVisibility());

        // A four-byte file in the app cache is the picked picture; only its file URI is handed to
        // the fragment.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mine-avatar.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        // Request code 2 with RESULT_OK and the file URI is the result this test gives the
        // fragment for the avatar pick.
        fragment.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.waitFor(() -> activity.getString(R.string.uploadhead_success).equals(ShadowToast.getTextOfLatestToast()));
        // The upload is sent under the user's loginname, and the stored head URL contains that
        // same loginname.
        assertTrue(Backend.shared().received().stream().anyMatch(r -> "uploadheadimg".equals(r.interfaceId)
                && "head-reader".equals(r.param("loginname"))));
        assertTrue(dao.getUserInfo().getHeadurl().contains("/component/heads/head-reader-"));

        root.findViewById(R.id.home_right_logout).performClick();
        // Logout asks first; the test presses the positive button of the latest dialog, then idles
        // the looper so the screen updates.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After logout the name field shows the fixed login prompt text, the logout entry is
        // hidden and the DAO reports no login.
        assertEquals("立即登录", ((TextView) root.findViewById(R.id.home_right_user_name)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.home_right_logout).getVisibility());
        assertFalse(dao.isLogin());
    }

    @Test
    public void aGuestIsSentToTheLoginOfTheConfiguredKind() {
        // With login_type "2" a guest is sent to UserCommonLogin.
        SpUtils.getInstance().put("login_type", "2");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = show(activity);
        // For a guest, the subscribe entry starts the login screen.
        fragment.getView().findViewById(R.id.mine_subscribe_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eldero.android.product.component.user.activity.UserCommonLogin", next.getComponent().getClassName());

        // The favourites entry opens FavoriteActivity even for a guest.
        fragment.getView().findViewById(R.id.mine_myfavor_tv).performClick();
        assertEquals("com.eldero.android.product.component.favorite.activity.FavoriteActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
