/*
 * Builds the channel picker dialog over three channels and drives it by clicks. Clicking a wheel
 * row selects it, tvSure hands the selected index to the listener and closes the dialog, and
 * tvCancel hands nothing on. Both dialogs share the picked list, so its final state shows that
 * only the confirm produced an entry.
 */
package com.drabetro.client.ui.blog.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.client.R;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The channel picker of a blog post: the channels by name, the picked one handed on by "OK" only. */
@RunWith(RobolectricTestRunner.class)
public class ContributeCategoryDialogTest {

    private static ChannelEntity channel(String id, String name) {
        ChannelEntity entity = new ChannelEntity();
        entity.id = id;
        entity.name = name;
        return entity;
    }

    @Test
    public void thePickedChannelIsHandedOnWhenConfirmed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ChannelEntity> channels = new ArrayList<>();
        channels.add(channel("c-1", "Town news"));
        channels.add(channel("c-2", "Sports"));
        channels.add(channel("c-3", "Culture"));
        List<Integer> picked = new ArrayList<>();
        ContributeCategoryDialog dialog = new ContributeCategoryDialog(activity, channels, (index, item) -> picked.add(index));
        dialog.show();

        WheelView wheel = dialog.findViewById(R.id.wheelView);
        // The wheel's first child is the column of rows in list order, so the row at index 2 shows
        // the third channel.
        ViewGroup column = (ViewGroup) wheel.getChildAt(0);
        assertEquals("Culture", ((TextView) column.getChildAt(2)).getText().toString());
        column.getChildAt(2).performClick();
        // Selecting a row alone must not call the listener.
        assertEquals(0, picked.size());

        dialog.findViewById(R.id.tvSure).performClick();
        assertEquals("[2]", picked.toString());
        assertFalse(dialog.isShowing());

        ContributeCategoryDialog other = new ContributeCategoryDialog(activity, channels, (index, item) -> picked.add(index));
        other.show();
        // A second dialog closed by cancel leaves the list with only the entry from the first
        // dialog.
        other.findViewById(R.id.tvCancel).performClick();
        assertEquals("[2]", picked.toString());
    }
}
