/*
 * Time arithmetic and formatting helpers. splitTimestamp breaks a count of seconds into day, hour,
 * minute and second fields of a DateVO. The other methods work in epoch milliseconds and convert
 * to and from strings through SimpleDateFormat, using the default time zone except in formatUtc.
 * Failures come back as sentinels: -1 from currentTimeMillisPlus and parseToMillis, and "" from
 * reformatDate, formatMillis and formatUtc.
 */
package com.telvilia.mobile.foundation.util.date;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    public static final String FORMAT_DATE = "yyyyMMddHHmmss";

    public static final String FORMAT_NORMAL_DATE = "yyyy-MM-dd HH:mm:ss";

    public static final int HOURS_OF_DAY = 24;
    public static final int MINUTES_OF_HOUR = 60;
    public static final int SECONDS_OF_MINUTE = 60;
    public static final int MINUTES_OF_DAY = HOURS_OF_DAY * MINUTES_OF_HOUR;

    public static final long MSECS_OF_SECOND = 1000L;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; the int product 86,400 fits before the long factor
     * widens it.
     */
    public static final long MSECS_OF_DAY = HOURS_OF_DAY * SECONDS_OF_MINUTE * MINUTES_OF_HOUR * MSECS_OF_SECOND;

    public static final int INVALID_TIMESTAMP = -1;

    public static DateVO toDateVO(long timestamp) {
        return splitTimestamp(timestamp, false);
    }

    /**
     * Treats timestamp as seconds, which are stored unchanged in either case. Example: 90061 =
     * 86400 + 3600 + 60 + 1 gives 1 day, 1 hour, 1 minute and 1 second. With isNegativeAvailable,
     * Java's truncating division makes every field zero or negative, so -90061 gives -1, -1, -1,
     * -1.
     */
    public static DateVO splitTimestamp(long timestamp, boolean isNegativeAvailable) {
        DateVO vo = new DateVO();
        vo.setTimestamp(timestamp);
        if (timestamp < 0
                && !isNegativeAvailable) {
            vo.setDays(0);
            vo.setHours(0);
            vo.setMinutes(0);
            vo.setSeconds(0);
            return vo;
        }

        int days = (int) timestamp / SECONDS_OF_MINUTE / MINUTES_OF_HOUR / HOURS_OF_DAY; // 하루
        // Remainder within the current day, 0 to 86,399 for non-negative input; hours, minutes and
        // seconds are then taken from it the same way.
        int daysSeconds = (int) (timestamp % (SECONDS_OF_MINUTE * MINUTES_OF_HOUR * HOURS_OF_DAY));
        int hours = daysSeconds / SECONDS_OF_MINUTE / MINUTES_OF_HOUR;
        int hoursSeconds = daysSeconds % (SECONDS_OF_MINUTE * MINUTES_OF_HOUR);
        int minutes = hoursSeconds / SECONDS_OF_MINUTE;
        int seconds = hoursSeconds % SECONDS_OF_MINUTE;
        vo.setDays(days);
        vo.setHours(hours);
        vo.setMinutes(minutes);
        vo.setSeconds(seconds);
        return vo;
    }

    public static long hoursToMillis(int hours) {
        // The cast to long comes first, so the product is computed in long; 24 hours gives
        // 86,400,000.
        return (long) hours * MINUTES_OF_HOUR * SECONDS_OF_MINUTE * MSECS_OF_SECOND;
    }

    public static String formatNow(SimpleDateFormat dateFormat) {
        if (dateFormat == null) {
            return null;
        }
        return dateFormat.format(new Date());
    }

    public static long currentTimeMillisPlus(long diffMillis) {
        long currentTimeMillis;
        try {
            // A negative diffMillis gives an earlier time than now.
            currentTimeMillis = getCurrentTimeMillis() + diffMillis;
        } catch (Exception e) {
            L.d("getCurrentTimeInMills error:" + e.getMessage());
            return -1;
        }
        return currentTimeMillis;
    }

    /**
     * 기준 시간부터 현재까지 지난 일수를 7로 나눈 나머지를 반환한다.
     *
     * @param timeMillis 기준이 되는 시간(Long)
     * @return long 0부터 6까지의 값
     */
    public static long getDaysSinceWeekCycle(long timeMillis) {
        // Integer division counts only whole days, so 9 days and 5 hours ago gives 9 % 7 = 2. A
        // timeMillis in the future makes the difference negative, and Java's remainder then yields
        // 0 to -6.
        return (System.currentTimeMillis() - timeMillis) / MSECS_OF_DAY % 7;
    }

    public static SimpleDateFormat createFormat(String format) {
        // Uses the default locale and time zone, and each call returns a new instance.
        return new SimpleDateFormat(format);
    }

    public static String reformatDate(SimpleDateFormat orgFormat,
            String orgDate,
            SimpleDateFormat newFormat) {
        String reformatDate = "";
        try {
            // Text laid out as orgFormat's pattern is rewritten in newFormat's pattern, as
            // toNormalDateString does from "yyyyMMddHHmmss" to "yyyy-MM-dd HH:mm:ss". A parse
            // failure is logged and gives "".
            Date newDate = orgFormat.parse(orgDate);
            reformatDate = newFormat.format(newDate);
        } catch (ParseException e) {
            L.d(e.getMessage());
        }
        return reformatDate;
    }

    public static String formatMillis(String format,
            long milliSeconds) {
        // Negative millis give ""; zero is formatted as the epoch in the default time zone.
        if (milliSeconds < 0) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date(milliSeconds);
        return formatter.format(date);
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static SimpleDateFormat getNormalDateFormat() {
        return createFormat(FORMAT_NORMAL_DATE);
    }

    public static String toNormalDateString(String date) {
        return reformatDate(createFormat(FORMAT_DATE),
                date, getNormalDateFormat());
    }

    public static boolean isValidInterval(long startTimestamp,
            long expiredTimestamp) {
        // True only when start is positive and expiry is strictly later, so a zero start or equal
        // timestamps fail.
        if (startTimestamp > 0
                && expiredTimestamp > startTimestamp) {
            return true;
        }
        return false;
    }

    // millis를 UTC 기준 문자열로 변환
    public static String formatUtc(long mill,
            String format) {
        try {
            // An empty format falls back to FORMAT_NORMAL_DATE. An invalid pattern throws
            // IllegalArgumentException, which is swallowed and gives "".
            String dateFormat = (StringUtil.isEmpty(format) ? FORMAT_NORMAL_DATE : format);
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.format(new Date(mill));
        } catch (Exception ignore) {
        }
        return "";
    }

    public static long parseToMillis(String strDate, String format) {
        // Parses in the default time zone. An invalid pattern throws here, outside the try, while
        // a ParseException gives -1.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date date = sdf.parse(strDate);
            return date.getTime();
        } catch (ParseException e) {
            L.d("getTimeInMills error:" + e.getMessage());
            return -1;
        }
    }
}
