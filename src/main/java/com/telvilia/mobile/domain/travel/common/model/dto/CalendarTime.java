package com.telvilia.mobile.domain.travel.common.model.dto;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Calendar;

/**
 * 시 분 을 다루는 클래스
 */
public final class CalendarTime extends Data {

    /**
     * Kept within 0..23 and 0..59 by setTime on every constructor path.
     */
    private int hour;
    private int minute;

    /**
     * 객체 생성시 00:00 으로시작
     */
    public CalendarTime() {
        setTime(0, 0);
    }

    /**
     * 시 분을 직접 입력 받아서 생성하는 생성자
     *
     * @param hour   - 시
     * @param minute - 분
     */
    public CalendarTime(int hour, int minute) {
        setTime(hour, minute);
    }

    /**
     * 기존 객체로 생성하는 copy 생성자
     *
     * @param calendarTime CalendarTime
     */
    public CalendarTime(CalendarTime calendarTime) {
        setTime(calendarTime.hour, calendarTime.minute);
    }

    /**
     * String으로 시 분을 입력 받아서 생성하는 생성자
     * <br/> - 최대 4자리 까지 사용 0130 / 1000
     *
     * @param value - String 시분 값
     */
    public CalendarTime(String value) {
        // A null or empty string gives 00:00.
        if (StringUtil.isEmpty(value)) {
            setTime(0, 0);
            return;
        }

        // A single character is read as the hour. For example, "7" gives 07:00.
        if (value.length() <= 1) {
            setTime(NumberUtil.parseIntOrDefault(value, 0) % 24, 0);
            return;
        }

        // The first two characters are the hour and characters 2 to 3 are the minute. Anything
        // after the fourth is ignored. Non-numeric parts become 0. "0130" gives 01:30, and a
        // three-character value gets minute 0.
        int hourValue = NumberUtil.parseIntOrDefault(value.substring(0, 2), 0);
        int minuteValue = value.length() >= 4 ? (NumberUtil.parseIntOrDefault(value.substring(2, 4), 0) % 60) : 0;
        setTime(hourValue, minuteValue);
    }

    /**
     * 인자로 들어온 값이 올바르지 않으면 기본 값으로 대체한다.
     *
     * @param hour   - 시
     * @param minute - 분
     */
    private void setTime(int hour, int minute) {
        // Out-of-range values wrap with no carry: hour 25 becomes 1 and minute 75 becomes 15.
        // Negative remainders are clamped to 0.
        this.hour = Math.max(0, hour % 24);
        this.minute = Math.max(0, minute % 60);
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return minute;
    }

    /**
     * Calendar 기준으로 분을 가져옴
     */
    public String getMinString() {
        // The result is not padded: minute 5 gives "5".
        try {
            return String.valueOf(minute);
        } catch (Exception e) {
            new InternalLogImpl().log(CalendarTime.class, e);
        }
        return "0";
    }

    /**
     * Calendar 기준으로 시간을 가져옴
     */
    public String getHourString() {
        try {
            return String.valueOf(hour);
        } catch (Exception e) {
            new InternalLogImpl().log(CalendarTime.class, e);
        }
        return "0";
    }

    /**
     * 인자로 넘어온 시간보다 현재 객체가 이후 시간인지 확인
     *
     * @return 현재 객체가 이후 시간인지에 대한 여부
     */
    public boolean isAfter(CalendarTime compare) {
        return compare != null && value() > compare.value();
    }

    /**
     * 인자로 넘어온 시간보다 현재 객체가 이전 시간인지 확인
     *
     * @return 현재 객체가 이전 시간인지에 대한 여부
     */
    public boolean isBefore(CalendarTime compare) {
        return compare != null && value() < compare.value();
    }

    /**
     * 인자로 넘어온 시간과 현재 객체가 동일한지 확인
     *
     * @return 동일한지에 대한 여부
     */
    public boolean isEqual(CalendarTime compare) {
        return compare != null && value() == compare.value();
    }

    public boolean isEqual(int compareHour, int compareMinute) {
        return hour == compareHour && minute == compareMinute;
    }

    /**
     * HHMM 형태로 int 값을 반환한다
     *
     * @return - HHMM 형태로 int 값을 반환
     */
    public int value() {
        // Example: 09:05 gives 905. Order is correct because minute stays under 100.
        return hour * 100 + minute;
    }

    /**
     * HHMM 형태로 String 값을 반환한다
     *
     * @return - HHMM 형태로 String 값을 반환
     */
    public String valueString() {
        int value = value();
        // 00:00 gives "". A three-digit value gets a leading zero, so 905 becomes "0905".
        return value == 0 ? "" : (String.valueOf(value).length() == 3 ? "0" + value : String.valueOf(value));
    }

    private boolean isValid(Calendar calendar) {
        return calendar != null;
    }
}
