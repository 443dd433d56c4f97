/*
 * Writes a test's categories, channel columns and column infos into the shared backend's data, and
 * reads back what a page shows. The data has to be in place before the page asks for it, so the
 * seeding calls come before host(). host() attaches a fragment with one string argument to a bare
 * FragmentActivity. waitFor polls through Idle and fails the test after 20 s. shownIn lays a view
 * out at 480×6000 and collects the texts of its visible TextViews.
 */
package com.eldero.android.product;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;

import org.junit.Assert;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** A test's own categories, column infos and channels in the stand-in backend, a plain host for a page, and what it shows. */
public final class ColumnPageScreens {

    private ColumnPageScreens() {
    }

    /** Puts a category with columns {id, name}, in this order, into the backend's data ("catescol"). */
    public static void category(String cateId, String[]... columns) {
        JSONArray resource = new JSONArray();
        // The first entry is the category itself, with id and name both cateId and an empty
        // parent.
        resource.add(column(cateId, cateId, ""));
        for (String[] column : columns) {
            JSONObject entry = column(column[0], column[1], cateId);
            // The orderid is resource.size() before the add, so the columns get 1, 2, 3… and the
            // category entry keeps index 0.
            entry.put("orderid", resource.size());
            resource.add(entry);
        }
        // The true argument makes an insertion-ordered JSONObject, so keys come out in the order
        // they were put.
        JSONObject cate = new JSONObject(true);
        cate.put("resource", resource);
        // put replaces any category stored earlier under the same id.
        Backend.shared().data("modules").getJSONObject("cates").put(cateId, cate);
    }

    /** Puts a channel's columns, named in this order, into the backend's data ("chancatescol"). */
    public static void channel(String channelId, String... names) {
        JSONArray columns = new JSONArray();
        for (String name : names) {
            // Column ids are channelId + "-" + name, so channel "c1" with column "News" gives
            // "c1-News", and a repeated name gives a repeated id.
            JSONObject entry = column(channelId + "-" + name, name, channelId);
            // Counts from 1, the same as the category columns: the first name gets orderid 0 + 1 =
            // 1.
            entry.put("orderid", columns.size() + 1);
            columns.add(entry);
        }
        Backend.shared().data("componentchannels").getJSONObject("channelColumns").put(channelId, columns);
    }

    private static JSONObject column(String id, String name, String parId) {
        JSONObject column = new JSONObject(true);
        column.put("resourceid", id);
        column.put("resourcename", name);
        // Every column gets commontype "1" and its parent id.
        column.put("commontype", "1");
        column.put("parid", parId);
        return column;
    }

    /** Puts a column's infos ({titleid, titletext}) into the backend's data ("columninfolist"). */
    public static void infos(String columnId, String[]... items) {
        JSONArray list = new JSONArray();
        for (String[] info : items) {
            JSONObject item = new JSONObject(true);
            item.put("titleid", info[0]);
            item.put("titletext", info[1]);
            // Every info gets the same listtype, time and read count; only the title id and the
            // text vary.
            item.put("listtype", "1");
            item.put("time", "2026-12-14");
            item.put("readcount", 5);
            list.add(item);
        }
        // Replaces any info list stored earlier for this column.
        Backend.shared().data("component").getJSONObject("columnInfos").put(columnId, list);
    }

    /** The fragment with the one argument key = value, added to a plain activity. */
    public static FragmentActivity host(Fragment fragment, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        // Replaces any arguments the fragment already had.
        fragment.setArguments(bundle);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // android.R.id.content is the activity's own content frame, so no layout is needed, and
        // commitNow makes the fragment's view exist on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // Passes once the condition holds; otherwise the assertion fails with "timed out".
        Assert.assertTrue("timed out", Idle.until(condition, 20000));
    }

    public static List<String> shownIn(FragmentActivity host, int id) {
        return shownIn(host.getWindow().getDecorView(), id);
    }

    /** The texts of the shown TextViews under the view with id (laid out first), in layout order. */
    public static List<String> shownIn(View root, int id) {
        View view = root.findViewById(id);
        List<String> texts = new ArrayList<>();
        // An id that is not found gives an empty list, not an error.
        if (view != null) {
            // The 6000 px height lets a long list lay out many rows at a width of 480.
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 6000);
            collect(view, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // INVISIBLE and GONE views are skipped together with their whole subtree; empty texts of
        // visible views are still added.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
