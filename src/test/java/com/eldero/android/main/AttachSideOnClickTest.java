/*
 * Gets the debug click handler by its route, clicks it with a bare view inside a running activity,
 * and reads the dialog shown last. The dialog's views are laid out, and texts() gathers every
 * TextView's text so the test can check that the four choice labels are there.
 */
package com.eldero.android.main;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.service.AttachSideService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttachSideOnClickTest {

    /**
     * Depth-first, a parent before its children, and it includes views that are hidden.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The debug button's handler (found by its route, as MainActivity injects it) offers the debug choices. */
    @Test
    public void debugButtonOffersTheDebugChoices() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AttachSideService handler = (AttachSideService) ARouter.getInstance().build("/main/AttachSideOnClick").navigation();
        // The view is in no layout; it only gives the handler a View whose context is the running
        // activity.
        View button = new View(activity);
        handler.onClick(button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View decor = sheet.getWindow().getDecorView();
        // Measure and layout come first, so views such as lists that only add children during
        // layout have them before texts() walks the tree.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        List<String> shown = new ArrayList<>();
        texts(decor, shown);
        // containsAll ignores order and any extra labels; on failure, the message prints every
        // text that was found.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("线上调试", "本地调试", "刷新页面", "扫一扫")));
    }
}
