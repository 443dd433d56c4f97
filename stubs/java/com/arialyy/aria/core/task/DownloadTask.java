/* Stand-in for the Aria downloader (not served by Maven Central): one download's state, as its
 * listener reads it. */
package com.arialyy.aria.core.task;

import java.util.Locale;

public class DownloadTask {
    private final String url;
    private final String filePath;
    private final boolean convertSpeed;
    private long fileSize;
    private long currentProgress;
    private long speed;

    public DownloadTask(String url, String filePath, boolean convertSpeed) {
        this.url = url;
        this.filePath = filePath;
        this.convertSpeed = convertSpeed;
    }

    public String getKey() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    /** Set by the worker thread of the download. */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /** Set by the worker thread of the download: bytes so far and bytes a second. */
    public void setProgress(long currentProgress, long speed) {
        this.currentProgress = currentProgress;
        this.speed = speed;
    }

    public int getPercent() {
        return fileSize <= 0 ? 0 : (int) (currentProgress * 100 / fileSize);
    }

    public long getSpeed() {
        return speed;
    }

    /** Bytes a second, as "12.34KB/s"; null unless the download config asks for it. */
    public String getConvertSpeed() {
        if (!convertSpeed) {
            return null;
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double value = speed;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s/s", value, units[unit]);
    }
}
