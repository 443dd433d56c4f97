/* Stand-in for the Aria downloader (com.arialyy.aria, not served by Maven Central): Aria.download(obj)
 * gives a receiver whose tasks download a URL to a file over HttpURLConnection on a worker thread and
 * report to obj's generated $$DownloadListenerProxy on the main thread; Aria.get gives the settings. */
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {
    private static final AriaManager MANAGER = new AriaManager();

    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }

    public static AriaManager get(Object context) {
        return MANAGER;
    }
}
