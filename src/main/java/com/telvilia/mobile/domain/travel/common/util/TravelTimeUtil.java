/*
 * Counts time periods between dates and times and formats hours and minutes for display. The
 * period methods build yyyyMMddHHmm calendars from strings, take the millisecond difference and
 * divide it by the period length of a TimePeriodType. addDays and getNextDay step yyyyMMdd
 * strings, while formatTime and formatFullTime build hour and minute text from string resources.
 */
package com.telvilia.mobile.domain.travel.common.util;

import android.content.res.Resources;

import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.Calendar;

public class TravelTimeUtil {

    private TravelTimeUtil() {
        throw new UnsupportedOperationException();
    }

    /**
     * Negative spans give 0; any remainder rounds up, so one and a half periods count as 2 and
     * exactly two periods as 2.
     */
    private static int countPeriodsCeil(TimePeriodType timePeriodType, long millis) {
        if (timePeriodType == null || millis < 0) {
            return 0;
        }
        if (millis % timePeriodType.getMillis() > 0) {
            return (int) (millis / timePeriodType.getMillis()) + 1;
        }
        return (int) (millis / timePeriodType.getMillis());
    }

    /**
     * Matches countPeriodsCeil when ceil is set; without it the remainder is dropped, so one and a
     * half periods give 1.
     */
    private static int countPeriods(TimePeriodType timePeriodType, long millis, boolean ceil) {
        if (timePeriodType == null || millis < 0) {
            return 0;
        }
        if (ceil && millis % timePeriodType.getMillis() > 0) {
            return (int) (millis / timePeriodType.getMillis()) + 1;
        }
        return (int) (millis / timePeriodType.getMillis());
    }

    /**
     * The ints are turned into strings and parsed as yyyyMMdd dates, so they must hold such
     * values.
     */
    public static int getDayCount(int startDay, int endDay) {
        return getPeriodBetweenStrings(TimePeriodType.DAY, String.valueOf(startDay), String.valueOf(endDay));
    }

    public static int getPeriodBetween(TimePeriodType timePeriodType, DateTimeHolder dateTimeHolder) {
        if (timePeriodType == null || dateTimeHolder == null) {
            return 0;
        }
        return getPeriodBetweenParts(
                timePeriodType,
                dateTimeHolder.getStartDate(),
                dateTimeHolder.getEndDate(),
                dateTimeHolder.getStartHour(),
                dateTimeHolder.getEndHour(),
                dateTimeHolder.getStartMinute(),
                dateTimeHolder.getEndMinute());
    }

    public static int getPeriodBetweenStrings(TimePeriodType timePeriodType, String startDay, String endDay) {
        return getPeriodBetweenParts(timePeriodType, startDay, endDay, null, null, null, null);
    }

    private static int getPeriodBetweenParts(TimePeriodType timePeriodType, String startDay, String endDay, String startHour, String endHour, String startMin, String endMin) {
        if (timePeriodType == null) {
            return 0;
        }
        if (StringUtil.isAnyEmpty(startDay, endDay)) {
            return 0;
        }
        // Empty hours and minutes default to "00" and single digits get a leading zero, so hour
        // "9" and minute "5" become "0905" and the joined string fits yyyyMMddHHmm.
        if (StringUtil.isEmpty(startHour)) {
            startHour = "00";
        } else if (startHour.length() == 1) {
            startHour = "0" + startHour;
        }
        if (StringUtil.isEmpty(endHour)) {
            endHour = "00";
        } else if (endHour.length() == 1) {
            endHour = "0" + endHour;
        }
        if (StringUtil.isEmpty(startMin)) {
            startMin = "00";
        } else if (startMin.length() == 1) {
            startMin = "0" + startMin;
        }
        if (StringUtil.isEmpty(endMin)) {
            endMin = "00";
        } else if (endMin.length() == 1) {
            endMin = "0" + endMin;
        }
        Calendar startCalendar = CalendarUtil.parseCalendar(startDay + startHour + startMin, "yyyyMMddHHmm");
        Calendar endCalendar = CalendarUtil.parseCalendar(endDay + endHour + endMin, "yyyyMMddHHmm");
        return getPeriodBetweenCalendars(timePeriodType, startCalendar, endCalendar);
    }

    private static int getPeriodBetweenCalendars(TimePeriodType timePeriodType, Calendar startCalendar, Calendar endCalendar) {
        if (timePeriodType == null || startCalendar == null || endCalendar == null) {
            return 0;
        }
        // An end before the start gives a negative difference, which countPeriodsCeil maps to 0; a
        // null calendar also gives 0.
        long diffTime = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
        return countPeriodsCeil(timePeriodType, diffTime);
    }

    public static int getPeriodFromMinutes(TimePeriodType timePeriodType, long decodeMin, boolean ceil) {
        if (timePeriodType == null || decodeMin < 0) {
            return 0;
        }
        // Minutes become milliseconds first so the same counting as for calendar spans applies; 90
        // minutes against a one-hour period gives 2 with ceil and 1 without.
        long millis = decodeMin * TimePeriodType.MINUTE.getMillis();
        return countPeriods(timePeriodType, millis, ceil);
    }

    public static String getNextDay(String startDateString) {
        return addDays(startDateString, 1);
    }

    public static String addDays(String dateString, int days) {
        Calendar calendar = CalendarUtil.getCalendar(dateString);
        calendar.add(Calendar.DATE, days);
        return CalendarUtil.toDateString(calendar);
    }

    public static String formatTime(ResourceWrapper resources, int hour, int minute) {
        StringBuilder time = new StringBuilder();

        if (resources == null) {
            return "";
        }

        String hourText = resources.getString3(R.string.travel_hour_text);
        String minText = resources.getString3(R.string.travel_minute_text);
        String meridiem = resources.getString3(R.string.travel_pm) + " ";
        // The hour wraps at 24, the PM prefix is added from 12 up, and hours above 12 are reduced
        // by 12: 13 with minute 5 gives the PM text, 1, the hour text, then 5 and the minute text.
        // Hour 12 stays 12, and hour 0 prints 0 with no prefix.
        int h = hour % 24;

        time.append(h >= 12 ? meridiem : "");
        time.append(h > 12 ? h % 12 : h);
        time.append(hourText);

        // A zero minute is left out, so 14:00 shows only the hour part.
        if (minute != 0) {
            time.append(" ");
            time.append(minute);
            time.append(minText);
        }

        return time.toString();
    }

    public static String formatFullTime(Resources resources, String time) {
        // The first two characters are the hour, so a time must be at least two long; "2530" gives
        // hour 1 after the modulo and minute "30".
        if (StringUtil.isEmpty(time) || time.length() <= 1) {
            return "";
        }

        Integer hour = NumberUtil.toInteger(time.substring(0, 2));
        if (hour == null) {
            return "";
        }

        String minute = "00";
        if (time.length() >= 4) {
            int parsedMinute = NumberUtil.toInt(time.substring(2, 4), 0);
            // Only minutes from 1 to 59 are kept; zero, out-of-range or unreadable minutes, or a
            // time shorter than four characters, leave "00", which selects the hour-only format. A
            // minute such as "05" is stored as "5".
            if (parsedMinute > 0 && parsedMinute < 60) {
                minute = String.valueOf(parsedMinute);
            }
        }

        Integer calculatedHour = hour % 24;
        if ("00".equals(minute)) {
            return String.format(resources.getString(R.string.travel_full_only_time), String.valueOf(calculatedHour));
        } else {
            return String.format(resources.getString(R.string.travel_full_time), String.valueOf(calculatedHour), minute);
        }
    }
}
