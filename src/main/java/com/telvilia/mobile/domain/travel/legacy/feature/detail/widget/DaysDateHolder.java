/*
 * A state machine for picking a check-in and check-out pair, holding both as date strings.
 * enabledDates decides which days can be picked, and maxDays caps the span, defaulting to 8 when a
 * non-positive value is given. applySelection routes each tap to selectCheckIn when no check-in
 * exists, and to selectDate otherwise. It then recomputes the max-date hint and reports whether
 * both dates are set. Dates are compared by string equality and compareTo, so their text order
 * must match calendar order. getDateType classifies any day against the current pair.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.widget;

import android.content.Context;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.TravelTimeUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import java.util.Calendar;
import java.util.List;

public class DaysDateHolder {
    private final Context context;
    /**
     * True for the check-out field. It makes the constructor compute the max-date hint, and
     * selectWithRange keeps the pair only in this mode.
     */
    private final boolean rangeMode;
    private final List enabledDates;
    /**
     * When set, tapping the check-in date with no check-out makes check-in and check-out the same
     * day; the dialog passes DaysUtil.isHoursBased here.
     */
    private final boolean allowEmptyCheckOut;
    /**
     * The default of 8 stays when the constructor receives 0 or a negative value.
     */
    private int maxDays = 8;

    private String checkInDate;
    private String checkOutDate;
    private String maxDateHint; // 체크인 날짜의 체크아웃 선택 가능한 최대 날짜

    DaysDateHolder(final Context context, final String checkInDate, final String checkOutDate, final boolean rangeMode, final List enabledDates, final int maxDays, final boolean allowEmptyCheckOut) {
        this.context = context;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.rangeMode = rangeMode;
        this.enabledDates = enabledDates;
        this.allowEmptyCheckOut = allowEmptyCheckOut;

        if (maxDays > 0) {
            this.maxDays = maxDays;
        }

        // The hint is computed with a null check-out, so in range mode it is found whenever a
        // check-in date is given, even if a check-out was also passed.
        if (rangeMode) {
            updateMaxDateHint(checkInDate, null, maxDays);
        }
    }

    /**
     * 체크인 ~ 체크아웃 사이의 모든 날짜가 모두 정상 예약 가능한지 여부.
     */
    private boolean isRangeEnabled(final String checkInDate, final String checkOutDate) {

        // Checks each day from check-in up to, but not including, check-out, so the check-out day
        // itself need not be enabled. For example, check-in D and check-out D+3 checks D, D+1 and
        // D+2. A check-out on or before check-in returns false.
        final Calendar checkInCalendar = CalendarUtil.parseCalendar(checkInDate);
        final Calendar checkOutCalendar = CalendarUtil.parseCalendar(checkOutDate);

        if (checkInCalendar.compareTo(checkOutCalendar) >= 0) {
            return false;
        }

        while (checkInCalendar.compareTo(checkOutCalendar) < 0) {
            if (!CollectionUtil.contains(enabledDates, CalendarUtil.formatCalendar(checkInCalendar))) {
                return false;
            }
            checkInCalendar.add(Calendar.DATE, 1);
        }
        return true;
    }

    private boolean isDisabledDate(final String date) {
        return !isEnabledDate(date);
    }

    private boolean isEnabledDate(final String date) {
        return CollectionUtil.contains(enabledDates, date);
    }

    /**
     * Drives the rule used throughout: when the day after check-in cannot be booked, that next day
     * is filled in as check-out automatically.
     */
    private boolean isNextDayDisabled(final String checkInDate) {
        String nextDate = TravelTimeUtil.getNextDate(checkInDate);
        return isDisabledDate(nextDate);
    }

    /**
     * max range 를 초과하지 않으며, 체크인 이후 처음으로 선택 불가능한 날짜를 반환.
     */
    private String findNextEnabledDate(final String checkInDate, final int maxDays) {
        // The limit is check-in plus maxDays+1. With maxDays 8, days 1 to 8 after check-in are
        // tested, and reaching day 9 returns null. If, say, day 3 is the first disabled day, day 3
        // is returned.
        final String limit = TravelTimeUtil.addDays(checkInDate, maxDays + 1);
        String nextDate = checkInDate;
        do {
            nextDate = TravelTimeUtil.getNextDate(nextDate);
            if (limit.equals(nextDate)) {
                return null;
            }
        } while (!isDisabledDate(nextDate));

        return nextDate;
    }

    /**
     * Range Mode 에서 날짜를 선택한 경우
     */
    private void selectWithRange(final String date) {
        // Outside range mode this acts like selectCheckInOnly. In range mode, a span that contains
        // a disabled day or exceeds the maximum starts a new check-in, and only a valid span
        // replaces the check-out.
        if (!rangeMode) {
            // 체크인만 모드 선택
            this.checkInDate = date;
            this.checkOutDate = isNextDayDisabled(checkInDate) ? TravelTimeUtil.getNextDate(checkInDate) : null;
        } else if (!isRangeEnabled(checkInDate, date) || exceedsMaxDays(checkInDate, date)) {
            // 가능한 Rage 범위를 벗어났을때 새로운 체크인
            this.checkInDate = date;
            this.checkOutDate = isNextDayDisabled(checkInDate) ? TravelTimeUtil.getNextDate(checkInDate) : null;
        } else {
            // 체크 아웃 선택
            this.checkOutDate = date;
        }
    }

    /**
     * Check in only 모드에서 날짜를 선택한 경우
     */
    private void selectCheckInOnly(final String date) {
        this.checkInDate = date;
        this.checkOutDate = isNextDayDisabled(checkInDate) ? TravelTimeUtil.getNextDate(checkInDate) : null;
    }

    private void resetCheckOut(final String date) {
        // Reached when the current check-in date is tapped again. With no check-out, both dates
        // become that day when empty check-out is allowed, or both are cleared, which sends the
        // next tap through selectCheckIn. With a check-out, the selection restarts from this day.
        if (StringUtil.isEmpty(checkOutDate)) {
            // check in 과 check out이 같을수 있는가?
            this.checkInDate = allowEmptyCheckOut ? date : null;
            this.checkOutDate = allowEmptyCheckOut ? date : null;
        } else {
            // check out 선택 해제
            this.checkInDate = date;
            this.checkOutDate = isNextDayDisabled(checkInDate) ? TravelTimeUtil.getNextDate(checkInDate) : null;
        }
    }

    private boolean exceedsMaxDays(final String checkInDate, final String checkOutDate) {
        Calendar checkInCalendar = CalendarUtil.parseCalendar(checkInDate);
        final Calendar checkOutCalendar = CalendarUtil.parseCalendar(checkOutDate);

        // True when check-out is on or after check-in plus maxDays+1. With maxDays 8, a check-out
        // 8 days after check-in passes, and 9 days after exceeds.
        checkInCalendar.add(Calendar.DATE, maxDays + 1);
        return checkInCalendar.compareTo(checkOutCalendar) <= 0;

    }

    private boolean selectDate(final String date) {

        // checkInDate is non-empty here, because applySelection calls selectDate only after that
        // check. The branches are tried in order, and a false return leaves both dates unchanged.
        if (checkInDate.equals(date)) {
            // 체크인날짜를 선택했을때
            resetCheckOut(date);

        } else if (isEnabledDate(date) && !TravelDateUtil.isAfterDate(checkInDate, date)) {
            // 가능한 날짜일 경우
            // 체크인 이하인 날짜일 경우는 체크인으로 선택
            selectCheckInOnly(date);
        } else if (StringUtil.isNotEmpty(checkOutDate) && isEnabledDate(date)) {
            // 체크인 ~ 체크아웃 모두 선택된 상태에서 새로운 날짜를 선택했을때
            selectWithRange(date);
        } else if (isRangeEnabled(checkInDate, date)) {
            // 빈 Range에 체크아웃 선택
            if (!exceedsMaxDays(checkInDate, date)) {
                checkOutDate = date;
            } else {
                // 최대일수 초과시 noti
                try {
                    // The notice is formatted with maxDays. A toast failure is only logged, and
                    // the tap is still rejected.
                    ToastUtil.showTextToast(context, String.format(context.getString(R.string.travel_days_noti_maximum_days), maxDays));
                } catch (Exception e) {
                    new InternalLogImpl().log(getClass(), e);
                }
                return false;
            }
        } else if (!isEnabledDate(date)) {
            // 선택할수 없는 날짜 선택
            return false;
        } else {
            // Reached for an enabled date with no check-out set where the span from check-in
            // includes a disabled day, so the selection restarts at this date.
            checkInDate = date;
            checkOutDate = isNextDayDisabled(checkInDate) ? TravelTimeUtil.getNextDate(checkInDate) : null;
        }
        return true;
    }

    private boolean selectCheckIn(final String date) {
        // An empty date clears check-out and reports failure. A disabled date instead clears both
        // dates but still returns true, and applySelection then returns false because check-in is
        // empty.
        if (StringUtil.isEmpty(date)) {
            checkOutDate = null;
            return false;
        }

        checkInDate = isEnabledDate(date) ? date : null;
        if (StringUtil.isNotEmpty(checkInDate)) {
            checkOutDate = isNextDayDisabled(checkInDate) ? TravelTimeUtil.getNextDate(checkInDate) : null;
        } else {
            // 선택 불가능한 날짜인 경우
            checkOutDate = null;
        }

        return true;
    }

    private void updateMaxDateHint(String checkInDate, String checkOutDate, int maxDays) {
        // A hint exists only while check-in is set and check-out is empty. It is the first
        // disabled day after check-in within maxDays, or null when there is none.
        if (StringUtil.isNotEmpty(checkInDate) && StringUtil.isEmpty(checkOutDate)) {
            this.maxDateHint = findNextEnabledDate(checkInDate, maxDays);
        } else {
            this.maxDateHint = null;
        }
    }

    DateType getDateType(String date) {
        // MUST NOT HAPPEN CASE
        if (StringUtil.isAnyEmpty(date, checkInDate)) {
            return DateType.NONE;
        }

        if (date.equals(checkInDate)) {
            return (date.equals(checkOutDate)) ? DateType.CHECK_IN_OUT : DateType.CHECK_IN;
        }

        if (StringUtil.isEmpty(checkOutDate)) {
            return DateType.NONE;
        }

        if (date.equals(checkOutDate)) {
            return DateType.CHECK_OUT;
        } else if (date.compareTo(checkInDate) > 0 && date.compareTo(checkOutDate) < 0) {
            return DateType.INTERMEDIATE;
        } else {
            return DateType.NONE;
        }
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    boolean hasCheckOut() {
        return StringUtil.isNotEmpty(checkOutDate);
    }

    boolean isMaxDateHint(final String date) {
        // Null-safe, so it returns false whenever no hint is set.
        return maxDateHint != null && maxDateHint.equals(date);
    }

    /**
     * Returns true only when both dates end up set. For example, with no check-in, tapping an
     * enabled D whose next day is enabled sets check-in D, computes the hint and returns false.
     * Tapping a later day D+2 with D and D+1 enabled and maxDays 8 sets check-out D+2, clears the
     * hint and returns true.
     */
    boolean applySelection(final String date) {
        if (StringUtil.isEmpty(checkInDate)) {
            if (!selectCheckIn(date)) {
                return false;
            }
        } else {
            if (!selectDate(date)) {
                return false;
            }
        }
        updateMaxDateHint(checkInDate, checkOutDate, maxDays);
        return StringUtil.isAllNotEmpty(checkInDate, checkOutDate);
    }

    /**
     * The role of a date relative to the current pair, as returned by getDateType.
     */
    enum DateType {
        NONE, CHECK_IN, INTERMEDIATE, CHECK_OUT, CHECK_IN_OUT
    }

}
