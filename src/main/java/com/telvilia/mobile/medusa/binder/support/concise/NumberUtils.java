package com.telvilia.mobile.medusa.binder.support.concise;

import androidx.annotation.Nullable;

import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

/**
 * Each method accepts any Number subclass; anything else, including numeric strings and null,
 * yields the default.
 */
public class NumberUtils {
    /**
     * @param value property value
     * @param defaultValue value 가 Number 가 아닌 경우 사용되는 default
     * @return int value of {@code value}
     */
    @ServerDrivenApi
    public static int numberToInt(@Nullable Object value, int defaultValue) {
        if (value instanceof Number) {
            // Truncates toward zero: a Double 3.9 gives 3.
            return ((Number) value).intValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * @param value property value
     * @param defaultValue value 가 Number 가 아닌 경우 사용되는 default
     * @return double value of {@code value}
     */
    @ServerDrivenApi
    public static double numberToDouble(@Nullable Object value, double defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * @param value property value
     * @param defaultValue value 가 Number 가 아닌 경우 사용되는 default
     * @return long value of {@code value}
     */
    @ServerDrivenApi
    public static long numberToLong(@Nullable Object value, long defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * @param value property value
     * @param defaultValue value 가 Number 가 아닌 경우 사용되는 default
     * @return string value of {@code value}
     */
    @ServerDrivenApi
    @Nullable
    public static String numberToString(@Nullable Object value, @Nullable String defaultValue) {
        if (value instanceof Number) {
            // Uses the boxed value's own text: a Double 2.0 gives "2.0", not "2".
            return value.toString();
        } else {
            return defaultValue;
        }
    }
}
