package com.drabetro.ctmediacloud.config;

/** The account was signed in elsewhere and this session is no longer valid (login failure). */
public class KickLineEvent {
}
