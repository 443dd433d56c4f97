/* Stand-in for the Weex SDK (not served by Maven Central): a page embedded in another page. */
package com.taobao.weex.ui.component;

import android.view.ViewGroup;

public interface NestedContainer {

    ViewGroup getViewContainer();

    void renderNewURL(String url);

    void reload();
}
