/*
 * Pairs an account id with its new follow state; the constructor only copies both into public,
 * non-final fields.
 */
package com.drabetro.client.event;

/** Posted on EventBus when the user followed a blog account (isFollow) or stopped following it. */
public class AttentionEvent {
    public String id;
    public boolean isFollow;

    public AttentionEvent(String id, boolean isFollow) {
        this.id = id;
        this.isFollow = isFollow;
    }
}
