/*
 * Turns a count string into display text; null gives an empty string, and spaces around a number
 * are dropped.
 */
package com.eldero.android.product.common;

/**
 * Counts as a page shows them: up to 9999 as they are, from ten thousand on in 万 with one decimal
 * ("12345" gives "1.2万"); text that is no number is shown as it is.
 */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    public static String format(String count) {
        if (count == null) {
            return "";
        }
        long value;
        try {
            value = Long.parseLong(count.trim());
        } catch (NumberFormatException e) {
            return count;
        }
        if (value < 10000) {
            return String.valueOf(value);
        }
        // Rounds to one decimal: 15000 gives "1.5万" and 99999 gives "10.0万"; Locale.ROOT keeps the
        // decimal point a dot.
        return String.format(java.util.Locale.ROOT, "%.1f万", value / 10000.0);
    }
}
