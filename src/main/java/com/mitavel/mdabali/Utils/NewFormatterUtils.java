/*
 * Formats an amount with comma grouping and exactly two decimals.
 */
package com.mitavel.mdabali.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amount formatting of the bill screens: 1490.5 shows as "1,490.50".
 */
public final class NewFormatterUtils {

    private NewFormatterUtils() {
    }

    public static String formatDecimal(double amount) {
        // US symbols keep a comma and a dot whatever the device locale.
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }
}
