/*
 * Formats millisecond times as text with SimpleDateFormat, in the default locale and time zone,
 * and reads the full date-time form back. formatTime chooses between a relative phrase and the
 * date by how far back the time lies.
 */
package com.eldero.android.complat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times in milliseconds shown as text, in the formats the screens use.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    public static String formatDate(long millis, String pattern) {
        // A new formatter is made on every call, because SimpleDateFormat instances are not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatDate1(long millis) {
        return formatDate(millis, "yyyy-MM-dd HH:mm");
    }

    /** yyyy-MM-dd */
    public static String formatDate2(long millis) {
        return formatDate(millis, "yyyy-MM-dd");
    }

    /** yyyy-MM-dd HH:mm:ss, the form stringToLong reads back. */
    public static String formatDate4(long millis) {
        return formatDate(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** MM-dd HH:mm */
    public static String formatDate5(long millis) {
        return formatDate(millis, "MM-dd HH:mm");
    }

    /** The time of a yyyy-MM-dd HH:mm:ss text in milliseconds, 0 if it is no such text. */
    public static long stringToLong(String text) {
        try {
            // A null text ends in the NullPointerException caught below, so it returns 0, just
            // like text that does not parse.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * How long ago, as the lists show it: 刚刚 within a minute, N分钟前 within an hour, N小时前
     * within a day, else yyyy-MM-dd.
     */
    public static String formatTime(long millis) {
        long diff = System.currentTimeMillis() - millis;
        // A time in the future gives a negative diff and so also shows "刚刚".
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Integer division rounds down: 150000 ms gives 2, shown as "2分钟前", and 3599999 ms
            // gives 59.
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // From a full day back on, only the date is shown.
        return formatDate2(millis);
    }
}
