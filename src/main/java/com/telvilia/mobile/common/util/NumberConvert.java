/*
 * Coerces loosely typed values into long, double or digit text, returning zero or an empty string
 * instead of throwing on bad input.
 */
package com.telvilia.mobile.common.util;

import com.telvilia.mobile.common.dto.CouMoneyVO;

import java.math.BigDecimal;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class NumberConvert {
    @NotNull
    public static final NumberConvert INSTANCE = new NumberConvert();
    private NumberConvert() {
    }

    /**
     * Numbers narrow through longValue; strings parse via BigDecimal and truncate toward zero, so
     * "12.9" gives 12 and "-2.5" gives -2; a Map is read as the amount of a money object built
     * from it.
     */
    public static final long toLong(Object value) {
        long result;
        if (value instanceof Number) {
            result = ((Number)value).longValue();
        } else {
            if (value instanceof String) {
                try {
                    return (new BigDecimal((String)value)).longValue();
                } catch (NumberFormatException e) {
                }
            } else if (value instanceof Map) {
                Map map = value instanceof Map ? (Map)value : null;
                return CouMoneyVO.Companion.fromMap2(map).amount().longValue();
            }

            // Reached by unparsable strings, null and every type that is not a Number, String or
            // Map.
            result = 0L;
        }

        return result;
    }

    /**
     * Same dispatch as toLong but keeps the fraction; unlike toLong it is an instance method,
     * reached through INSTANCE.
     */
    public final double toDouble(Object value) {
        double result;
        if (value instanceof Number) {
            result = ((Number)value).doubleValue();
        } else {
            if (value instanceof String) {
                try {
                    return (new BigDecimal((String)value)).doubleValue();
                } catch (NumberFormatException e) {
                }
            } else if (value instanceof Map) {
                Map map = value instanceof Map ? (Map)value : null;
                return CouMoneyVO.Companion.fromMap2(map).amount().doubleValue();
            }

            result = 0.0D;
        }

        return result;
    }

    /**
     * A Double is truncated, so 3.7 gives "3"; other Number types use toString; numeric strings
     * drop their fraction; null, unparsable text and maps give "".
     */
    public final String toText(Object value) {
        if (value instanceof Double) {
            return String.valueOf((long)((Number)value).doubleValue());
        } else if (value instanceof Number) {
            return value.toString();
        } else {
            if (value instanceof String) {
                try {
                    return String.valueOf((new BigDecimal((String)value)).longValue());
                } catch (NumberFormatException e) {
                    return "";
                }
            } else {
                return "";
            }
        }
    }
}
