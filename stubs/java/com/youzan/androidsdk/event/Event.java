/* Stand-in for the Youzan shop SDK (not served by Maven Central; the shop and its sign-in service are not rebuilt): an event the shop
 * page raises, by its name. */
package com.youzan.androidsdk.event;

public abstract class Event {

    public abstract String subscribe();
}
