/*
 * Holds only the one flag passed to its constructor, in a public non-final field; it carries no
 * account details.
 */
package com.drabetro.client.event;

/**
 * Posted on EventBus when the signed-in account changed: isLoggedIn true for a user's own sign-in
 * (one-click, third-party, SFB), false for the anonymous session.
 */
public class LoginEvent {
    public boolean isLoggedIn;

    public LoginEvent(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }
}
