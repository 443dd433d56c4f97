/*
 * Holds two static string formatters, one for counts and one for dates.
 */
package com.drabetro.common;

/** Counts as the client shows them: below ten thousand as they are, else in 万 with one decimal (12345 -> 1.2万). */
public class Common {

    public static String friendlyPv(int count) {
        // Counts below ten thousand, negatives included, are printed unchanged.
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Locale.ROOT keeps "." as the decimal mark, and rounding can carry: 99999 gives 9.9999,
        // printed as "10.0万".
        return String.format(java.util.Locale.ROOT, "%.1f万", count / 10000f);
    }

    /** The date in the given pattern (SimpleDateFormat, the device's time zone). */
    public static String dateTimeToStr(java.util.Date date, String pattern) {
        // A new SimpleDateFormat is made per call, so no formatter instance is shared between
        // calls or threads.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(date);
    }
}
