package com.drabetro.client.event;

/** The stored user's record changed: screens showing it redraw. */
public class RefreshUserInfoEvent {
}
