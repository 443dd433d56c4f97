/*
 * Reads sex and age from an identity number; both public methods first pass it through isValid and
 * return "" when it fails.
 */
package com.eldero.android.jmuba.utils;

import java.util.Calendar;

/**
 * 根据身份证号获取性别和年龄
 * An 18-digit id holds the birth date in digits 7-14 and the sex in digit 17 (odd: male); a 15-digit
 * id holds the date as yyMMdd in digits 7-12 (19yy) and the sex in its last digit. An id of another
 * form gives "".
 */
public class SexAgeUtils {

    public static String getSex(String cardId) {
        if (!isValid(cardId)) {
            return "";
        }
        char sexDigit = cardId.length() == 18 ? cardId.charAt(16) : cardId.charAt(14);
        // Subtracting '0' turns the digit into 0-9: '7' gives 7, which is odd, so 男; '4' gives 4,
        // so 女.
        return (sexDigit - '0') % 2 == 1 ? "男" : "女";
    }

    public static String getAge(String cardId) {
        if (!isValid(cardId)) {
            return "";
        }
        int year;
        int month;
        int day;
        if (cardId.length() == 18) {
            year = Integer.parseInt(cardId.substring(6, 10));
            month = Integer.parseInt(cardId.substring(10, 12));
            day = Integer.parseInt(cardId.substring(12, 14));
        } else {
            year = 1900 + Integer.parseInt(cardId.substring(6, 8));
            month = Integer.parseInt(cardId.substring(8, 10));
            day = Integer.parseInt(cardId.substring(10, 12));
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        // Counts one year less until the birthday is reached: birth month 6 day 15, today month 6
        // day 10, with a year difference of 24, gives 23.
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        // A birth date later than today gives a negative age, which is returned as "".
        return age < 0 ? "" : String.valueOf(age);
    }

    private static boolean isValid(String cardId) {
        if (cardId == null) {
            return false;
        }
        if (cardId.length() == 18) {
            // Only the first 17 characters must be digits, so a last character such as X is
            // accepted.
            return cardId.substring(0, 17).matches("\\d{17}");
        }
        return cardId.length() == 15 && cardId.matches("\\d{15}");
    }
}
