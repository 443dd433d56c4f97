/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by Maven Central): answers each
 * request with the permissions' current grant state from the package manager; the system's runtime
 * permission dialog is not shown. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class RxPermissions {

    private static final Object TRIGGER = new Object();

    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
    }

    public RxPermissions(Activity activity) {
        this.context = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.getContext();
    }

    /** Emits true when every permission is granted, false otherwise. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(TRIGGER).compose(ensure(permissions));
    }

    public <T> ObservableTransformer<T, Boolean> ensure(String... permissions) {
        return upstream -> upstream.map(trigger -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return false;
                }
            }
            return true;
        });
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        // In this stub, any permission that is not granted counts as revoked. RxPermissions itself
        // returns true only for a permission revoked by device policy, which it checks through
        // PackageManager.isPermissionRevokedByPolicy.
        return !isGranted(permission);
    }
}
