package com.mitavel.mdabali.Utils;

/**
 * Swaps ASCII digits and Devanagari digits (U+0966 to U+096F); every other character is kept.
 * A null input gives null.
 */
public class UnicodeUtils {
    private static final char NEPALI_ZERO = '\u0966';

    public static String toNepali(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            out.append(c >= '0' && c <= '9' ? (char) (NEPALI_ZERO + (c - '0')) : c);
        }
        return out.toString();
    }

    public static String toEnglish(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            out.append(c >= NEPALI_ZERO && c <= NEPALI_ZERO + 9 ? (char) ('0' + (c - NEPALI_ZERO)) : c);
        }
        return out.toString();
    }
}
