/*
 * Writes test fixtures into the backend's data objects (modules/cates for categories,
 * component/columnInfos for column infos), hosts a fragment in a fresh FragmentActivity, and reads
 * back the visible text. Tests seed the data first, then host the fragment, then poll with
 * waitFor. shownIn forces a layout so that RecyclerViews bind their rows, and texts is the
 * recursive walk that shownIn and the tests both use.
 */
package com.eldero.android.product.rgrm.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** A test's own category and column infos in the stand-in backend, a host for a page, and what it shows. */
final class RgrmHomeScreens {

    private RgrmHomeScreens() {
    }

    /** A column of the test's own: its id, name and further fields as key, value pairs. */
    static JSONObject column(String id, String name, String... fields) {
        // The true flag gives fastjson's ordered map, so keys keep their insertion order.
        JSONObject column = new JSONObject(true);
        column.put("resourceid", id);
        column.put("resourcename", name);
        // Fields are read in pairs, and the i + 1 bound drops a trailing key that has no value;
        // ("a", "b", "c") puts only a=b.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            column.put(fields[i], fields[i + 1]);
        }
        return column;
    }

    /** Puts a category with the given columns, in this order, into the backend's data ("catescol"). */
    static void category(String cateId, JSONObject... columns) {
        JSONArray resource = new JSONArray();
        // The first entry is the category itself, with its id as its name and an empty parid; a
        // category with no columns is just this entry.
        resource.add(column(cateId, cateId, "parid", ""));
        for (int i = 0; i < columns.length; i++) {
            // Each column gets the category as its parid and an orderid of 1, 2, … by argument
            // position, overwriting any value passed in; the passed objects are changed in place.
            columns[i].put("parid", cateId);
            columns[i].put("orderid", i + 1);
            resource.add(columns[i]);
        }
        JSONObject cate = new JSONObject(true);
        cate.put("resource", resource);
        // put replaces any earlier category with the same id, so calling this again resets that
        // category's columns.
        Backend.shared().data("modules").getJSONObject("cates").put(cateId, cate);
    }

    /** Puts a column's infos ({titleid, titletext, url}) into the backend's data ("columninfolist"). */
    static void infos(String columnId, String[]... items) {
        JSONArray list = new JSONArray();
        for (String[] info : items) {
            JSONObject item = new JSONObject(true);
            item.put("titleid", info[0]);
            item.put("titletext", info[1]);
            // A missing third element gives an empty url; every item gets the same listtype, time,
            // source and read count.
            item.put("url", info.length > 2 ? info[2] : "");
            item.put("listtype", "1");
            item.put("time", "2026-12-14");
            item.put("source", "县融媒体中心");
            item.put("readcount", 5);
            list.add(item);
        }
        // Replaces any list seeded earlier for the same column.
        Backend.shared().data("component").getJSONObject("columnInfos").put(columnId, list);
    }

    static FragmentActivity host(Fragment fragment) {
        // setup() takes the activity through create, start and resume and makes it visible.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist by the time host
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    static void waitFor(BooleanSupplier condition) {
        // The 20-second deadline is counted on the real clock (System.nanoTime), not on
        // Robolectric's.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the main looper's queued tasks before the next check; the 20 ms sleep gives
            // background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only TextViews whose own flag is VISIBLE count, but the children of a hidden group are
        // still walked, because each view checks only itself. Texts come out in depth-first child
        // order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static List<String> shownIn(FragmentActivity host, int id) {
        View view = host.findViewById(id);
        // An id that isn't in the hierarchy gives an empty list rather than null.
        if (view == null) {
            return new ArrayList<>();
        }
        // Forces a 480 by 6000 pixel measure and layout so RecyclerViews create and bind holders
        // for the rows within that height; rows past 6000 stay unbound and their text is missing.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 6000);
        return texts(view);
    }

}
