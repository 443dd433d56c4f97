/*
 * Checks the favourites screen for the logged-in user: one user with favourites sees the list and
 * can open an item, another sees the empty view with its text. Each test saves a user with a uuid
 * and marks that user logged in before building the activity, which loads that user's favourites.
 * Counts leave out the list's header and footer views.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.favorite.activity.FavoriteActivity;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The logged-in user's favourite infos, and the empty view for someone without any. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteScreenTest {

    /**
     * Saves a user with the given uuid and sets the login state by name; the uuid decides whose
     * favourites load.
     */
    private static void logIn(String name, String uuid) {
        UserInfoBean user = new UserInfoBean();
        user.setName(name);
        user.setUuid(uuid);
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        dao.setLoginState(name, UserInfoDao.STATE_LOGIN);
    }

    @Test
    public void showsTheUsersFavouritesAndOpensThePhotoSet() {
        logIn("Reader", "u-1");
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.infolist);
        // Subtracting headers and footers leaves the real item count, here 2.
        Screens.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        // Builds the list rows so their texts can be read.
        shadowOf(list).populateItems();
        // The page title text is searched across the whole window.
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("我的收藏"));
        assertTrue(Screens.texts(list).contains("New bus line to the station"));

        // Adapter position 2 counts the header views, so it is not the third favourite; it opens
        // the photo browser.
        shadowOf(list).performItemClick(2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eldero.android.product.component.photobrowse.PhotoBrowseActivity", started.getComponent().getClassName());
    }

    @Test
    public void someoneWithoutFavouritesSeesTheEmptyView() {
        // This uuid has no favourites in the backend data.
        logIn("Phone reader", "u-2");
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.infolist);
        // The empty view is set once loading ends with nothing, hence the wait.
        Screens.waitFor(() -> list.getEmptyView() != null);
        assertEquals(activity.getString(R.string.favorite_nodata), ((android.widget.TextView) list.getEmptyView()).getText().toString());
    }
}
