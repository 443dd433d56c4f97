/*
 * Builds the login screen through a full lifecycle with an ActivityController, then pushes values
 * through a subject bound to the presenter's lifecycle, before and after destroy, to see which
 * values get through.
 */
package com.eldero.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The rules every screen built on BaseActivity rests on, seen on the login screen: the view comes
 * from getBinding, the presenter is attached to the screen before initView, and when the screen
 * is destroyed the presenter lets go of it (so a late answer finds getView() null) and streams
 * bound to the screen's lifecycle stop.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityRulesTest {

    @Test
    public void presenterHoldsTheScreenOnlyWhileItLives() {
        // Backend.shared() is called before the screen is built, so the shared backend already
        // exists when the screen starts.
        Backend.shared();
        ActivityController<RgLoginActivity> controller = Robolectric.buildActivity(RgLoginActivity.class).setup();
        RgLoginActivity activity = controller.get();

        assertNotNull(activity.binding);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The binding's root sits directly in android.R.id.content, showing it is the screen's
        // content view.
        assertSame(activity.binding.getRoot(), content.getChildAt(0));
        assertSame(activity, activity.presenter.getView());
        // The presenter's lifecycle provider is the activity itself, which is what bindUntilEvent
        // below relies on.
        assertSame(activity, activity.presenter.getLifecycle());

        List<String> delivered = new ArrayList<>();
        PublishSubject<String> answers = PublishSubject.create();
        // The stream is cut at ActivityEvent.DESTROY, so values emitted after destroy are dropped.
        answers.compose(activity.presenter.getLifecycle().<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(delivered::add);
        answers.onNext("before");

        // Pause and stop come first, so destroy is reached in the normal order of lifecycle calls.
        controller.pause().stop().destroy();
        answers.onNext("after");

        assertNull(activity.presenter.getView());
        // Only "before" arrived; "after" was emitted once the binding had ended the stream.
        assertEquals(1, delivered.size());
    }
}
