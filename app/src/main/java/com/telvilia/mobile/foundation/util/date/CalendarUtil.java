/*
 * Calendar and date-string helpers built on SimpleDateFormat in the default locale, with
 * "yyyyMMdd" as the default pattern for parsing, formatting and validation.
 * parseCalendarWithFormat parses leniently and falls back to the current time.
 * isValidDateWithPattern parses strictly. The comparison helpers look only at year, month and day
 * fields and ignore the time of day.
 */
package com.telvilia.mobile.foundation.util.date;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtil {
    private static final String TAG = "CalendarUtil";

    /**
     * Counts month boundaries and ignores days. Months are 0-based as in Calendar.MONTH, so
     * December of one year to January of the next gives 0 - 11 + 1 * 12 = 1. A negative result
     * means the second date is earlier.
     */
    private static int monthDiff(int y1, int m1, int y2, int m2) {
        return m2 - m1 + (y2 - y1) * 12;
    }

    public static Calendar parseCalendar(String str) {
        return parseCalendarWithFormat(str, "yyyyMMdd");
    }

    /**
     * When either argument is empty or the text fails to parse (the failure is logged), the result
     * is a Calendar set to now, not null. Parsing is lenient, so day 30 of February rolls over
     * into March. An invalid pattern throws IllegalArgumentException, which is not caught here.
     */
    public static Calendar parseCalendarWithFormat(String str, String format) {
        Calendar c = Calendar.getInstance();
        try {
            if (StringUtil.isAnyEmpty(str, format)) {
                return c;
            }
            SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
            Date date = df.parse(str);
            c.setTime(date);
        } catch (ParseException e) {
            L.d(TAG, e);
        }
        return c;
    }

    public static String formatNow(String format) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(calendar.getTime());
    }

    public static int monthsBetween(Calendar from, Calendar to) {
        return monthDiff(from.get(Calendar.YEAR), from.get(Calendar.MONTH),
                to.get(Calendar.YEAR), to.get(Calendar.MONTH));
    }

    public static String formatCalendar(Calendar calendar) {
        return formatCalendarWithPattern(calendar, "yyyyMMdd");
    }

    public static String formatCalendarWithPattern(Calendar calendar,
        String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Two nulls count as the same day and a single null as different. Fields are read in each
     * calendar's own time zone.
     */
    public static boolean isSameDay(Calendar c1, Calendar c2) {
        if (c1 == null && c2 == null) {
            return true;
        } else if (c1 == null || c2 == null) {
            return false;
        }

        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DATE) == c2.get(Calendar.DATE);
    }

    public static boolean isSameMonth(Calendar c1, Calendar c2) {
        if (c1 == null && c2 == null) {
            return true;
        } else if (c1 == null || c2 == null) {
            return false;
        }

        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    public static boolean isValidDate(String date) {
        return isValidDateWithPattern(date, "yyyyMMdd");
    }

    public static boolean isValidDateWithPattern(String date, String format) {
        try {
            SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
            // Strict mode rejects out-of-range fields such as month 13 or day 30 of February. An
            // invalid pattern lands in the IllegalArgumentException branch and also gives false.
            df.setLenient(false);
            df.parse(date);
        } catch (ParseException | IllegalArgumentException e) {
            return false;
        }
        return true;
    }
}
