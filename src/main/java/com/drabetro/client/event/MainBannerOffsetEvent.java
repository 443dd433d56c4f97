/*
 * Wraps one page index, copied as given by the constructor, with no range check.
 */
package com.drabetro.client.event;

/** The page of the main banner that now covers most of it, while it is dragged. */
public class MainBannerOffsetEvent {
    public int position;

    public MainBannerOffsetEvent(int position) {
        this.position = position;
    }
}
