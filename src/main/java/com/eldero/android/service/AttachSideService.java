/*
 * An ARouter provider that handles a click on the given View.
 */
package com.eldero.android.service;

import android.view.View;
import com.alibaba.android.arouter.facade.template.IProvider;

public interface AttachSideService extends IProvider {

    void onClick(View view);

}
