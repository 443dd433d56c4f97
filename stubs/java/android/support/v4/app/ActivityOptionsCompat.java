/* The support library's ActivityOptionsCompat (android.support.v4.app, not served by Maven Central) under
 * its old name, for served binaries built against it (ARouter 1.5.2's Postcard): AndroidX's class. */
package android.support.v4.app;

/**
 * No factories are declared here, so the inherited ones, such as makeCustomAnimation, build
 * androidx.core.app.ActivityOptionsCompat objects rather than this type, while the support
 * library's own factories return its ActivityOptionsCompat.
 */
public class ActivityOptionsCompat extends androidx.core.app.ActivityOptionsCompat {

    protected ActivityOptionsCompat() {
    }
}
