/* The support library's ActivityCompat (android.support.v4.app, not served by Maven Central) under its old
 * name, for served binaries built against it (ARouter 1.5.2 starts routed activities with it): AndroidX's
 * class. */
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {

    protected ActivityCompat() {
    }
}
