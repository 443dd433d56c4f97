/*
 * Holds the text checks the screens rely on, each safe to call with null. The format checks run
 * precompiled regular expressions against the whole text. The ID card check adds a weighted check
 * digit test. The emoji and password checks scan the text one char at a time. delHTMLTag strips
 * markup and decodes a few entities in a fixed order.
 */
package com.eldero.android.complat;

import java.util.regex.Pattern;

/**
 * The text checks the screens branch on: empty and blank text, phone numbers, e-mail addresses,
 * ID card numbers, emoji and special characters.
 */
public class StringUtils {

    /** 11 digits starting with 1. */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");
    /** 11 digits on the mainland mobile number blocks 13x to 19x. */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");
    /** A mobile number, or a fixed line with optional area code and extension. */
    private static final Pattern PHONE = Pattern.compile("^(1[3-9]\\d{9}|(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?)$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** 15 digits, or 17 digits and a digit or X. */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    /** What a name or password may not hold. */
    private static final Pattern SPECIAL_CHARS = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"\\s-]");
    /**
     * Matches everything from a < to the next >, attributes included.
     */
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]+>");

    private StringUtils() {
    }

    /** Null or no characters. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Null, or only whitespace. */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Null, empty, or only whitespace. */
    public static boolean isBlank(CharSequence s) {
        // toString lets any CharSequence be checked by isSpace.
        return s == null || isSpace(s.toString());
    }

    /** Both null, or equal text. */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        // Comparing lengths first avoids building strings that cannot be equal.
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    public static boolean isMobileSimple(CharSequence input) {
        // "12345678901" passes isMobileSimple but fails isMobile, where the second digit must be 3
        // to 9.
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    public static boolean isMobile(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    public static boolean isMobileNumber(CharSequence input) {
        return isMobile(input);
    }

    /** A mobile or a fixed-line number. */
    public static boolean isPhone(CharSequence input) {
        // For example, "010-12345678-123" and "12345678" both match.
        return input != null && PHONE.matcher(input).matches();
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }

    /**
     * A mainland ID card number: 15 digits, or 18 characters whose last one is the check digit
     * (or X) computed from the first 17.
     */
    public static boolean isIDCard(CharSequence input) {
        // The pattern ensures the first 17 characters are digits, so charAt(i) - '0' below gives
        // their value.
        if (input == null || !ID_CARD.matcher(input).matches()) {
            return false;
        }
        if (input.length() == 15) {
            return true;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (input.charAt(i) - '0') * weights[i];
        }
        // Each digit is multiplied by its weight and the results are summed. The remainder mod 11
        // picks the required last character; for example, a remainder of 2 requires 'X'.
        // toUpperCase also accepts a lowercase x.
        return Character.toUpperCase(input.charAt(17)) == checks[sum % 11];
    }

    /** Whether the text holds an emoji or another character outside the basic plane. */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        // Checks UTF-16 chars one by one, so either half of a surrogate pair marks the text.
        for (int i = 0; i < source.length(); i++) {
            if (isEmojiCharacter(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // True for any char outside the listed ranges. That means the surrogates 0xD800 to 0xDFFF,
        // 0xFFFE, 0xFFFF, and control characters other than tab, line feed and carriage return.
        return !(codePoint == 0x0 || codePoint == 0x9 || codePoint == 0xA || codePoint == 0xD
                || (codePoint >= 0x20 && codePoint <= 0xD7FF)
                || (codePoint >= 0xE000 && codePoint <= 0xFFFD));
    }

    /** Whether the text holds punctuation, a symbol or whitespace. */
    public static boolean containsSpecialChars(String source) {
        // find looks for one match anywhere in the text, so "ab c" is caught by its space and
        // "a-b" by its hyphen.
        return source != null && SPECIAL_CHARS.matcher(source).find();
    }

    /**
     * Whether the text is no fit password: it holds whitespace, an emoji or a character other
     * than ASCII letters, digits and punctuation.
     */
    public static boolean isInvalidText(String source) {
        if (source == null) {
            return true;
        }
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            // 0x20 and below covers space and control characters; 0x7F and above covers DEL and
            // everything outside ASCII, emoji and Chinese included. So "abc!1" passes and "ab c"
            // does not.
            if (c <= 0x20 || c >= 0x7F) {
                return true;
            }
        }
        return false;
    }

    /** The text of an HTML fragment: tags removed, blank lines and surrounding spaces trimmed. */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        // Tags are removed before entities are decoded, so an escaped "&lt;b&gt;" ends up as the
        // literal text "<b>".
        String text = HTML_TAG.matcher(html).replaceAll("");
        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and is not decoded a second time.
        text = text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        // Spaces and tabs before a line break, and all whitespace after it, collapse into one
        // newline: "a \n\n  b" becomes "a\nb".
        return text.replaceAll("[\\t ]*\\r?\\n[\\s]*", "\n").trim();
    }

    /** Same as delHTMLTag, for text that may hold markup. */
    public static String toPlainText(String html) {
        return delHTMLTag(html);
    }
}
