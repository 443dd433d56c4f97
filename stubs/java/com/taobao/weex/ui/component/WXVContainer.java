/* Stand-in for the Weex SDK (not served by Maven Central): a component that holds others. */
package com.taobao.weex.ui.component;

import android.view.ViewGroup;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

import java.util.ArrayList;
import java.util.List;

public abstract class WXVContainer<T extends ViewGroup> extends WXComponent<T> {

    private final List<WXComponent> mChildren = new ArrayList<>();

    public WXVContainer(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public void addChild(WXComponent child) {
        mChildren.add(child);
        if (getHostView() != null && child.getHostView() != null) {
            getHostView().addView(child.getHostView());
        }
    }

    public int childCount() {
        return mChildren.size();
    }

    public WXComponent getChild(int index) {
        return mChildren.get(index);
    }
}
