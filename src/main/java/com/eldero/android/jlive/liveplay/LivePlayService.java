/*
 * ARouter provider interface whose one added method sets up the live database.
 */
package com.eldero.android.jlive.liveplay;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LivePlayService extends IProvider {

    void initLiveDb(Context context);
}
