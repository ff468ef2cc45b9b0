package com.veldatec.creditmaster.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money as text, rounded half up to 2 decimals, with "." whatever the locale.
 */
public class NumberFormat {

    /**
     * No trailing zeros: 5.0 gives "5", 5.50 gives "5.5", 5.255 gives "5.26".
     */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Always 2 decimals: 5 gives "5.00".
     */
    public static String formatDoubleHasDec(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
