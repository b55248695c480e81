/*
 * Validates, compares, shifts and formats yyyyMMdd date strings and HHmm time strings. Most checks
 * go through isValidDateRange, which needs two non-empty, valid dates with the end not before the
 * start, or strictly after it when not inclusive. They also rely on parseDate, which logs input it
 * can't parse and returns null for it. The resolve methods first test a range from the caller. If
 * that range fails, they build one from today plus a day offset and a night count, and they return
 * null when neither range holds.
 */
package com.telvilia.mobile.domain.travel.util;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TravelDateUtil {
    public static final String TIME_FORMAT = "HHmm";
    public static final int CALENDAR_DEFAULT_PERIOD = 12;
    public static final int CALENDAR_DEFAULT_SEARCHABLE_PERIOD = 30;
    /**
     * Equals 4, the length of the HHmm pattern.
     */
    private static final int timeFormatLength = TravelDateUtil.TIME_FORMAT.length();


    public static boolean isAfterDate(String fromDate, String targetDate) {
        return isAfterDateInclusive(fromDate, targetDate, false);
    }

    /**
     * Both strings are parsed as yyyyMMdd, and the result is false if either is empty or can't be
     * parsed. With inclusive set, equal dates also count; isAfterDate passes false, so it needs
     * the target to be strictly later.
     */
    public static boolean isAfterDateInclusive(String fromDate, String targetDate, boolean inclusive) {
        Date from = parseDate(fromDate);
        Date target = parseDate(targetDate);

        boolean result = false;
        if (from != null && target != null) {
            result = target.after(from) || (inclusive && target.equals(from));
        }
        return result;
    }

    /**
     * today is cut back to local midnight and compared as an instant with the parsed target. With
     * isInslusive true, the result is true when the target is at or before that midnight; with
     * false, the target must be strictly before it.
     */
    public static boolean isDateNotBeforeToday(String targetDate, boolean isInslusive) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        Calendar calendar = CalendarUtil.parseCalendar(targetDate);

        return isInslusive ? (today.compareTo(calendar) >= 0) : (today.compareTo(calendar) > 0);
    }

    /**
     * Runs the same midnight comparison as isDateNotBeforeToday, so it returns true for targets at
     * or before today's midnight (inclusive) or strictly before it.
     */
    public static boolean isDateAfterToday(String targetDate, boolean isInslusive) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        Calendar calendar = CalendarUtil.parseCalendar(targetDate);

        return isInslusive ? (today.compareTo(calendar) >= 0) : (today.compareTo(calendar) > 0);
    }


    /**
     * Counts by moving the parsed target forward one day at a time until it is no longer before
     * thisDate, so the cost grows with the gap. A target three days before thisDate gives 3, and a
     * target on or after it gives 0, so the count is never negative.
     */
    public static int countDaysBetween(String targetDate, String thisDate) {
        Calendar calendar = CalendarUtil.parseCalendar(targetDate);
        Calendar calendar1 = CalendarUtil.parseCalendar(thisDate);

        int days = 0;
        while (calendar.compareTo(calendar1) < 0) {
            calendar.add(Calendar.DATE, 1);
            days += 1;
        }

        return days;
    }

    public static String formatCalendarAsDateKey(Calendar calendar) {
        return formatDateKey(calendar.getTime());
    }

    /**
     * A new SimpleDateFormat is made on each call because instances hold parsing state and can't
     * be shared across threads; the default locale is used.
     */
    public static String formatDateKey(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * Adds the integer in str to the current date and formats the result with
     * CalendarUtil.formatCalendar. Empty input gives an empty string, and a non-numeric value is
     * logged and also gives an empty string.
     */
    private static String addDaysFromToday(String str) {
        try {
            String result = "";
            if (!StringUtil.isEmpty(str)) {
                int period = Integer.parseInt(str);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, period);

                result = CalendarUtil.formatCalendar(calendar);
            }

            return result;
        } catch (Exception e) {
            new InternalLogImpl().log(TravelDateUtil.class, e);
        }

        return "";
    }

    /**
     * Moves today forward by both integer offsets in turn, so "3" and "2" give the date five days
     * from now. If either offset is empty or non-numeric, the result is an empty string.
     */
    private static String addDaysTotal(String period1, String period2) {
        try {
            String result = "";
            if (!StringUtil.isAnyEmpty(period1, period2)) {
                int p1 = Integer.parseInt(period1);
                int p2 = Integer.parseInt(period2);
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, p1);
                c.add(Calendar.DATE, p2);

                result = CalendarUtil.formatCalendar(c);
            }

            return result;
        } catch (Exception e) {
            new InternalLogImpl().log(TravelDateUtil.class, e);
        }
        return "";
    }

    /**
     * Fills the header pattern with the month, the day and the weekday name, indexing the array
     * with getDayOfWeek() - 1. A null wrapper or date gives an empty string.
     */
    public static String formatDateWithWeekday(ResourceWrapper rw, CalendarDate date) {
        if (rw == null || date == null) {
            return "";
        }

        return String.format(
                rw.getString(R.string.travel_days_date_rental_car_header_format),
                date.getMonth(),
                date.getDay(),
                rw.getStringArray(R.array.travel_day_of_week)[date.getDayOfWeek() - 1]);
    }

    /**
     * Returns startDate plus nights unless the day after that would pass endDate, in which case
     * endDate itself is returned. With the end five days after the start, nights 2 gives start+2.
     * With the end two days after the start, start+3 is past it, so the end is returned.
     */
    private static String addDaysClamped(String startDate, String endDate, int nights) {
        Calendar checkOut = CalendarUtil.parseCalendar(startDate);
        Calendar checkOutAfter = CalendarUtil.parseCalendar(startDate);

        checkOut.add(Calendar.DATE, nights);
        checkOutAfter.add(Calendar.DATE, nights + 1);
        Calendar searchableDate = CalendarUtil.parseCalendar(endDate);
        return checkOutAfter.compareTo(searchableDate) <= 0
                ? CalendarUtil.formatCalendar(checkOut)
                : endDate;
    }

    /**
     * Uses formatDateWithWeekday for the text and, when the date's yyyyMMdd key matches one built
     * from the current clock, puts today, tomorrow or the day after tomorrow and a space in front
     * of it.
     */
    public static String formatRelativeDateLabel(ResourceWrapper rw, CalendarDate date) {
        if (rw == null || date == null) {
            return "";
        }

        String today = formatCalendarAsDateKey(Calendar.getInstance());
        String tomorrow = TravelTimeUtil.getNextDay(today);
        String tomorrowAfter = TravelTimeUtil.getNextDay(tomorrow);
        String target = formatCalendarAsDateKey(date.getCalendar());
        String targetFormat = formatDateWithWeekday(rw, date);

        String result = targetFormat;

        if (today.equals(target)) {
            result = rw.getString(R.string.travel_today) + " " + targetFormat;
        } else if (tomorrow.equals(target)) {
            result = rw.getString(R.string.travel_tomorrow) + " " + targetFormat;
        } else if (tomorrowAfter.equals(target)) {
            result = rw.getString(R.string.travel_the_day_after_tomorrow) + " " + targetFormat;
        }

        return result;
    }

    public static String resolveDateRange(String targetStartDate,
                                          String targetEndDate,
                                          String validPeriodFromToday,
                                          String nightsTotal) {
        // An offset of -1 makes resolveDateRangeWithOffset skip clamping and return the end date
        // of whichever range is valid.
        return resolveDateRangeWithOffset(targetStartDate, targetEndDate, validPeriodFromToday, nightsTotal, -1);
    }

    /**
     * Uses the given range when its end is on or after its start. Otherwise it builds one from
     * today, with start = today + validPeriodFromToday and end = today + validPeriodFromToday +
     * nightsTotal, so "5" and "2" give today+5 to today+7. A positive offset returns start +
     * offset through addDaysClamped instead of the end. null means neither range is valid, which
     * includes empty or non-numeric period strings.
     */
    public static String resolveDateRangeWithOffset(String targetStartDate,
                                                    String targetEndDate,
                                                    String validPeriodFromToday,
                                                    String nightsTotal,
                                                    int offset) {
        boolean isTargetDateStillValid = isValidDateRange(targetStartDate, targetEndDate, true);

        if (isTargetDateStillValid) {
            return offset > 0 ? addDaysClamped(targetStartDate, targetEndDate, offset) : targetEndDate;
        }

        String newStart = addDaysFromToday(validPeriodFromToday);
        String newEnd = addDaysTotal(validPeriodFromToday, nightsTotal);

        boolean isNewDateStillValid = isValidDateRange(newStart, newEnd, true);

        if (isNewDateStillValid) {
            return offset > 0 ? addDaysClamped(newStart, newEnd, offset) : newEnd;
        }

        return null;
    }

    public static String resolveDateRangeOrDefault(String primaryStartDate,
                                                   String primaryEndDate,
                                                   String secondaryStartDate,
                                                   String secondaryEndDate,
                                                   String duration,
                                                   String nightsTotal) {
        // The secondary range is used only when it is valid; otherwise the primary range goes
        // through the same resolution, including the fallback built from today.
        if (isValidDateRange(secondaryStartDate, secondaryEndDate, true)) {
            return resolveDateRange(secondaryStartDate, secondaryEndDate, duration, nightsTotal);
        } else {
            return resolveDateRange(primaryStartDate, primaryEndDate, duration, nightsTotal);
        }
    }

    /**
     * Returns endTime when the dates form a valid inclusive range and both times are valid HHmm
     * strings, and null otherwise. Because HHmm strings have a fixed width, comparing them as
     * strings orders them by time. An end time of "0100" with a start time of "2200" is therefore
     * allowed only when the end date is strictly after the start date.
     */
    public static String validateEndDate(String startDate, String endDate, String startTime, String endTime) {
        if (!isValidDateRange(startDate, endDate, true)) {
            return null;
        }

        if (!isValidTimeRange(startTime, endTime)) {
            return null;
        }

        if (endTime.compareTo(startTime) < 0 && !isValidDateRange(startDate, endDate, false)) {
            return null;
        }

        return endTime;
    }

    /*
    return validDate else null
     */
    public static String pickValidDate(String date1, String date2) {
        // date1 is checked first, so it is returned whenever both dates are valid.
        if (StringUtil.isNotEmpty(date1) && CalendarUtil.isValidDate(date1)) {
            return date1;
        }
        if (StringUtil.isNotEmpty(date2) && CalendarUtil.isValidDate(date2)) {
            return date2;
        }
        return null;
    }


    /**
     * Same validation and fallback from today as resolveDateRangeWithOffset, but it returns the
     * start of whichever range is valid, with no offset applied.
     */
    public static  String resolveStartDateRange(String targetStartDate,
                                                String targetEndDate,
                                                String validPeriodFromToday,
                                                String nightsTotal) {
        boolean isTargetDateStillValid = isValidDateRange(targetStartDate, targetEndDate, true);

        if (isTargetDateStillValid) {
            return targetStartDate;
        }

        String newStart = addDaysFromToday(validPeriodFromToday);
        String newEnd = addDaysTotal(validPeriodFromToday, nightsTotal);

        boolean isNewDateStillValid = isValidDateRange(newStart, newEnd, true);

        if (isNewDateStillValid) {
            return newStart;
        }

        return null;
    }

    public static String resolveStartDateWithFallback(String primaryStartDate,
                                                      String primaryEndDate,
                                                      String secondaryStartDate,
                                                      String secondaryEndDate,
                                                      String duration,
                                                      String nightsTotal) {
        if (isValidDateRange(secondaryStartDate, secondaryEndDate, true)) {
            return resolveStartDateRange(secondaryStartDate, secondaryEndDate, duration, nightsTotal);
        } else {
            return resolveStartDateRange(primaryStartDate, primaryEndDate, duration, nightsTotal);
        }
    }

    /**
     * Same checks as validateEndDate, but it returns startTime when they pass.
     */
    public static String validateStartDate(String startDate, String endDate, String startTime, String endTime) {
        if (!isValidDateRange(startDate, endDate, true)) {
            return null;
        }

        if (!isValidTimeRange(startTime, endTime)) {
            return null;
        }

        if (endTime.compareTo(startTime) < 0 && !isValidDateRange(startDate, endDate, false)) {
            return null;
        }

        return startTime;
    }

    /**
     * Gives a zero-padded month/day such as 03/07, or null when the input doesn't parse as
     * yyyyMMdd.
     */
    public static String formatShortDate(String dateText) {
        Date date = parseDate(dateText);
        DateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
        return date != null ? simpleDateFormat.format(date) : null;
    }

    // Joins the formatted start and end dates, each followed by its time when one is set.
    public static String formatDateTimeRange(ResourceWrapper rw, CalendarSelectSource source) {
        if (rw == null || source == null) {
            return "";
        }

        String start = formatDateWithWeekday(rw, source.getStart());
        String end = formatDateWithWeekday(rw, source.getEnd());

        // formatHourMinute may return an empty string; this check keeps a stray space off the date
        // in that case.
        if (source.getStartTime() != null) {
            String time = TravelTimeUtil.formatHourMinute(rw, source.getStartTime().getHour(), source.getStartTime().getMin());
            start += (StringUtil.isEmpty(time) ? "" : " " + time);
        }

        if (source.getEndTime() != null) {
            String time = TravelTimeUtil.formatHourMinute(rw, source.getEndTime().getHour(), source.getEndTime().getMin());
            end += (StringUtil.isEmpty(time) ? "" : " " + time);
        }

        return String.format(rw.getString(R.string.travel_dash), start, end);
    }

    /**
     * Returns true when either origin date is missing and either period value is missing. When
     * both origin dates are present, only the check-in is compared: today's yyyyMMdd key is read
     * as an integer and must be greater than the check-in, which works because such keys sort in
     * numeric order. A non-numeric check-in becomes 0 and gives true. In the remaining case, true
     * means the range built from today is not valid under includeStart.
     */
    public static boolean isWithinBookingWindow(String originCheckIn, String originCheckOut,
                                                String validPeriodFromToday,
                                                String nightsTotal,
                                                boolean includeStart) {
        String today = formatCalendarAsDateKey(Calendar.getInstance());

        if (StringUtil.isAnyEmpty(originCheckIn, originCheckOut) &&
                StringUtil.isAnyEmpty(validPeriodFromToday, nightsTotal)) {
            return true;
        }

        if (StringUtil.isAllNotEmpty(originCheckIn, originCheckOut)) {
            return NumberUtil.toInt(today, 0) > NumberUtil.toInt(originCheckIn, 0);
        } else {
            String start = addDaysFromToday(validPeriodFromToday);
            String end = addDaysTotal(validPeriodFromToday, nightsTotal);
            return !isValidDateRange(start, end, includeStart);
        }
    }

    private static boolean isValidDateRange(String start, String end, boolean inclusive) {
        return StringUtil.isNotEmpty(start) && StringUtil.isNotEmpty(end)
                && CalendarUtil.isValidDate(start) && CalendarUtil.isValidDate(end)
                && isAfterDateInclusive(start, end, inclusive);
    }

    /**
     * The length check rejects any string that isn't four characters long before the HHmm pattern
     * is tried.
     */
    private static boolean isValidTimeRange(String start, String end) {
        return StringUtil.isNotEmpty(start) && StringUtil.isNotEmpty(end)
                && timeFormatLength == start.length() && timeFormatLength == end.length()
                && CalendarUtil.isValidDateWithPattern(start, TIME_FORMAT)
                && CalendarUtil.isValidDateWithPattern(end, TIME_FORMAT);
    }

    /**
     * Empty input returns null without logging, and a parse failure is logged and also returns
     * null, so callers can't tell the two cases apart.
     */
    public static Date parseDate(String dateStr) {
        Date date = null;
        try {
            if (StringUtil.isEmpty(dateStr)) {
                return null;
            }

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            date = format.parse(dateStr);
        } catch (Exception e) {
            new InternalLogImpl().log(TravelDateUtil.class, e);
        }
        return date;
    }
}
