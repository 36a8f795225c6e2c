/*
 * Spells the number three digits at a time from the right. Each nonzero group's words and scale
 * name are put in front of what the lower groups already gave.
 */
package com.mitavel.mdabali.Utils;

/** Spells a whole number in English words, e.g. 1500 as "one thousand five hundred". */
public class EnglishNumberToWords {
    private static final String[] ONES = {"zero", "one", "two", "three", "four", "five", "six", "seven",
            "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen",
            "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy",
            "eighty", "ninety"};
    private static final String[] GROUPS = {"", " thousand", " million", " billion", " trillion", " quadrillion",
            " quintillion"};

    public static String convert(long number) {
        if (number == 0) {
            return ONES[0];
        }
        if (number < 0) {
            return "minus " + convert(-number);
        }
        String words = "";
        // Example 1500: group 0 has part 500, giving "five hundred"; group 1 has part 1, giving
        // "one thousand five hundred". A long needs at most seven groups, which is the size of
        // GROUPS.
        for (int group = 0; number > 0; group++, number /= 1000) {
            int part = (int) (number % 1000);
            if (part != 0) {
                words = belowThousand(part) + GROUPS[group] + (words.isEmpty() ? "" : " " + words);
            }
        }
        return words;
    }

    private static String belowThousand(int n) {
        String words = n >= 100 ? ONES[n / 100] + " hundred" : "";
        n %= 100;
        if (n == 0) {
            return words;
        }
        // Below twenty the word comes straight from ONES. Otherwise it is tens plus units: 45
        // gives TENS[4] "forty" plus " five", and 40 stays "forty".
        String rest = n < 20 ? ONES[n] : TENS[n / 10] + (n % 10 != 0 ? " " + ONES[n % 10] : "");
        return words.isEmpty() ? rest : words + " " + rest;
    }
}
