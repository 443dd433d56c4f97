/*
 * Opens PhotoBrowseActivity in its two modes. From an InfoBean, the photo set is fetched from the
 * Backend and can be collected as a favourite. From a list of picture URLs, only the pictures are
 * shown. Each screen is built from the intent that the static intent helper starts on a throwaway
 * caller activity. The favourite tests depend on login state written through UserInfoDao before
 * the screen opens.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.photobrowse.PhotoBrowseActivity;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The photo browser: an info's photo set from the server, keeping it as a favourite, and a plain album. */
@RunWith(RobolectricTestRunner.class)
public class PhotoBrowseScreenTest {

    /**
     * The info id travels in the bean's title. It is the value the backend records as titleid, so
     * the 402 passed in must match the favourite check below.
     */
    private static PhotoBrowseActivity openInfo(String id) {
        InfoBean info = new InfoBean();
        info.setTitle(id);
        info.setPublishDate("res-4");
        info.setType("4");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoBrowseActivity.intent(caller, info, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The helper only records a start on the caller, so the screen is built from that recorded
        // intent.
        return Robolectric.buildActivity(PhotoBrowseActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePhotoSetOfTheInfo() {
        PhotoBrowseActivity activity = openInfo("402");
        ViewPager pager = activity.findViewById(R.id.picture_viewPager);
        // The set loads asynchronously and the pager holds no pages until the answer arrives, so
        // the counter and texts are read only after both pages exist.
        Screens.waitFor(() -> pager.getAdapter().getCount() == 2);

        // The counter is one-based: position 0 of two pages reads "1/2".
        assertEquals("1/2", text(activity, R.id.picture_count));
        assertEquals("The gate", text(activity, R.id.picture_title));
        assertEquals("Lanterns over the old gate", text(activity, R.id.picture_text));

        // The counter and caption change at once, with no wait, so the page change itself updates
        // them.
        pager.setCurrentItem(1);
        assertEquals("2/2", text(activity, R.id.picture_count));
        assertEquals("Boats with lights", text(activity, R.id.picture_text));
    }

    @Test
    public void aLoggedInUserKeepsThePhotoSetAsFavourite() {
        UserInfoBean user = new UserInfoBean();
        user.setName("Photo fan");
        user.setUuid("u-9");
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        // Login is stored before the screen opens, so a logged-in user is seen when the button is
        // tapped. The user's uuid is what the backend records as userId.
        dao.setLoginState("Photo fan", UserInfoDao.STATE_LOGIN);

        PhotoBrowseActivity activity = openInfo("402");
        Screens.waitFor(() -> ((ViewPager) activity.findViewById(R.id.picture_viewPager)).getAdapter().getCount() == 2);
        activity.findViewById(R.id.picture_collect).performClick();

        // Waits until the backend's favourites hold an entry pairing uuid u-9 with info 402.
        Screens.waitFor(() -> Backend.shared().data("component").getJSONArray("favorites").stream()
                .anyMatch(f -> "u-9".equals(((JSONObject) f).getString("userId"))
                        && "402".equals(((JSONObject) f).getString("titleid"))));
    }

    @Test
    public void withoutALoginNothingIsCollected() {
        PhotoBrowseActivity activity = openInfo("402");
        Screens.waitFor(() -> ((ViewPager) activity.findViewById(R.id.picture_viewPager)).getAdapter().getCount() == 2);
        // Counts the earlier requests, including the photo-set fetch, so only the requests caused
        // by the tap are checked.
        int calls = Backend.shared().received().size();
        activity.findViewById(R.id.picture_collect).performClick();
        // Runs any work the click posted; without this, a request that was posted but not yet sent
        // would escape the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(Backend.shared().received().stream().skip(calls)
                .noneMatch(r -> "collect".equals(r.interfaceId) || "isCollected".equals(r.interfaceId)));
    }

    @Test
    public void anAlbumShowsItsPicturesWithoutFavouritesOrSharing() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument is the starting index: 1 opens the second of three pictures, so the
        // counter reads "2/3" and the pager sits at item 1.
        PhotoBrowseActivity.intent(caller, new ArrayList<>(Arrays.asList("https://a.example/1.png", "https://a.example/2.png",
                "https://a.example/3.png")), "Album", "Three pictures", 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PhotoBrowseActivity activity = Robolectric.buildActivity(PhotoBrowseActivity.class, intent).setup().get();

        assertEquals("2/3", text(activity, R.id.picture_count));
        assertEquals("Album", text(activity, R.id.picture_title));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.picture_viewPager)).getCurrentItem());
        // An album has no info behind it, so both the favourite and the share actions are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.picture_collect).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.picture_share).getVisibility());
    }
}
