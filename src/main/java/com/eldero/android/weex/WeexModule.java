/*
 * Base class for Weex modules that can also be looked up as ARouter providers. Its constructor
 * runs ARouter injection on every instance.
 */
package com.eldero.android.weex;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.taobao.weex.common.WXModule;

import com.alibaba.android.arouter.launcher.ARouter;

public class WeexModule extends WXModule implements IProvider {

    public WeexModule() {
       // Runs for every subclass instance, including those Weex creates itself, so Autowired
       // fields in subclasses are filled at construction.
       ARouter.getInstance().inject(this);
    }

    @Override
    public void init(Context context) {
    }
}
