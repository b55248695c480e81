/*
 * Turns URL scheme values for overseas hotel search into usable form values. Dates come from
 * TravelDateUtil's range resolution, with fixed fallbacks based on the current date. Room counts
 * are parsed and validated, and [2] is used when the string is missing or invalid.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.util;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 해외호텔 URL scheme 값 처리 및 검색 폼 날짜/인원 계산 helper.
 */
public class TravelOverseasHotelUrlSchemeValueHelper {

    /**
     * A new list holding a single 2 on each call, so callers can modify it.
     */
    public static List defaultRoomCounts() {
        ArrayList roomCounts = new ArrayList();
        roomCounts.add(2);
        return roomCounts;
    }

    /**
     * Uses the resolved start date when TravelDateUtil returns one; a null result falls back to
     * tomorrowDate.
     */
    public static String resolveCheckInDate(String requestedStartDate, String requestedEndDate, String displayedStartDate, String displayedEndDate) {
        String preferredDate = TravelDateUtil.resolveStartDateRange(requestedStartDate, requestedEndDate, displayedStartDate, displayedEndDate);
        if (preferredDate != null) {
            return preferredDate;
        }
        return tomorrowDate();
    }

    /**
     * Passes an offset of 30 to the range resolution; a null result falls back to
     * dayAfterTomorrowDate.
     */
    public static String resolveCheckOutDate(String requestedStartDate, String requestedEndDate, String displayedStartDate, String displayedEndDate) {
        String fallbackDate = TravelDateUtil.resolveDateRangeWithOffset(requestedStartDate, requestedEndDate, displayedStartDate, displayedEndDate, 30);
        if (fallbackDate != null) {
            return fallbackDate;
        }
        return dayAfterTomorrowDate();
    }

    /**
     * Based on the device's current time when called, formatted by CalendarUtil.formatDate.
     */
    public static String tomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(5, 1);
        return CalendarUtil.formatDate(calendar);
    }

    public static String dayAfterTomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(5, 2);
        return CalendarUtil.formatDate(calendar);
    }

    /**
     * For example, "1,3" gives [1, 3], while "2,4" or "1,1,2,2" gives the default [2].
     */
    public static List parseRoomCounts(String roomCountString) {
        if (isValidRoomCounts(roomCountString)) {
            return TravelOverseasHotelUtil.parseRoomCountList(roomCountString);
        }
        return defaultRoomCounts();
    }

    /**
     * Valid means one to three entries, each from 1 to 3; the string is parsed once here and again
     * by the caller.
     */
    private static boolean isValidRoomCounts(String value) {
        if (StringUtil.isEmpty(value)) {
            return false;
        }

        List<Integer> validCounts = TravelOverseasHotelUtil.parseRoomCountList(value);
        // A string with an unparsable token makes parseRoomCountList return null, which this check
        // treats as invalid.
        if (CollectionUtil.isEmpty(validCounts) || CollectionUtil.size(validCounts) > 3) {
            return false;
        }

        for(Integer count : validCounts) {
            try {
                if (count == null || count <= 0 || count > 3) {
                    return false;
                }
            } catch (Exception e) {
                new InternalLogImpl().log(TravelOverseasHotelUrlSchemeValueHelper.class, e);
                return false;
            }
        }
        return true;
    }
}
