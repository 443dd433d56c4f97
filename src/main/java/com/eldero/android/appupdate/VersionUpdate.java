/*
 * Version-update service registered under an ARouter path. It forwards each request to a headless
 * VersionUpdateFragment attached to the caller's FragmentManager under TAG. Every request call
 * builds a new lazy holder, sets the fragment's "from" value and then starts either the version
 * check or the Weex flag request. The fragment found under TAG is reused, so repeated requests do
 * not add duplicates.
 */
package com.eldero.android.appupdate;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.service.VersionUpdateService;

@Route(path = "/appupdate/VersionUpdate")
public class VersionUpdate implements VersionUpdateService {

    public static final String TAG = "VersionUpdate";

    @VisibleForTesting
    public Lazy<VersionUpdateFragment> mVersionUpdateFragment;

    @Override
    public void init(Context context) {

    }

    private VersionUpdateFragment getVersionUpdateFragment(@NonNull FragmentManager fragmentManager) {

        VersionUpdateFragment mPermissionsFragment = findVersionUpdateFragment(fragmentManager);

        // A fragment found under TAG is reused. Otherwise a new one is added.
        boolean isNewInstance = mPermissionsFragment == null;

        if (isNewInstance) {
            mPermissionsFragment = new VersionUpdateFragment();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction()
                    .add(mPermissionsFragment, TAG);
            // The commit runs immediately, so the fragment is attached before any request method
            // is called on it. Allowing state loss lets the commit go through even after the host
            // has saved its state.
            fragmentTransaction.commitNowAllowingStateLoss();
        }

        return mPermissionsFragment;
    }

    private VersionUpdateFragment findVersionUpdateFragment(@NonNull FragmentManager fragmentManager) {
        return (VersionUpdateFragment) fragmentManager.findFragmentByTag(TAG);
    }

    @Override
    public void request(FragmentManager fragmentManager) {
        mVersionUpdateFragment = getLazySingleton(fragmentManager);
        // With the plain request, "from" is set to null, so no value from an earlier call carries
        // over.
        mVersionUpdateFragment.get().setFrom(null);
        mVersionUpdateFragment.get().requestVersionUpdate();
    }

    @Override
    public void requestWeex(FragmentManager fragmentManager) {
        mVersionUpdateFragment = getLazySingleton(fragmentManager);
        mVersionUpdateFragment.get().setFrom(null);
        mVersionUpdateFragment.get().requestWeexFlag();
    }

    @Override
    public void request(FragmentManager fragmentManager, String from) {
        mVersionUpdateFragment = getLazySingleton(fragmentManager);
        mVersionUpdateFragment.get().setFrom(from);
        mVersionUpdateFragment.get().requestVersionUpdate();
    }

    @NonNull
    private Lazy<VersionUpdateFragment> getLazySingleton(@NonNull final FragmentManager fragmentManager) {
        return new Lazy<VersionUpdateFragment>() {
            private VersionUpdateFragment rxPermissionsFragment;

            @Override
            public synchronized VersionUpdateFragment get() {
                if (rxPermissionsFragment == null) {
                    rxPermissionsFragment = getVersionUpdateFragment(fragmentManager);
                }
                return rxPermissionsFragment;
            }
        };
    }

    @FunctionalInterface
    public interface Lazy<V> {

        V get();
    }
}
