/*
 * Formats times for recorded files: a millisecond timestamp string for file names and a rounded
 * count of seconds.
 */
package com.eldero.android.widget.audioRecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录音、上传文件用到的时间工具
 */
public class AudioTimeUtils {

    /**
     * 当前时间戳，用作文件名，如 20240101120000123
     */
    public static String getTimestamp() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * 毫秒转为秒（四舍五入），如 1500 得 "2"
     */
    public static String convertMilliSecondToSecond(int milliSecond) {
        // Rounds half up, so for example 1499 gives "1".
        return String.valueOf(Math.round(milliSecond / 1000f));
    }
}
