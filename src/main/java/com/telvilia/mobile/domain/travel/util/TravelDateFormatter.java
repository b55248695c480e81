/*
 * Builds display strings for travel dates and lodging stays from date strings, Android resources
 * and the current clock. Inputs are parsed with CalendarUtil.parseCalendar, turned into yyyyMMdd
 * keys through TravelDateUtil, and then compared as plain strings with keys for today, tomorrow
 * and the day after. Relative labels therefore depend on the device clock and default time zone at
 * the moment of the call. Where a relative label applies, it is followed by this class's M/d
 * formatter; other dates go to the DaysUtil formatters.
 */
package com.telvilia.mobile.domain.travel.util;

import android.content.Context;
import android.content.res.Resources;

import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelTargetDateTimeSource;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.Calendar;
import java.util.Locale;

public final class TravelDateFormatter {

    /**
     * Formats a stay through the lodging resource pattern, whose three arguments are the start
     * text, the end text and the day period from TravelTimeUtil.calculatePeriod. With no end date
     * it formats the start alone. If showRelativeDay is set in that case, it returns only the
     * relative prefix for the start, which is an empty string unless the raw start string equals
     * the yyyyMMdd key for today, tomorrow or the day after.
     */
    public static String formatLodgingDateRange(Context context, TravelTargetDateTimeSource dateTimeSource,
                                                boolean isWeekDay, boolean showRelativeDay) {
        if (StringUtil.isEmpty(dateTimeSource.getEndDate())) {
            String text = "";
            // isWeekDay picks the formatter that includes the weekday name; both branches turn the
            // start into a yyyyMMdd key through parseCalendar before DaysUtil formats it.
            if (isWeekDay) {
                return showRelativeDay
                        ? getRelativeDayPrefix(context, dateTimeSource.getStartDate())
                        : text + String.format(context.getString(R.string.travel_dash_slash_lodging_start_only),
                        DaysUtil.formatMonthDayWithWeekday(
                                context.getResources(),
                                TravelDateUtil.formatCalendarAsDateKey(CalendarUtil.parseCalendar(dateTimeSource.getStartDate()))));
            }

            return showRelativeDay
                    ? getRelativeDayPrefix(context, dateTimeSource.getStartDate())
                    : text + String.format(context.getString(R.string.travel_dash_slash_lodging_start_only),
                    DaysUtil.formatMonthDay(context.getResources(),
                            TravelDateUtil.formatCalendarAsDateKey(CalendarUtil.parseCalendar(dateTimeSource.getStartDate()))));
        }

        String startDate = TravelDateUtil.formatCalendarAsDateKey(CalendarUtil.parseCalendar(dateTimeSource.getStartDate()));
        String endDate = TravelDateUtil.formatCalendarAsDateKey(CalendarUtil.parseCalendar(dateTimeSource.getEndDate()));

        // Keys are rebuilt from the clock on each call; getNextDay steps one day forward from a
        // key, so tomorrowAfter is two days after today.
        String today = TravelDateUtil.formatCalendarAsDateKey(Calendar.getInstance());
        String tomorrow = TravelTimeUtil.getNextDay(today);
        String tomorrowAfter = TravelTimeUtil.getNextDay(tomorrow);

        // Relative labels are used only for a one-day stay that starts today or tomorrow. A stay
        // from today to the day after tomorrow matches neither pair and falls through to the plain
        // formats below.
        if (showRelativeDay && today.equals(startDate) && tomorrow.equals(endDate)) {
            return String.format(
                    context.getString(R.string.travel_dash_slash_lodging),
                    context.getResources().getString(R.string.travel_today)
                            + " " + formatMonthDay(context.getResources(), startDate, isWeekDay),
                    context.getResources().getString(R.string.travel_tomorrow)
                            + " " + formatMonthDay(context.getResources(), endDate, isWeekDay),
                    TravelTimeUtil.calculatePeriod(TimePeriodType.DAY, startDate, endDate)
            );
        } else if (showRelativeDay && tomorrow.equals(startDate) && tomorrowAfter.equals(endDate)) {
            return String.format(
                    context.getString(R.string.travel_dash_slash_lodging),
                    context.getResources().getString(R.string.travel_tomorrow)
                            + " " + formatMonthDay(context.getResources(), startDate, isWeekDay),
                    context.getResources().getString(R.string.travel_the_day_after_tomorrow)
                            + " " + formatMonthDay(context.getResources(), endDate, isWeekDay),
                    TravelTimeUtil.calculatePeriod(TimePeriodType.DAY, startDate, endDate)
            );
        }
        // Without relative labels, the DaysUtil formatters are used rather than the local
        // formatMonthDay used by the branches above.
        if (isWeekDay) {
            return String.format(
                    context.getString(R.string.travel_dash_slash_lodging),
                    DaysUtil.formatMonthDayWithWeekday(context.getResources(), startDate),
                    DaysUtil.formatMonthDayWithWeekday(context.getResources(), endDate),
                    TravelTimeUtil.calculatePeriod(TimePeriodType.DAY, startDate, endDate)
            );
        }
        return String.format(
                context.getString(R.string.travel_dash_slash_lodging),
                DaysUtil.formatMonthDay(context.getResources(), startDate),
                DaysUtil.formatMonthDay(context.getResources(), endDate),
                TravelTimeUtil.calculatePeriod(TimePeriodType.DAY, startDate, endDate)
        );
    }

    public static String formatDateWithTimeFromContext(Context context, String date, String time, boolean withDayOfTheWeek) {
        return formatDateWithTime(context.getResources(), date, time, withDayOfTheWeek);
    }

    /**
     * Appends the formatted time after " / " only when date is non-null and time is non-empty. The
     * date part never gets a relative label, because formatDate passes showRelativeDay as false.
     */
    public static String formatDateWithTime(Resources resources, String date, String time, boolean withDayOfTheWeek) {
        String dateFormatStr = formatDate(resources, date, withDayOfTheWeek);

        if (date != null && StringUtil.isNotEmpty(time)) {
            String timeFormatStr = TravelTimeUtil.formatTime(resources, time);
            return dateFormatStr + " / " + timeFormatStr;
        } else {
            return dateFormatStr;
        }
    }

    public static String formatDateOrSelect(Resources resources, String date, boolean withDayOfWeek) {
        if (StringUtil.isEmpty(date)) {
            // The placeholder comes from the travel module's R class, not from the common R
            // imported above.
            return resources.getString(com.telvilia.mobile.domain.travel.R.string.travel_select_date);
        } else {
            return formatDate(resources, date, withDayOfWeek);
        }
    }

    /**
     * Builds month/day without zero padding through %d, so month 3 and day 7 give 3/7, with the
     * weekday name in parentheses when requested. Returns an empty string when resources is null
     * or CalendarDate.create yields null. The weekday array is indexed with getDayOfWeek() - 1, so
     * a value of 1 selects the first entry.
     */
    public static String formatMonthDay(Resources resources, String date, boolean isWithDayOfTheWeek) {
        CalendarDate calendarDate = CalendarDate.create(date);
        if (resources == null || calendarDate == null) {
            return "";
        }
        return isWithDayOfTheWeek
                ? String.format(Locale.getDefault(), "%1$d/%2$d(%3$s)",
                calendarDate.getMonth(),
                calendarDate.getDay(),
                resources.getStringArray(R.array.travel_day_of_week)[calendarDate.getDayOfWeek() - 1])
                : String.format(Locale.getDefault(), "%1$d/%2$d", calendarDate.getMonth(), calendarDate.getDay());
    }

    public static String formatDate(Resources resources, String date, boolean isWithDayOfTheWeek) {
        return formatRelativeDate(resources, date, isWithDayOfTheWeek, false);
    }

    /**
     * Turns the input into a yyyyMMdd key first, so relative matching compares calendar days, not
     * times. With showRelativeDay set, today, tomorrow and the day after get the label, a space
     * and then formatMonthDay. Every other case, and any call with the flag off, uses DaysUtil.
     */
    public static String formatRelativeDate(Resources resources, String date, boolean isWithDayOfTheWeek, boolean showRelativeDay) {
        String formatDateKey = TravelDateUtil.formatCalendarAsDateKey(CalendarUtil.parseCalendar(date));
        String today = TravelDateUtil.formatCalendarAsDateKey(Calendar.getInstance());
        String tomorrow = TravelTimeUtil.getNextDay(today);
        String tomorrowAfter = TravelTimeUtil.getNextDay(tomorrow);

        if (showRelativeDay && today.equals(formatDateKey)) {
            return String.format(Locale.getDefault(), "%s %s", resources.getString(R.string.travel_today), formatMonthDay(resources, formatDateKey, isWithDayOfTheWeek));
        } else if (showRelativeDay && tomorrow.equals(formatDateKey)) {
            return String.format(Locale.getDefault(), "%s %s", resources.getString(R.string.travel_tomorrow), formatMonthDay(resources, formatDateKey, isWithDayOfTheWeek));
        } else if (showRelativeDay && tomorrowAfter.equals(formatDateKey)) {
            return String.format(Locale.getDefault(), "%s %s", resources.getString(R.string.travel_the_day_after_tomorrow), formatMonthDay(resources, formatDateKey, isWithDayOfTheWeek));
        }

        if (isWithDayOfTheWeek) {
            return DaysUtil.formatMonthDayWithWeekday(resources, formatDateKey);
        }
        return DaysUtil.formatMonthDay(resources, formatDateKey);
    }

    /**
     * Returns the label with a trailing space so callers can put it in front of a date. Empty
     * input, and dates outside the three-day window, return an empty string. targetDate is
     * compared as given, so it matches only when it is already in yyyyMMdd form.
     */
    public static String getRelativeDayPrefix(Context context, String targetDate) {
        if (StringUtil.isEmpty(targetDate)) {
            return "";
        }
        if (isToday(targetDate)) {
            return context.getResources().getString(R.string.travel_today) + " ";
        } else if (isTomorrow(targetDate)) {
            return context.getResources().getString(R.string.travel_tomorrow) + " ";
        } else if (isDayAfterTomorrow(targetDate)) {
            return context.getResources().getString(R.string.travel_the_day_after_tomorrow) + " ";
        }
        return "";
    }

    /**
     * Each of these helpers rebuilds today's key from the clock and compares the target with that
     * key shifted by TravelTimeUtil.addDays; empty input gives false.
     */
    private static boolean isDayAfterTomorrow(String targetDate) {
        if (StringUtil.isEmpty(targetDate)) {
            return false;
        }
        String today = TravelDateUtil.formatCalendarAsDateKey(Calendar.getInstance());
        return targetDate.equals(TravelTimeUtil.addDays(today, 2));
    }

    private static boolean isToday(String targetDate) {
        if (StringUtil.isEmpty(targetDate)) {
            return false;
        }
        String today = TravelDateUtil.formatCalendarAsDateKey(Calendar.getInstance());
        return targetDate.equals(today);
    }

    private static boolean isTomorrow(String targetDate) {
        if (StringUtil.isEmpty(targetDate)) {
            return false;
        }
        String today = TravelDateUtil.formatCalendarAsDateKey(Calendar.getInstance());
        return targetDate.equals(TravelTimeUtil.addDays(today, 1));
    }
}
