/* AndroidX form of vlayout 1.2.36 (see LayoutHelper): the base of the section layouts. */
package com.alibaba.android.vlayout.layout;

public abstract class BaseLayoutHelper extends MarginLayoutHelper {
}
