/*
 * Lets a fragment hand a back press to its children; the boolean result tells the caller whether a
 * child consumed it.
 */
package com.eldero.android.product.rgapp.api;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Hands a back press down to the visible child fragments that handle it ({@link FragmentBackHandler}),
 * the last added first.
 */
public class BackHandlerHelper {

    /**
     * @return true when a child fragment of the given fragment used the back press
     */
    public static boolean handleBackPress(Fragment fragment) {
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        // Walking from the end asks the most recently added child first; null and hidden children
        // are skipped, and the first that returns true ends the walk, so at most one child
        // consumes a press.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child != null && child.isVisible() && child instanceof FragmentBackHandler
                    && ((FragmentBackHandler) child).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
