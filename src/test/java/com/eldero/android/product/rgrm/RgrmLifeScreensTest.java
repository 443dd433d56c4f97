/*
 * Puts the LifeFragment of the life-services tab in a bare FragmentActivity and feeds the shared
 * rgrm data one channel with two sections. It checks which sections render as app rows and that
 * tapping an app opens the web view screen with its URL. show attaches the fragment synchronously,
 * and findText walks the view tree for a TextView with an exact text. The channel is removed in
 * finally so the shared data is as before for other tests.
 */
package com.eldero.android.product.rgrm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.lightapp.AppWebviewActivity;
import com.eldero.android.product.rgrm.life.fragment.LifeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The life services tab in a host activity: its sections of light apps from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RgrmLifeScreensTest {

    private static FragmentActivity show(LifeFragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction before returning, so the fragment's views exist when the
        // test looks for the list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Depth-first search in child-index order, returning the first TextView whose whole text
     * equals the given one, or null when none does.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheChannelsSectionsOfAppsAndOpensOne() {
        JSONArray apps = new JSONArray();
        // JSONObject(true) keeps keys in insertion order.
        apps.add(new JSONObject(true).fluentPut("appId", "rr-la-1").fluentPut("name", "公积金查询").fluentPut("url", "http://127.0.0.1/rgrm/gjj.html"));
        apps.add(new JSONObject(true).fluentPut("appId", "rr-la-2").fluentPut("name", "违章查询").fluentPut("url", "http://127.0.0.1/rgrm/wz.html"));
        JSONArray sections = new JSONArray();
        // The first section carries lightApps and is shown; the second has none and, as asserted
        // below, gets no row.
        sections.add(new JSONObject(true).fluentPut("code", "便民服务").fluentPut("description", "3").fluentPut("pageId", "2").fluentPut("lightApps", apps));
        sections.add(new JSONObject(true).fluentPut("code", "不是应用栏目").fluentPut("description", "1"));
        JSONObject channels = Backend.shared().data("rgrm").getJSONObject("lifeChannels");
        // Stored under the channel id the fragment is created with.
        channels.put("rr-life", sections);
        try {
            FragmentActivity host = show(LifeFragment.newInstance("rr-life"));
            RecyclerView list = host.findViewById(R.id.home_rv);
            // the search row, the section's title, its two apps and the band below it
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() == 5);
            // RecyclerView creates child views only on measure and layout, so the list is given a
            // fixed size before getChildAt can reach its rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            // Child 1 is the section title, after the search row at child 0.
            assertEquals("便民服务", ((TextView) list.getChildAt(1).findViewById(R.id.class_tv)).getText().toString());
            TextView app = findText(list, "违章查询");
            org.junit.Assert.assertNotNull(app);
            org.junit.Assert.assertNull(findText(list, "不是应用栏目"));

            RgrmScreens.forgetLastTap();
            // Child 3 is the second app, 违章查询; its tap starts AppWebviewActivity with the app's
            // url in the url extra.
            list.getChildAt(3).findViewById(R.id.life_app_rl).performClick();
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(AppWebviewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("http://127.0.0.1/rgrm/wz.html", started.getStringExtra("url"));
        } finally {
            channels.remove("rr-life");
        }
    }
}
