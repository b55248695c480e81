/*
 * Counts how many time units lie between check-in and check-out, converts minute counts into
 * units, shifts yyyyMMdd date strings by days, and formats hours and minutes as display text. The
 * difference path runs from calculateUnitsBetween or calculateUnitsForDates into
 * calculateUnitsForDateTimes. That method builds yyyyMMddHHmm strings, parses them into Calendars
 * and divides the millisecond gap by the unit's divider, rounding up any remainder. Missing or
 * unusable input returns 0.
 */
package com.telvilia.mobile.domain.travel.util;

import android.content.res.Resources;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.Calendar;

public class TravelTimeUtil {

    // 체크인, 체크아웃 일시 사이의 차이를 주어진 단위로 계산 (나머지가 있으면 올림).
    // 계산할 수 없는 경우는 0 을 리턴.
    public static int calculateUnitsBetween(TimePeriodType unit, DateTimeHolder dateTime) {
        if (unit == null || dateTime == null) {
            return 0;
        }
        return calculateUnitsForDateTimes(unit, dateTime.getCheckInDate(), dateTime.getCheckOutDate(),
                dateTime.getCheckInHour(), dateTime.getCheckOutHour(), dateTime.getCheckInMinute(), dateTime.getCheckOutMinute());
    }

    // 날짜 차이 계산 (시간, 분은 00 으로 처리).
    // @param startDate 시작일 yyyyMMdd
    // @param endDate 종료일 yyyyMMdd
    public static int calculateUnitsForDates(TimePeriodType unit, String startDate, String endDate) {
        return calculateUnitsForDateTimes(unit, startDate, endDate, null, null, null, null);
    }

    // 시간 단위까지 처리
    private static int calculateUnitsForDateTimes(TimePeriodType unit, String startDate, String endDate, String startHour, String endHour,
                                          String startMinute, String endMinute) {
        if (unit == null) {
            return 0;
        }

        if (StringUtil.isAnyEmpty(startDate, endDate)) {
            return 0;
        }

        // Hours and minutes are padded to two digits so the joined string fits yyyyMMddHHmm: an
        // hour "9" becomes "09" and a missing value becomes "00". This is why
        // calculateUnitsForDates compares midnight to midnight.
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

        if (StringUtil.isEmpty(startMinute)) {
            startMinute = "00";
        } else if (startMinute.length() == 1) {
            startMinute = "0" + startMinute;
        }

        if (StringUtil.isEmpty(endMinute)) {
            endMinute = "00";
        } else if (endMinute.length() == 1) {
            endMinute = "0" + endMinute;
        }

        String startDateTime = startDate + startHour + startMinute;
        String endDateTime = endDate + endHour + endMinute;
        // If either string cannot be turned into a Calendar, the null check in
        // calculateUnitsBetweenCalendars gives 0.
        return calculateUnitsBetweenCalendars(unit, CalendarUtil.toCalendarWithPattern(startDateTime, "yyyyMMddHHmm"), CalendarUtil.toCalendarWithPattern(endDateTime, "yyyyMMddHHmm"));
    }

    /**
     * 분 단위 시간 차이를 주어진 단위로 변환하여 계산.
     * @param targetUnit 결과로 리턴받고자 하는 시간 단위 기준
     * @param minute 분 단위 시간 차이
     * @param useMinute 나머지가 있을 때 올림할지 여부
     * @return 계산된 시간 차이 (int)
     */
    public static int calculateUnitsFromMinutes(TimePeriodType targetUnit, long minute, boolean useMinute) {
        if (targetUnit == null || minute < 0) {
            return 0;
        }

        // Multiplying by the MINUTE divider puts the value in the same measure as the millisecond
        // differences divided elsewhere, so one set of unit dividers serves both paths.
        minute *= TimePeriodType.MINUTE.getDivider();
        return calculateUnitsWithRounding(targetUnit, minute, useMinute);
    }

    // 단위로 나누어 떨어지면 몫을 리턴하고,
    // 나머지가 있으면 1 을 더하여 ceil 을 적용한 결과 리턴
    private static int calculateUnitsCeil(TimePeriodType targetUnit, long milliSecDiff) {
        if (targetUnit == null || milliSecDiff < 0) {
            return 0;
        }

        // Example: a gap of 1.5 times the unit's divider leaves a remainder and yields 2, while
        // exactly 2 times yields 2.
        if (milliSecDiff % targetUnit.getDivider() > 0) {
            return (int) (milliSecDiff / targetUnit.getDivider()) + 1;
        }
        return (int) (milliSecDiff / targetUnit.getDivider());
    }

    // needCeil 이면 나머지가 있을 때 ceil, 아니면 floor 를 적용한 결과 리턴
    private static int calculateUnitsWithRounding(TimePeriodType targetUnit, long milliSecDiff, boolean needCeil) {
        if (targetUnit == null || milliSecDiff < 0) {
            return 0;
        }

        // With needCeil false the remainder is dropped, so 1.5 units becomes 1.
        if (needCeil && milliSecDiff % targetUnit.getDivider() > 0) {
            return (int) (milliSecDiff / targetUnit.getDivider()) + 1;
        }
        return (int) (milliSecDiff / targetUnit.getDivider());
    }

    private static int calculateUnitsBetweenCalendars(TimePeriodType unit, Calendar startCal, Calendar endCal) {
        if (unit == null || startCal == null || endCal == null) {
            return 0;
        }

        // An end before the start gives a negative diff, which calculateUnitsCeil turns into 0.
        long diff = endCal.getTimeInMillis() - startCal.getTimeInMillis();
        return calculateUnitsCeil(unit, diff);
    }

    public static String addOneDay(String startDate) {
        return addDays(startDate, 1);
    }

    public static String addDays(String date, int diffNumberOfDays) {
        Calendar cal = CalendarUtil.toCalendar(date);
        // Calendar.add carries over month and year boundaries, and a negative count moves the date
        // backward.
        cal.add(Calendar.DATE, diffNumberOfDays);
        return CalendarUtil.toDateString(cal);
    }

    public static String formatTimeText(ResourceWrapper resourceWrapper, int hour, int minute) {
        if (resourceWrapper == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String hourStr = resourceWrapper.getString(R.string.travel_hour_text);
        String minuteStr = resourceWrapper.getString(R.string.travel_minute_text);
        String pm = resourceWrapper.getString(R.string.travel_pm);
        String am = "";
        // The hour is reduced modulo 24 first, so 27 is treated as 3.
        int hourOfDay = hour % 24;

        // The pm text applies from 12 on, and the morning prefix is empty, so morning times carry
        // no marker.
        if (hourOfDay >= 12) {
            builder.append(pm).append(" ");
        } else {
            builder.append(am);
        }

        // 12시를 넘으면 12시간제로 표시
        if (hourOfDay > 12) {
            // Noon stays 12, while 13 through 23 become 1 through 11 and 0 is shown as 0. Example:
            // hour 15 and minute 30 give the pm text, " 3", the hour text, " 30" and the minute
            // text.
            hourOfDay %= 12;
        }

        builder.append(hourOfDay).append(hourStr);

        // A zero minute is left out, so whole hours show only the hour part.
        if (minute != 0) {
            builder.append(" ").append(minute).append(minuteStr);
        }

        return builder.toString();
    }

    public static String formatTimeLabel(Resources resources, String timeInfo) {
        // At least two characters are required because the hour is always read from the first two.
        if (StringUtil.isEmpty(timeInfo) || timeInfo.length() <= 1) {
            return "";
        }

        Integer hour = NumberUtil.toIntegerOrNull(timeInfo.substring(0, 2));
        if (hour == null) {
            return "";
        }

        String minute = "00";
        if (timeInfo.length() >= 4) {
            // A parse failure gives 0, which keeps minute at "00". A valid value loses its leading
            // zero, so "05" shows as "5". With exactly three characters the minute is never read.
            final int temp = NumberUtil.toInt(timeInfo.substring(2, 4), 0);
            // 예외 처리 - 분이 1 ~ 59 사이가 아닐 경우, 00분으로 표기한다.
            if (temp > 0 && temp < 60) {
                minute = String.valueOf(temp);
            }
        }

        // 24시 이상은 24 로 나눈 나머지로 표시한다.
        hour %= 24;
        // Example: "2530" gives hour 1 and minute "30" and uses the full time format, while "1400"
        // gives hour 14 and uses the hour-only format.
        if ("00".equals(minute)) {
            return String.format(resources.getString(R.string.travel_full_only_time), String.valueOf(hour));
        }

        return String.format(resources.getString(R.string.travel_full_time), String.valueOf(hour), String.valueOf(minute));
    }
}
