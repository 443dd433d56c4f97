/*
 * Builds HomeMoreDialog from three channels and a vertical offset, shows it, and reads its grid.
 * The checks cover the adapter count, the channel names rendered in order, and the window's y
 * position.
 */
package com.eldero.android.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.eldero.android.channel.bean.ChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The more-channels dialog: every channel that did not fit in the tab bar, by name. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreDialogTest {

    @Test
    public void listsTheChannelsThatDidNotFit() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ChannelBean> more = new ArrayList<>();
        for (String name : new String[]{"Sports", "Weather", "Jobs"}) {
            ChannelBean channel = new ChannelBean();
            channel.setId("ch-" + name);
            channel.setName(name);
            more.add(channel);
        }
        // The last argument, 120, is the offset that the final assertion finds as the window's y
        // attribute.
        HomeMoreDialog dialog = new HomeMoreDialog(host, more, 120);
        dialog.show();

        GridView grid = dialog.findViewById(R.id.dialog_more_gridview);
        assertEquals(3, grid.getAdapter().getCount());
        // A Robolectric GridView has no children until populateItems builds them from the adapter,
        // so without this texts would find nothing.
        shadowOf(grid).populateItems();
        assertEquals("[Sports, Weather, Jobs]", ModuleScreens.texts(grid).toString());
        assertEquals(120, dialog.getWindow().getAttributes().y);
    }
}
