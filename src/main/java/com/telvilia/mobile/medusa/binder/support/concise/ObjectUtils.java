/*
 * Reads fields and converts loosely typed values, with each method returning a caller-supplied
 * default, or null, instead of failing when the input has the wrong type or cannot be parsed. The
 * cast methods accept only the exact boxed type. The string methods parse text, and
 * matchedObjectWithKeyValue searches a list of maps for a string entry.
 */
package com.telvilia.mobile.medusa.binder.support.concise;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * 필드 조회 및 타입 변환 함수 모음
 */
public class ObjectUtils {
    @Nullable
    @ServerDrivenApi
    public static Object getFieldOf(@Nullable Object object, @NonNull String fieldName) {
        if (object == null) {
            return null;
        }
        Class<?> clazz = object.getClass();

        try {
            // getDeclaredField searches only the object's own runtime class, so a field inherited
            // from a superclass is not found and null is returned.
            Field field = clazz.getDeclaredField(fieldName);
            // Allows private fields to be read as well.
            field.setAccessible(true);
            return field.get(object);
        } catch (Exception exception) {
            return null;
        }
    }

    @Nullable
    @ServerDrivenApi
    public static String castToString(@Nullable Object value, @Nullable String defaultValue) {
        if (value instanceof String) {
            return (String) value;
        }

        return defaultValue;
    }

    @ServerDrivenApi
    public static int castToInt(@Nullable Object value, int defaultValue) {
        // Only an Integer matches; a Long or Double holding 1 falls back to defaultValue.
        if (value instanceof Integer) {
            return (int) value;
        }

        return defaultValue;
    }

    @ServerDrivenApi
    public static boolean castToBoolean(@Nullable Object value, boolean defaultValue) {
        if (value instanceof Boolean) {
            return (boolean) value;
        }

        return defaultValue;
    }

    @ServerDrivenApi
    public static double castToDouble(@Nullable Object value, double defaultValue) {
        // A Float or Integer is not widened and yields defaultValue.
        if (value instanceof Double) {
            return (double) value;
        }

        return defaultValue;
    }

    @ServerDrivenApi
    public static int stringToInt(@Nullable String value, int defaultValue) {
        // Integer.parseInt throws NumberFormatException on null as well as on text like "12a", so
        // both cases return defaultValue.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException exception) {
            return defaultValue;
        }
    }

    @ServerDrivenApi
    public static long stringToLong(@Nullable String value, long defaultValue) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException exception) {
            return defaultValue;
        }
    }

    @ServerDrivenApi
    public static double stringToDouble(@Nullable String value, double defaultValue) {
        try {
            // Double.parseDouble throws NullPointerException on null, unlike the int and long
            // parsers, which is why this catch is wider.
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException exception) {
            return defaultValue;
        }
    }

    /**
     * Returns the first Map in the list whose propertyName entry is a String equal to value.
     * Non-map elements and non-String entries are skipped, and null is returned when the input is
     * not a List or when nothing matches.
     */
    @Nullable
    @ServerDrivenApi
    public static Object matchedObjectWithKeyValue(@Nullable Object objectList, @NonNull String propertyName, @NonNull String value) {
        if (!(objectList instanceof List)) {
            return null;
        }

        List list = (List) objectList;

        for(Object object : list) {
            if (!(object instanceof Map)) {
                continue;
            }

            Object objectValue = ((Map) object).get(propertyName);
            if (!(objectValue instanceof String)) {
                continue;
            }

            String valueString = (String) objectValue;
            // TextUtils.equals treats two nulls as equal and does not throw on null.
            if (TextUtils.equals(value, valueString)) {
                return object;
            }
        }

        return null;
    }
}
