/* Stand-in for the Skeleton library (com.ethanhua:skeleton, not served by Maven Central): the
   placeholder rows a list shows until its data comes. Only what the app calls. */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    /**
     * The library can also bind plain Views.
     */
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
