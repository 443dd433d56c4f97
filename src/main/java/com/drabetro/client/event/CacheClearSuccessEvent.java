package com.drabetro.client.event;

/** The image cache has been cleared (FileCacheUtils.clearGlideCache). */
public class CacheClearSuccessEvent {
}
