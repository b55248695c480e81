/*
 * Static helpers that format numbers as strings with DecimalFormat or the default-locale
 * NumberFormat, and parse strings into numbers, returning null or a fallback instead of throwing
 * when the text is not a number.
 */
package com.telvilia.mobile.foundation.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtil {

    public static final float EPSILON = 1e-7f;

    public static String formatDecimal(double value, String format) {
        return new DecimalFormat(format).format(value);
    }

    public static String formatWithGrouping(long value) {
        return new DecimalFormat("#,###").format(value);
    }

    public static String formatNumber(int number) {
        return NumberFormat.getNumberInstance().format(number);
    }

    public static String digitsOnly(String target) {
        return target.replaceAll("[^0-9]", "");
    }

    /**
     * Both bounds are inclusive. Math.random() is in [0,1), so the scaled value floors to
     * 0..max-min; min 1 and max 6 give 1 to 6.
     */
    public static int randomInt(int min, int max) {
        return min + (int) (Math.random() * ((max - min) + 1));
    }

    /**
     * Accepts an optional sign followed by digits, e.g. "+12" and "-007" match but "1.5" and " 3"
     * do not. Range is not checked, so digit runs too long for an int still match.
     */
    public static boolean isInteger(String value) {
        if(StringUtil.isEmpty(value)) return false;
        Pattern p = Pattern.compile("[+-]?\\d+");
        Matcher m = p.matcher(value);
        return m.matches();
    }

    public static Double parseDoubleOrNull(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for bad text, so null also
     * gives defaultValue.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Integer parseIntOrNull(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static long parseLongOrDefault(String value, long defaultValue) {
        if(value == null) return defaultValue;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Long parseLongOrNull(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Zero, including -0.0, returns the literal "0". Other values use the default-locale
     * NumberFormat, which keeps at most three fraction digits.
     */
    public static String formatDoubleOrZero(double value) {
        if (value != 0) {
            return NumberFormat.getInstance().format(value);
        }
        return "0";
    }

    /**
     * Unparseable text is logged and leaves "0"; null skips parsing and also gives "0".
     */
    public static String formatIntOrZero(String value) {
        String formattedValue = "0";

        if (value != null) {
            try {
                int number = Integer.parseInt(value);
                formattedValue = NumberFormat.getInstance().format(number);
            } catch (NumberFormatException e) {
                L.d(StringUtil.class.getSimpleName(), e.getMessage(), e);
            }
        }

        return formattedValue;
    }
}
