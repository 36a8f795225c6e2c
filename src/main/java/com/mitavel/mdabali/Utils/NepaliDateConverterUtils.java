package com.mitavel.mdabali.Utils;

import com.hornet.dateconverter.DateConverter;

/**
 * The app's Bikram Sambat converter: DateConverter's conversions (a Gregorian date with a month
 * of 1 to 12 in, a Model with a month index of 0 to 11 out), plus the two-digit month the screens
 * print.
 */
public class NepaliDateConverterUtils extends DateConverter {

    /** A month index of 0 to 11, as a Model gives it, as the two-digit month "01" to "12". */
    public static String getNepaliMonth(String monthIndex) {
        return String.format(java.util.Locale.US, "%02d", Integer.parseInt(monthIndex.trim()) + 1);
    }
}
