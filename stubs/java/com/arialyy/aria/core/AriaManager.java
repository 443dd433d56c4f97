/* Stand-in for the Aria downloader (not served by Maven Central): holds the download settings. */
package com.arialyy.aria.core;

public class AriaManager {
    private final DownloadConfig downloadConfig = new DownloadConfig();

    public DownloadConfig getDownloadConfig() {
        return downloadConfig;
    }
}
