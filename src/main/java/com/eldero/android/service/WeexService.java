/*
 * An ARouter provider that sets up Weex; it needs the Application, not just any Context.
 */
package com.eldero.android.service;

import android.app.Application;
import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;

public interface WeexService extends IProvider {

    void initWeex(Application context);

}
