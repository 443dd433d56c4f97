/* The support library's Fragment (android.support.v4.app, not served by Maven Central) under its old name,
 * for served binaries built against it (ARouter 1.5.2 tests routed fragments against it): AndroidX's class. */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
