/*
 * Date helpers for travel search parameters, working on yyyyMMdd date strings and HHmm time
 * strings. Range checks go through isValidDateRange, which parses with parseDate and compares with
 * isLaterDateInclusive. The resolve methods first try an explicit start and end, then fall back to
 * dates built from today plus day and night offsets by getDateAfterDays and getDateAfterOffsets.
 * The format methods turn a CalendarDate into display text using string and day-of-week array
 * resources.
 */
package com.telvilia.mobile.domain.travel.common.util;

import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TravelDateUtil {

    public static final String TIME_FORMAT = "HHmm";

    public static final int CALENDAR_DEFAULT_PERIOD = 12;
    public static final int CALENDAR_DEFAULT_SEARCHABLE_PERIOD = 30;

    /**
     * Times must have exactly this length before format parsing, so a three-character time such as
     * 930 fails isValidTimePair.
     */
    private static final int TIME_FORMAT_LENGTH = TIME_FORMAT.length();

    private TravelDateUtil() {
        throw new UnsupportedOperationException();
    }

    public static boolean isLaterDate(String startStr, String endStr) {
        return isLaterDateInclusive(startStr, endStr, false);
    }

    /**
     * Both strings are parsed as yyyyMMdd; an empty or unparsable side gives false. With inclusive
     * set, equal dates also pass, so the same day twice is a valid range.
     */
    public static boolean isLaterDateInclusive(String startStr, String endStr, boolean inclusive) {
        Date start = parseDate(startStr);
        Date end = parseDate(endStr);

        if (start == null || end == null) {
            return false;
        }

        return end.after(start) || (inclusive && end.equals(start));
    }

    /**
     * Steps the start forward one day at a time until it reaches the end, counting each step; a
     * start on or after the end gives 0.
     */
    public static int daysBetween(String startStr, String endStr) {
        Calendar start = CalendarUtil.getCalendar(startStr);
        Calendar end = CalendarUtil.getCalendar(endStr);

        int days = 0;
        while (start.compareTo(end) < 0) {
            start.add(Calendar.DATE, 1);
            days++;
        }
        return days;
    }

    public static Date parseDate(String dateStr) {
        try {
            // Empty input returns null without parsing; a parse failure is logged and also ends in
            // null.
            return StringUtil.isEmpty(dateStr) ? null : new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(dateStr);
        } catch (Exception e) {
            new InternalLogImpl().log(TravelDateUtil.class, e);
        }
        return null;
    }

    public static String formatCalendar(Calendar calendar) {
        return formatDate(calendar.getTime());
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date);
    }

    /**
     * Returns today plus the given number of days as a date string, so "1" gives tomorrow; empty
     * or non-numeric input gives an empty string.
     */
    private static String getDateAfterDays(String days) {
        try {
            if (StringUtil.isEmpty(days)) {
                return "";
            }
            int d = Integer.parseInt(days);
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, d);
            return CalendarUtil.toDateString(tomorrow);
        } catch (Exception e) {
            new InternalLogImpl().log(TravelDateUtil.class, e);
            return "";
        }
    }

    /**
     * Adds days and then nights to today, giving the end of a stay that starts
     * getDateAfterDays(days) later; days "1" and nights "2" give today plus three. Either value
     * empty or non-numeric yields an empty string.
     */
    private static String getDateAfterOffsets(String days, String nights) {
        try {
            if (StringUtil.isAnyEmpty(days, nights)) {
                return "";
            }
            int d = Integer.parseInt(days);
            int n = Integer.parseInt(nights);
            Calendar checkOut = Calendar.getInstance();
            checkOut.add(Calendar.DATE, d);
            checkOut.add(Calendar.DATE, n);
            return CalendarUtil.toDateString(checkOut);
        } catch (Exception e) {
            new InternalLogImpl().log(TravelDateUtil.class, e);
            return "";
        }
    }

    public static String formatDateInBrackets(ResourceWrapper resources, CalendarDate date) {
        if (resources == null || date == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(formatMonthDay(resources, date));
        // The day-of-week array is indexed by getDayOfWeek() minus one, so a day value of 1 picks
        // the array's first entry.
        sb.append(String.format(resources.getString3(R.string.travel_str_in_brackets), resources.getStringArray2(R.array.travel_day_of_week)[date.getDayOfWeek() - 1]));
        return sb.toString();
    }

    public static String formatRentalCarHeader(ResourceWrapper resources, CalendarDate date) {
        if (resources == null || date == null) {
            return "";
        }

        return String.format(
                resources.getString3(R.string.travel_days_date_rental_car_header_format),
                date.getMonth(),
                date.getDay(),
                resources.getStringArray2(R.array.travel_day_of_week)[date.getDayOfWeek() - 1]);
    }

    public static String formatMonthDay(ResourceWrapper resources, CalendarDate date) {
        if (resources == null || date == null) {
            return "";
        }

        return String.format(resources.getString3(R.string.travel_date_string_format), date.getMonth(), date.getDay());
    }

    // Moves the start date by the offset unless the following day would pass the end date.
    private static String clampDateOffset(String startStr, String endStr, int dayOffset) {
        // Two calendars are parsed because Calendar.add changes the instance; tmp holds the day
        // after the moved start. With the end two days after the start, offset 1 gives start plus
        // one, while offset 2 pushes tmp past the end and the end date itself is returned.
        Calendar start = CalendarUtil.getCalendar(startStr);
        Calendar tmp = CalendarUtil.getCalendar(startStr);
        start.add(Calendar.DATE, dayOffset);
        tmp.add(Calendar.DATE, dayOffset + 1);
        if (tmp.compareTo(CalendarUtil.getCalendar(endStr)) <= 0) {
            return CalendarUtil.toDateString(start);
        }
        return endStr;
    }

    public static String formatRelativeDate(ResourceWrapper resources, CalendarDate date) {
        if (resources == null || date == null) {
            return "";
        }

        // All four dates are compared as yyyyMMdd strings, so only the calendar day matters, not
        // the time of day.
        String today = formatCalendar(Calendar.getInstance());
        String tomorrow = TravelTimeUtil.getNextDay(today);
        String dayAfterTomorrow = TravelTimeUtil.getNextDay(tomorrow);
        String current = formatCalendar(date.getCalendar());
        String text = formatRentalCarHeader(resources, date);

        if (today.equals(current)) {
            return resources.getString3(R.string.travel_today) + " " + text;
        }

        if (tomorrow.equals(current)) {
            return resources.getString3(R.string.travel_tomorrow) + " " + text;
        }

        if (dayAfterTomorrow.equals(current)) {
            return resources.getString3(R.string.travel_the_day_after_tomorrow) + " " + text;
        }

        return text;
    }

    /**
     * Both strings must be non-empty valid dates with the end after the start, or on the same day
     * when inclusive is set.
     */
    private static boolean isValidDateRange(String startStr, String endStr, boolean inclusive) {
        return StringUtil.isNotEmpty(startStr)
                && StringUtil.isNotEmpty(endStr)
                && CalendarUtil.isValidDate(startStr)
                && CalendarUtil.isValidDate(endStr)
                && isLaterDateInclusive(startStr, endStr, inclusive);
    }

    /**
     * Both times must be exactly four characters matching HHmm.
     */
    private static boolean isValidTimePair(String startTime, String endTime) {
        return StringUtil.isNotEmpty(startTime)
                && StringUtil.isNotEmpty(endTime)
                && TIME_FORMAT_LENGTH == startTime.length()
                && TIME_FORMAT_LENGTH == endTime.length()
                && CalendarUtil.isValidFormat(startTime, TIME_FORMAT)
                && CalendarUtil.isValidFormat(endTime, TIME_FORMAT);
    }

    public static String resolveDate(String startDateParam, String endDateParam,
                                     String daysParam, String nightsParam) {
        // An offset of -1 makes the resolve return the end date unchanged.
        return resolveDateWithOffset(startDateParam, endDateParam, daysParam, nightsParam, -1);
    }

    public static String resolveDateWithOffset(String startDateParam, String endDateParam,
                                               String daysParam, String nightsParam, int dayOffset) {
        // Explicit dates win when they form a valid range; otherwise the end is derived from the
        // day and night offsets relative to today. A positive offset returns a start shifted by
        // clampDateOffset, and null comes back when neither source gives a valid range.
        if (isValidDateRange(startDateParam, endDateParam, true)) {
            return dayOffset > 0 ? clampDateOffset(startDateParam, endDateParam, dayOffset) : endDateParam;
        }

        String defaultStartDate = getDateAfterDays(daysParam);
        String defaultEndDate = getDateAfterOffsets(daysParam, nightsParam);

        if (isValidDateRange(defaultStartDate, defaultEndDate, true)) {
            return dayOffset > 0 ? clampDateOffset(defaultStartDate, defaultEndDate, dayOffset) : defaultEndDate;
        }

        return null;
    }

    public static String resolveDateOrFallback(String primaryStartParam, String primaryEndParam,
                                               String fallbackStartParam, String fallbackEndParam,
                                               String daysParam, String nightsParam) {
        // The fallback pair is checked first and used when it is a valid range; otherwise the
        // primary pair goes to resolveDate, which can still fall back to the day and night
        // offsets.
        if (isValidDateRange(fallbackStartParam, fallbackEndParam, true)) {
            return resolveDate(fallbackStartParam, fallbackEndParam, daysParam, nightsParam);
        }
        return resolveDate(primaryStartParam, primaryEndParam, daysParam, nightsParam);
    }

    public static String validateDateTime(String startDateStr, String endDateStr,
                                          String startTimeStr, String endTimeStr) {
        if (!isValidDateRange(startDateStr, endDateStr, true)) {
            return null;
        }

        if (!isValidTimePair(startTimeStr, endTimeStr)) {
            return null;
        }

        // String comparison orders the times correctly because both are four digits. An end time
        // earlier than the start time, such as start 1800 and end 0900, is accepted only when the
        // end date is strictly after the start date.
        if (endTimeStr.compareTo(startTimeStr) < 0 && !isValidDateRange(startDateStr, endDateStr, false)) {
            return null;
        }

        return endTimeStr;
    }

    /**
     * Returns the first argument that is non-empty and a valid date, or null when neither is.
     */
    public static String firstValidDate(String firstStr, String firstCopyStr) {
        if (StringUtil.isNotEmpty(firstStr) && CalendarUtil.isValidDate(firstStr)) {
            return firstStr;
        }
        if (StringUtil.isNotEmpty(firstCopyStr) && CalendarUtil.isValidDate(firstCopyStr)) {
            return firstCopyStr;
        }
        return null;
    }

    public static String resolveFirstDate(String primaryStartParam, String primaryEndParam,
                                          String fallbackStartParam, String fallbackEndParam) {
        if (isValidDateRange(primaryStartParam, primaryEndParam, true)) {
            return primaryStartParam;
        }

        // Here the fallback pair is used as offsets, not dates: fallbackStartParam is the days
        // ahead of today and fallbackEndParam the nights.
        String defaultStartDate = getDateAfterDays(fallbackStartParam);
        String defaultEndDate = getDateAfterOffsets(fallbackStartParam, fallbackEndParam);

        if (isValidDateRange(defaultStartDate, defaultEndDate, true)) {
            return defaultStartDate;
        }

        return null;
    }

    public static String resolveDateRangeFallback(String primaryStartParam, String primaryEndParam,
                                                  String fallbackStartParam, String fallbackEndParam,
                                                  String daysParam, String nightsParam) {
        if (isValidDateRange(fallbackStartParam, fallbackEndParam, true)) {
            // The days and nights arguments land in resolveFirstDate's fallback slots, so they act
            // as offsets from today when the chosen pair is not a valid range.
            return resolveFirstDate(fallbackStartParam, fallbackEndParam, daysParam, nightsParam);
        }
        return resolveFirstDate(primaryStartParam, primaryEndParam, daysParam, nightsParam);
    }

    public static String validateFirstTime(String startDateStr, String endDateStr,
                                           String startTimeStr, String endTimeStr) {
        if (!isValidDateRange(startDateStr, endDateStr, true)) {
            return null;
        }

        if (!isValidTimePair(startTimeStr, endTimeStr)) {
            return null;
        }

        if (endTimeStr.compareTo(startTimeStr) < 0 && !isValidDateRange(startDateStr, endDateStr, false)) {
            return null;
        }

        // Same checks as validateDateTime, but the start time is returned.
        return startTimeStr;
    }

    public static String formatSelectedRange(ResourceWrapper resources, CalendarSelectSource calendarSelectSource) {
        if (resources == null || calendarSelectSource == null) {
            return "";
        }

        String startDateString = formatRentalCarHeader(resources, calendarSelectSource.getStart());
        String endDateString = formatRentalCarHeader(resources, calendarSelectSource.getEnd());

        // A time is appended only when present and when formatTime yields text, joined with a
        // space.
        if (calendarSelectSource.getStartTime() != null) {
            String startTimeString = TravelTimeUtil.formatTime(resources,
                    calendarSelectSource.getStartTime().getHour(),
                    calendarSelectSource.getStartTime().getMin());
            startDateString += StringUtil.isEmpty(startTimeString) ? "" : " " + startTimeString;
        }

        if (calendarSelectSource.getEndTime() != null) {
            String endTimeString = TravelTimeUtil.formatTime(resources,
                    calendarSelectSource.getEndTime().getHour(),
                    calendarSelectSource.getEndTime().getMin());
            endDateString += StringUtil.isEmpty(endTimeString) ? "" : " " + endTimeString;
        }

        return String.format(resources.getString3(R.string.travel_dash), startDateString, endDateString);
    }

    public static boolean isDateOutOfRange(String startDateParam, String endDateParam,
                                           String daysParam, String nightsParam,
                                           boolean ignoreTime) {
        String today = formatCalendar(Calendar.getInstance());

        // Out of range when neither the explicit dates nor the offsets are complete.
        if (StringUtil.isAnyEmpty(startDateParam, endDateParam)
                && StringUtil.isAnyEmpty(daysParam, nightsParam)) {
            return true;
        }

        if (StringUtil.isAllNotEmpty(startDateParam, endDateParam)) {
            // With both explicit dates given, only the start is checked: the yyyyMMdd strings are
            // read as integers, so a start before today is out of range, and a non-numeric start
            // reads as 0 and counts as past.
            return (NumberUtil.toInt(today, 0) > NumberUtil.toInt(startDateParam, 0));
        }

        String startFallback = getDateAfterDays(daysParam);
        String endFallback = getDateAfterOffsets(daysParam, nightsParam);

        // Otherwise the offset-based range decides, with ignoreTime passed as the inclusive flag,
        // so a same-day range passes only when ignoreTime is set.
        return !isValidDateRange(startFallback, endFallback, ignoreTime);
    }
}
