/*
 * Plain JUnit checks of the StringUtils predicates for empty text, phone numbers, mail addresses,
 * ID card numbers and disallowed characters, with no Android runtime.
 */
package com.eldero.android.complat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The text checks that screens branch on before they send a form.
 */
public class StringUtilsTest {

    @Test
    public void emptyAndBlankText() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // A single space is not empty; only isSpace treats text made only of whitespace as blank.
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isSpace(" \t\n"));
        // Like isEmpty, isSpace counts null as blank.
        assertTrue(StringUtils.isSpace(null));
        assertFalse(StringUtils.isSpace(" a "));
    }

    @Test
    public void phoneNumbersAndMail() {
        assertTrue(StringUtils.isMobileSimple("13912345678"));
        // The same number with one digit fewer fails.
        assertFalse(StringUtils.isMobileSimple("1391234567"));
        // Eleven digits alone do not satisfy isMobile; this one is rejected.
        assertFalse(StringUtils.isMobile("12912345678"));
        assertTrue(StringUtils.isPhone("0571-88888888"));
        assertTrue(StringUtils.isEmail("reader@county-news.example"));
        assertFalse(StringUtils.isEmail("reader@"));
    }

    @Test
    public void idCardChecksItsCheckDigit() {
        // 11010519491231002 weighs to a check digit of X
        assertTrue(StringUtils.isIDCard("11010519491231002X"));
        // The same seventeen digits ending in 1 fail, because 1 is not the computed check digit.
        assertFalse(StringUtils.isIDCard("110105194912310021"));
        // A fifteen-digit number is accepted as well.
        assertTrue(StringUtils.isIDCard("110105491231002"));
    }

    @Test
    public void emojiAndCharactersAPasswordMayNotHold() {
        assertTrue(StringUtils.containsEmoji("好文\uD83D\uDE00"));
        assertFalse(StringUtils.containsEmoji("好文章!"));
        // A space or Chinese characters make text invalid, while ASCII symbols and digits do not.
        assertTrue(StringUtils.isInvalidText("pass word"));
        assertTrue(StringUtils.isInvalidText("密码123"));
        assertFalse(StringUtils.isInvalidText("Pa$$w0rd"));
        assertTrue(StringUtils.containsSpecialChars("nick name"));
        // containsSpecialChars flags the space but lets Chinese characters and letters through.
        assertFalse(StringUtils.containsSpecialChars("昵称abc"));
    }
}
