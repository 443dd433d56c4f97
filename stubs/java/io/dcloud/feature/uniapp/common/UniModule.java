/* Stand-in for the DCloud uni-app SDK (not served by Maven Central): base class of a native module that the uni-app page calls. */
package io.dcloud.feature.uniapp.common;

public abstract class UniModule {
}
