/*
 * Contract for version checks, each given a FragmentManager. One overload adds a from string, and
 * requestWeex is a separate entry.
 */
package com.eldero.android.service;

import androidx.fragment.app.FragmentManager;
import com.alibaba.android.arouter.facade.template.IProvider;

public interface VersionUpdateService extends IProvider {

    void request(FragmentManager fragmentManager);

    void requestWeex(FragmentManager fragmentManager);

    void request(FragmentManager fragmentManager, String from);

}
