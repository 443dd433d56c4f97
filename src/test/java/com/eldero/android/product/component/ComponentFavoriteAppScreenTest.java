/*
 * Robolectric tests of FavoriteAppActivity, opened through its intentActivity helper with a user
 * id. One test adds a kept light app of type "1" for its own user to the backend's component
 * favorites, finds it listed, and checks that a tap starts AppWebviewActivity. The other opens the
 * screen with no user and checks that no inquireCollect request is recorded and that the empty
 * view shows.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.favorite.activity.FavoriteAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user's kept light apps (favourites of type "1"), and opening one. */
@RunWith(RobolectricTestRunner.class)
public class ComponentFavoriteAppScreenTest {

    private static FavoriteAppActivity open(String userId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FavoriteAppActivity.intentActivity(caller, userId);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(FavoriteAppActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheKeptAppsAndOpensOne() {
        // An ordered JSON entry shaped like a stored favourite; userId ties it to the user the
        // screen is opened for, and type "1" marks it as a light app.
        JSONObject kept = new JSONObject(true);
        kept.put("userId", "favorite-app-user");
        kept.put("type", "1");
        kept.put("titleid", "la-parking");
        kept.put("titletext", "Parking spaces");
        kept.put("url", "https://app.county-news.example/apps/parking/index.html");
        Backend.shared().data("component").getJSONArray("favorites").add(kept);

        FavoriteAppActivity activity = open("favorite-app-user");
        RecyclerView apps = activity.findViewById(R.id.favorite_rv);
        Screens.waitFor(() -> apps.getAdapter() != null && apps.getAdapter().getItemCount() == 1);
        // Measured exactly 1080 wide and at most 1920 high, then laid out, so the rows bind before
        // their texts are read.
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        apps.layout(0, 0, 1080, 1920);
        assertTrue(Screens.texts(apps).contains("Parking spaces"));
        assertEquals(View.GONE, activity.findViewById(R.id.nodata_exp).getVisibility());

        apps.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eldero.android.product.component.lightapp.AppWebviewActivity", started.getComponent().getClassName());
    }

    @Test
    public void noUserAsksNothingAndListsNothing() {
        // The backend's record of requests is shared across tests, so the count before opening is
        // kept and only the difference is checked.
        long before = Backend.shared().received().stream().filter(r -> "inquireCollect".equals(r.interfaceId)).count();
        FavoriteAppActivity activity = open(null);
        RecyclerView apps = activity.findViewById(R.id.favorite_rv);
        // The condition is true at once, so nothing is awaited before the checks.
        Screens.waitFor(() -> true);
        assertEquals(0, apps.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata_exp).getVisibility());
        assertEquals(before, Backend.shared().received().stream().filter(r -> "inquireCollect".equals(r.interfaceId)).count());
    }
}
