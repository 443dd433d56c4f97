/* Stand-in for the Aria downloader (not served by Maven Central): download settings; convertSpeed makes
 * tasks report their speed as a formatted string. */
package com.arialyy.aria.core;

public class DownloadConfig {
    private boolean convertSpeed;

    public DownloadConfig setConvertSpeed(boolean convertSpeed) {
        this.convertSpeed = convertSpeed;
        return this;
    }

    public boolean isConvertSpeed() {
        return convertSpeed;
    }
}
