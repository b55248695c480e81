/*
 * Parses and checks values taken from travel page schemes. validatePositiveNumber and the two list
 * splitters work on raw strings and turn invalid input into null, logging any parse exception. The
 * date and time methods pass straight through to TravelDateUtil with the same arguments.
 */
package com.telvilia.mobile.domain.travel.common.util;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelPageSchemeParserUtil {

    private TravelPageSchemeParserUtil() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Returns the input string unchanged when it parses as an integer above zero, so "3" gives
     * "3", while "0", "-2", "abc" or an empty string give null. Leading or trailing spaces fail
     * the parse.
     */
    @Nullable
    public static String validatePositiveNumber(String value) {
        try {
            if (StringUtil.isEmpty(value)) {
                return null;
            }

            if (Integer.parseInt(value) <= 0) {
                return null;
            }

            return value;
        } catch (Exception e) {
            new InternalLogImpl().log(TravelPageSchemeParserUtil.class, e);
        }
        return null;
    }

    /**
     * The base part only gates the result: when it is not a positive number null is returned,
     * otherwise the list comes from splitting the variant part. For base "2" and variant "5,-1,7"
     * the result is ["5", "7"]; variant "5,x" gives null.
     */
    @Nullable
    public static List<String> parseOptionalList(String basePhrasePart, String variantPhrasePart) {
        try {
            if (validatePositiveNumber(basePhrasePart) == null) {
                return null;
            }

            return splitValidNumbers(variantPhrasePart);
        } catch (Exception e) {
            new InternalLogImpl().log(TravelPageSchemeParserUtil.class, e);
        }
        return null;
    }

    public static String resolveDateOrFallback(String primaryStartParam, String primaryEndParam, String fallbackStartParam, String fallbackEndParam, String daysParam, String nightsParam) {
        return TravelDateUtil.resolveDateOrFallback(primaryStartParam, primaryEndParam, fallbackStartParam, fallbackEndParam, daysParam, nightsParam);
    }

    public static String validateDateTime(String startDateStr, String endDateStr, String startTimeStr, String endTimeStr) {
        return TravelDateUtil.validateDateTime(startDateStr, endDateStr, startTimeStr, endTimeStr);
    }

    public static String firstValidDate(String firstStr, String firstCopyStr) {
        return TravelDateUtil.firstValidDate(firstStr, firstCopyStr);
    }

    public static String resolveDateRangeFallback(String primaryStartParam, String primaryEndParam, String fallbackStartParam, String fallbackEndParam, String daysParam, String nightsParam) {
        return TravelDateUtil.resolveDateRangeFallback(primaryStartParam, primaryEndParam, fallbackStartParam, fallbackEndParam, daysParam, nightsParam);
    }

    public static String validateFirstTime(String startDateStr, String endDateStr, String startTimeStr, String endTimeStr) {
        return TravelDateUtil.validateFirstTime(startDateStr, endDateStr, startTimeStr, endTimeStr);
    }

    // Keeps the non-negative numbers; any token that is not a number discards the whole list.
    private static List<String> splitValidNumbers(String part) {
        if (StringUtil.isEmpty(part)) {
            return null;
        }

        // Tokens are not trimmed, so "5, 7" fails on " 7" and the whole list becomes null.
        String[] tokens = part.split(",");
        List<String> result = new ArrayList<>();

        for (String token : tokens) {
            try {
                if (Integer.parseInt(token) >= 0) {
                    result.add(token);
                }
            } catch (Exception e) {
                new InternalLogImpl().log(TravelPageSchemeParserUtil.class, e);

                return null;
            }
        }

        return result;
    }

    /**
     * Splits on commas and keeps every token as text without checking it. String.split drops
     * trailing empty tokens, so "a,b," gives [a, b] while "a,,b" keeps the empty middle token.
     */
    public static List<String> splitCommaList(String part) {
        if (StringUtil.isEmpty(part)) {
            return null;
        }

        String[] tokens = part.split(",");
        List<String> result = new ArrayList<>();

        for (String token : tokens) {
            try {
                result.add(token);
            } catch (Exception e) {
                new InternalLogImpl().log(TravelPageSchemeParserUtil.class, e);

                return null;
            }
        }

        return result;

    }
}
