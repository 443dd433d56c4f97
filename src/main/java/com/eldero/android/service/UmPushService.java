/*
 * Contract for push messaging. Start-up is split into preInit and relInit, each taking a Context.
 * Aliases are bound and removed by name. Push can be disabled or enabled, with the outcome
 * reported through a callback.
 */
package com.eldero.android.service;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.IUmengCallback;

public interface UmPushService extends IProvider {

    void preInit(Context context);

    void relInit(Context context);

    void onAppStart(Context context);

    void setAlias(Context context, String alias);

    void deleteAlias(Context context, String alias);

    void disable(Context context, IUmengCallback callback);

    void enable(Context context, IUmengCallback callback);

}
