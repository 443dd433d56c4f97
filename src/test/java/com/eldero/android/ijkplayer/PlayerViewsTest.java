/*
 * Inflates three generated view bindings with one activity's inflater and checks that each
 * binding's fields are the views found by id in the inflated layout. Only the first binding is
 * attached to a parent; the other two are inflated without one.
 */
package com.eldero.android.ijkplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.eldero.android.biometric.databinding.FingerprintDialogBinding;
import com.eldero.android.ijkplayer.databinding.SimplePlayerView1Binding;
import com.eldero.android.ijkplayer.databinding.SimplePlayerViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player views and the fingerprint dialog view: each layout holds every view its binding asks for. */
@RunWith(RobolectricTestRunner.class)
public class PlayerViewsTest {

    @Test
    public void thePlayerLayoutsBindWithTheirTopBar() {
        // setup runs the activity through create, start and resume, so its inflater and context
        // can back real views.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = host.getLayoutInflater();
        FrameLayout parent = new FrameLayout(host);

        // With attachToParent true, the inflated root becomes the parent's first child, which the
        // next assertion checks by identity.
        SimplePlayerView1Binding live = SimplePlayerView1Binding.inflate(inflater, parent, true);
        assertSame(live.getRoot(), parent.getChildAt(0));
        // playerTopbar is the binding of an included layout, so its root must be the very view
        // found under the player_topbar id.
        assertSame(live.playerTopbar.getRoot(), live.getRoot().findViewById(R.id.player_topbar));
        live.jlivePlayTv.setText("Live now");
        assertEquals("Live now", live.jlivePlayTv.getText().toString());

        // Inflated with no parent, so only the lookup by id is checked, not where the root sits.
        SimplePlayerViewBinding full = SimplePlayerViewBinding.inflate(inflater);
        assertSame(full.videoView, full.getRoot().findViewById(R.id.video_view));

        FingerprintDialogBinding fingerprint = FingerprintDialogBinding.inflate(inflater);
        fingerprint.tvTip.setText("Touch the sensor");
        assertEquals("Touch the sensor", fingerprint.tvTip.getText().toString());
    }
}
