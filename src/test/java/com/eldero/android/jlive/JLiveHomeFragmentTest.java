/*
 * Hosts the live home fragment in a bare AppCompatActivity and waits until rooms of all three
 * states are shown. It then taps the picture in the live room's list row and checks the intent
 * that tap starts. find walks the view tree depth-first for a shown TextView with the text, and
 * the loop climbs from that view to the row that is a direct child of a RecyclerView.
 */
package com.eldero.android.jlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.complat.SPUtils;
import com.eldero.android.jlive.activity.JLiveHomeFragment;
import com.eldero.android.jlive.liveplay.LivePlayActivity;
import com.eldero.android.jsmc.JsmcScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live home, the fragment the channel tabs give a "直播" column (FragmentFactory), filled from
 * jliveGetIndexSubject: the rooms live now, coming and past; a live room opens the live play screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JLiveHomeFragmentTest {

    @Test
    public void theHomeShowsTheLiveComingAndPastRoomsAndOpensALiveOne() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist under
        // android.R.id.content as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new JLiveHomeFragment()).commitNow();
        View root = host.findViewById(android.R.id.content);
        JsmcScreens.waitUntil(() -> {
            JsmcScreens.layOut(host);
            String shown = String.join("|", JsmcScreens.texts(root));
            return shown.contains("Harbour festival live") && shown.contains("Library talk: old maps") && shown.contains("Spring planting guide");
        });

        // The loop below climbs parents until the current view is a direct child of the
        // RecyclerView, that is, the row itself. rl_picture is then looked up within that one row
        // and not in another room's row.
        View row = find(root, "Harbour festival live");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        JsmcScreens.tap(row.findViewById(R.id.rl_picture));
        // getNextStartedActivity removes and returns the recorded intent, so the tap must have
        // started the activity synchronously.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s-live", next.getStringExtra("subjectId"));
        // The tap also leaves isLiving set in shared preferences; false is the default, so a
        // missing key fails the check.
        assertTrue(SPUtils.init().getBoolean("isLiving", false));
    }

    /** The last visible TextView under root showing exactly text. */
    private static TextView find(View root, String text) {
        TextView found = null;
        // isShown is false when the view or any ancestor is not visible, so hidden copies of the
        // text are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            found = (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Every child is searched, and a later match overwrites an earlier one, so the
                // last match in depth-first order wins. For example, with matches in children 0
                // and 2, child 2's match is returned, and a child's match also replaces the group
                // itself.
                TextView inChild = find(group.getChildAt(i), text);
                if (inChild != null) {
                    found = inChild;
                }
            }
        }
        return found;
    }
}
