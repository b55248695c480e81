/*
 * Formats and reads values for days- or hours-based travel options. It turns yyyyMMdd date strings
 * into localized resource strings and extracts hour windows and option-info fields with fallbacks.
 * It also lists enabled or calendar dates as strings. Parsing goes through parseDate with the
 * default locale. Bad input is logged and turned into an empty string or a default number instead
 * of an exception. isHoursBased picks between the hours-style and nights-style formats in the
 * range and period formatters.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.domain.travel.common.model.dto.TravelDaysOptionInfoVO;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.data.DaysInfo;
import com.telvilia.mobile.domain.travel.util.TravelTimeUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DaysUtil {

    /**
     * Returns "" for a null holder or an empty date. When hours are shown, it also returns "" when
     * the day period is zero. With datesOnly set, both hours are cleared so each end prints as a
     * bare date, and the zero-period check is skipped.
     */
    public static String formatCheckInOutRange(@NonNull final Resources resources, @NonNull final DaysInfo daysInfo,
                                               @Nullable final DateTimeHolder dateTimeHolder, final boolean datesOnly) {
        if (dateTimeHolder == null) {
            return "";
        }

        String checkInDate = dateTimeHolder.getCheckInDate();
        String checkOutDate = dateTimeHolder.getCheckOutDate();

        if (StringUtil.isAnyEmpty(checkInDate, checkOutDate)) {
            return "";
        }

        String inHour = dateTimeHolder.getCheckInHour();
        String outHour = dateTimeHolder.getCheckOutHour();
        if (datesOnly) {
            inHour = null;
            outHour = null;
        } else {
            int totalPeriod = TravelTimeUtil.getPeriod(TimePeriodType.DAY, dateTimeHolder);
            if (totalPeriod == 0) {
                return "";
            }
        }

        if (isHoursBased(daysInfo)) {
            return String.format(resources.getString(R.string.travel_days_hours_format),
                    formatDateWithHour(resources, checkInDate, inHour),
                    formatDateWithHour(resources, checkOutDate, outHour));
        } else {
            return String.format(resources.getString(R.string.travel_nights_format),
                    formatDateWithHour(resources, checkInDate, inHour),
                    formatDateWithHour(resources, checkOutDate, outHour));
        }
    }

    /**
     * Returns "" for empty dates or a zero day period. The hours-based format gets total hours and
     * days. Otherwise it gets totalDays and totalDays + 1, so a 2-day period passes 2 and 3.
     */
    public static String formatPeriodLength(@NonNull final Resources resources, @NonNull final DaysInfo daysInfo, @NonNull final DateTimeHolder dateTimeHolder) {
        String checkInDate = dateTimeHolder.getCheckInDate();
        String checkOutDate = dateTimeHolder.getCheckOutDate();

        if (StringUtil.isAnyEmpty(checkInDate, checkOutDate)) {
            return "";
        }

        int totalDays = TravelTimeUtil.getPeriod(TimePeriodType.DAY, dateTimeHolder);
        if (totalDays == 0) {
            return "";
        }

        if (isHoursBased(daysInfo)) {
            int totalHours = TravelTimeUtil.getPeriod(TimePeriodType.HOUR, dateTimeHolder);
            return String.format(resources.getString(R.string.travel_hours_period_format), totalHours, totalDays);
        } else {
            return String.format(resources.getString(R.string.travel_period_format), totalDays, totalDays + 1);
        }
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so subtracting 1 gives array
     * indexes 0 to 6; SUNDAY reads index 0.
     */
    public static String getDayOfWeekName(@NonNull Resources resources, int dayOfWeek) {
        return resources.getStringArray(com.telvilia.mobile.domain.travel.common.R.array.travel_day_of_week)[(dayOfWeek - 1) % 7];
    }

    /**
     * Returns "" for an empty or unparseable date. An empty hh selects the date-only format, and
     * any other hh is passed through as text. MONTH gets + 1 because Calendar months are
     * zero-based.
     */
    public static String formatDateWithHour(@NonNull Resources resources, @NonNull String yyyyMMdd, @Nullable String hh) {
        if (StringUtil.isEmpty(yyyyMMdd)) {
            return "";
        }

        Date date = parseDate(yyyyMMdd);
        if (date == null) {
            return "";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (StringUtil.isEmpty(hh)) {
            return String.format(resources.getString(R.string.travel_days_date_format),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                    getDayOfWeekName(resources, calendar.get(Calendar.DAY_OF_WEEK)));
        } else {
            return String.format(resources.getString(R.string.travel_days_date_and_hours_format),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                    getDayOfWeekName(resources, calendar.get(Calendar.DAY_OF_WEEK)), hh);
        }
    }

    /**
     * Same fields as the date-only branch of formatDateWithHour, written into a separate resource
     * format and never with an hour.
     */
    public static String formatKoreanDate(@NonNull Resources resources, @NonNull String yyyyMMdd) {
        if (StringUtil.isEmpty(yyyyMMdd)) {
            return "";
        }

        Date date = parseDate(yyyyMMdd);
        if (date == null) {
            return "";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return String.format(resources.getString(R.string.travel_korean_days_date_format),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                getDayOfWeekName(resources, calendar.get(Calendar.DAY_OF_WEEK)));
    }

    /**
     * Month (made 1-based) and day only, using the common module's string resource instead of this
     * module's.
     */
    public static String formatMonthDay(@NonNull Resources resources, @NonNull String yyyyMMdd) {
        if (StringUtil.isEmpty(yyyyMMdd)) {
            return "";
        }

        Date date = parseDate(yyyyMMdd);
        if (date == null) {
            return "";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.format(resources.getString(com.telvilia.mobile.domain.travel.common.R.string.travel_date_string_format),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Month, day and weekday name, without the year.
     */
    public static String formatMonthDayWithWeekday(@NonNull Resources resources, @NonNull String yyyyMMdd) {
        if (StringUtil.isEmpty(yyyyMMdd)) {
            return "";
        }

        Date date = parseDate(yyyyMMdd);
        if (date == null) {
            return "";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.format(resources.getString(R.string.travel_date_and_day_of_week_string_format),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                getDayOfWeekName(resources, calendar.get(Calendar.DAY_OF_WEEK)));
    }

    /**
     * The period string is read as "start,end", so "9,18" gives 9. A null period, a non-number or
     * a missing part is logged and falls back to 8.
     */
    public static int getCheckInStartHour(@NonNull DaysInfo daysInfo) {
        try {
            String[] checkInTimePeriod = daysInfo.getCheckInTimePeriod().split(",");
            return Integer.parseInt(checkInTimePeriod[0]);
        } catch (Exception e) {
            new InternalLogImpl().log(DaysUtil.class, e);
            return 8;
        }
    }

    /**
     * Reads the part after the comma. A period with no comma throws an index error, which is
     * caught and gives 20.
     */
    public static int getCheckInEndHour(@NonNull DaysInfo daysInfo) {
        try {
            String[] checkInTimePeriod = daysInfo.getCheckInTimePeriod().split(",");
            return Integer.parseInt(checkInTimePeriod[1]);
        } catch (Exception e) {
            new InternalLogImpl().log(DaysUtil.class, e);
            return 20;
        }
    }

    /**
     * Same parsing as the check-in start, applied to the check-out period, with the same fallback
     * of 8.
     */
    public static int getCheckOutStartHour(@NonNull DaysInfo daysInfo) {
        try {
            String[] checkOutTimePeriod = daysInfo.getCheckOutTimePeriod().split(",");
            return Integer.parseInt(checkOutTimePeriod[0]);
        } catch (Exception e) {
            new InternalLogImpl().log(DaysUtil.class, e);
            return 8;
        }
    }

    /**
     * Same parsing as the check-in end, applied to the check-out period, with the same fallback of
     * 20.
     */
    public static int getCheckOutEndHour(@NonNull DaysInfo daysInfo) {
        try {
            String[] checkOutTimePeriod = daysInfo.getCheckOutTimePeriod().split(",");
            return Integer.parseInt(checkOutTimePeriod[1]);
        } catch (Exception e) {
            new InternalLogImpl().log(DaysUtil.class, e);
            return 20;
        }
    }

    /**
     * Keeps only options with remainCount above zero and a valid date, and with a non-null
     * minDate, only dates not before it. The filter and the sort compare plain strings, which
     * match chronological order for fixed-width yyyyMMdd text. Duplicate dates are kept, and null
     * or empty options give an empty list.
     */
    public static List<String> getSortedEnableDates(@Nullable String minDate, @Nullable List<PurchaseOptionVO> options) {
        List<String> result = new ArrayList<>();
        if (!CollectionUtil.isNotEmpty(options)) {
            return result;
        }

        for (PurchaseOptionVO option : options) {
            if (option.getRemainCount() > 0 && CalendarUtil.isValidDate(option.getDate())) {
                if (minDate == null) {
                    result.add(option.getDate());
                } else if (minDate.compareTo(option.getDate()) <= 0) { // minDate <= date
                    result.add(option.getDate());
                }
            }
        }

        Collections.sort(result);
        return result;
    }

    /**
     * Moves the caller's calendar to the last day of its month, and the caller sees that change.
     * It then lists dates from today through that day inclusive. A calendar whose month ends
     * before today yields an empty list.
     */
    public static List<String> getDatesUntilEndOfMonth(@Nullable Calendar calendar) {
        if (calendar == null) {
            return new ArrayList<>();
        }

        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        Calendar now = Calendar.getInstance();
        String nowDate = CalendarUtil.formatCalendar(now);
        String lastDate = CalendarUtil.formatCalendar(calendar);

        List<String> result = new ArrayList<>();
        while (nowDate.compareTo(lastDate) <= 0) {
            result.add(nowDate);
            nowDate = TravelTimeUtil.getNextDate(nowDate);
        }
        return result;
    }

    /**
     * A null DaysInfo gives 8. Otherwise, zero or negative max days are raised to 1.
     */
    public static int getMaxDaysOrDefault(@Nullable final DaysInfo daysInfo) {
        if (daysInfo == null) {
            return 8;
        }
        return Math.max(daysInfo.getMaxDays(), 1);
    }

    @NonNull
    public static String getOptionGroupValue(@Nullable TravelDaysOptionInfoVO travelDaysOptionInfo, int index) {
        try {
            return (String) travelDaysOptionInfo.getOptionGroup().get(index);
        } catch (Exception e) {
            new InternalLogImpl().log(DaysUtil.class, e);
            return "";
        }
    }

    @NonNull
    public static String getProductIdOrZero(@Nullable TravelDaysOptionInfoVO travelDaysOptionInfo) {
        if (travelDaysOptionInfo == null || StringUtil.isEmpty(travelDaysOptionInfo.getProductId())) {
            return "0";
        }
        return travelDaysOptionInfo.getProductId();
    }

    @Nullable
    public static String getTargetUrlPostfix(@Nullable TravelDaysOptionInfoVO travelDaysOptionInfo) {
        if (travelDaysOptionInfo == null) {
            return null;
        }

        return travelDaysOptionInfo.getTargetUrlPostfix();
    }

    /**
     * Both the hours flag and a positive unit are needed; a unit of 0 falls back to nights
     * formatting.
     */
    public static boolean isHoursBased(@Nullable DaysInfo daysInfo) {
        return daysInfo != null && daysInfo.isHours() && daysInfo.getUnit() > 0;
    }

    @Nullable
    private static Date parseDate(String yyyyMMdd) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            return format.parse(yyyyMMdd);
        } catch (Exception e) {
            new InternalLogImpl().log(DaysUtil.class, e);
        }

        return null;
    }
}
