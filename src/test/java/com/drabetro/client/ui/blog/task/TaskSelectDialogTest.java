/*
 * Shows TaskSelectDialog over a bare activity and checks its topic list loaded from
 * "/guzzle/v1/mp/topics". It also checks the keyword search typed into etSearchTask, the empty
 * result with its cancel cross, and that picking a topic answers the callback and dismisses the
 * dialog. The dialog takes the current topic, or null, and a callback that receives the picked
 * TaskEntity. Every test first waits for the four unfiltered topics before searching.
 */
package com.drabetro.client.ui.blog.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.R;
import com.drabetro.client.data.model.TaskEntity;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The topic picker of a blog post: the topics from the server, searched by name, one picked. */
@RunWith(RobolectricTestRunner.class)
public class TaskSelectDialogTest {

    /**
     * Measures and lays out on every call so the rows match the adapter's latest data; the
     * 3000-pixel height holds all four rows.
     */
    private static TextView itemText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void topicsAreListedSearchedAndOnePicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaskEntity current = new TaskEntity();
        current.taskName = "Night market food";
        List<TaskEntity> picked = new ArrayList<>();
        // picked::add collects every topic the dialog answers with.
        TaskSelectDialog dialog = new TaskSelectDialog(activity, current, picked::add);
        dialog.show();

        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertTrue(Idle.until(() -> list.getAdapter().getItemCount() == 4, 5000));
        // Names are shown with a leading "# ", and row 1 is expected to show the current topic's
        // name.
        assertEquals("# Night market food", itemText(list, 1, R.id.tvTaskName).getText().toString());
        // Play times are expected on row 1 but hidden on row 0.
        assertEquals(View.VISIBLE, itemText(list, 1, R.id.tvPlayTimes).getVisibility());
        assertEquals(View.GONE, itemText(list, 0, R.id.tvPlayTimes).getVisibility());

        ((EditText) dialog.findViewById(R.id.etSearchTask)).setText("night");
        // Typing alone starts the search; "night" is expected to leave one topic and to retitle
        // the list with search_result.
        assertTrue(Idle.until(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals(activity.getString(R.string.search_result), ((TextView) dialog.findViewById(R.id.tvTaskTitle)).getText().toString());
        // the last call of this kind: an earlier test's late call may have come after it
        Backend.Request last = Backend.shared().received().stream()
                .filter(request -> request.path.endsWith("/guzzle/v1/mp/topics")).reduce((a, b) -> b).get();
        // The keyword is sent as typed, lower case included.
        assertEquals("night", last.query.get("keyword"));

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Position 0 is the only row of the filtered list.
        adapter.getOnItemClickListener().onItemClick(adapter, list.getChildAt(0), 0);
        assertEquals("River bridges at night", picked.get(0).taskName);
        // Picking a topic also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSearchWithoutResultsShowsNoContentAndTheCrossBringsBackTheTopics() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No current topic, and a callback that ignores the pick.
        TaskSelectDialog dialog = new TaskSelectDialog(activity, null, entity -> { });
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertTrue(Idle.until(() -> list.getAdapter().getItemCount() == 4, 5000));

        ((EditText) dialog.findViewById(R.id.etSearchTask)).setText("Harbour");
        com.drabetro.client.view.loading.LoadingView cover = dialog.findViewById(R.id.loadingView);
        // "Harbour" matches no topic, so the LoadingView covers the list with loading_no_content.
        assertTrue(Idle.until(() -> cover.getVisibility() == View.VISIBLE, 5000));
        assertEquals(activity.getString(R.string.loading_no_content), cover.getMessage().toString());

        dialog.findViewById(R.id.tvSearchCancel).performClick();
        // The cross hides the cover and brings back the four unfiltered topics at once, with no
        // wait.
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aKeywordTypedOnShowsOnlyItsOwnResults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaskSelectDialog dialog = new TaskSelectDialog(activity, null, entity -> { });
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertTrue(Idle.until(() -> list.getAdapter().getItemCount() == 4, 5000));

        // "i" names three topics, "in" only one; the answer for "i" is not the one asked for last
        EditText search = dialog.findViewById(R.id.etSearchTask);
        search.setText("i");
        search.setText("in");
        assertTrue(Idle.until(() -> list.getAdapter().getItemCount() == 1, 5000));
        // Idle.until returning false over 1.5 seconds shows the count stays at one, so the late
        // three-topic answer for "i" never replaces the result for "in".
        assertFalse(Idle.until(() -> list.getAdapter().getItemCount() != 1, 1500));
        // The single topic that matches "in".
        assertEquals("# Spring on the river", itemText(list, 0, R.id.tvTaskName).getText().toString());
    }
}
