package com.telvilia.mobile.domain.travel.common.model.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelOffDateVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 날짜만 다루는 편한 클래스
 */
public final class CalendarDate extends Data {

    /**
     * 1월
     */
    public static final int JANUARY = 1;
    /**
     * 2월
     */
    public static final int FEBRUARY = 2;
    /**
     * 3월
     */
    public static final int MARCH = 3;
    /**
     * 4월
     */
    public static final int APRIL = 4;
    /**
     * 5월
     */
    public static final int MAY = 5;
    /**
     * 6월
     */
    public static final int JUNE = 6;
    /**
     * 7월
     */
    public static final int JULY = 7;
    /**
     * 8월
     */
    public static final int AUGUST = 8;
    /**
     * 9월
     */
    public static final int SEPTEMBER = 9;
    /**
     * 10월
     */
    public static final int OCTOBER = 10;
    /**
     * 11월
     */
    public static final int NOVEMBER = 11;
    /**
     * 12월
     */
    public static final int DECEMBER = 12;
    /**
     * 유효하지 않은 날짜
     */
    public final static int INVALID = -1;

    /**
     * 달력 함수들에서 사용
     * 월의 첫번째 날
     */
    public static final int FIRST_DAY = 1;

    /**
     * 달력 함수들에서 사용
     * 일
     */
    public static final int DAY_OF_MONTH = 5;

    /**
     * 달력 함수들에서 사용
     * 요일
     */
    public static final int DAY_OF_WEEK = 7;

    /**
     * Fixed at construction. True for the no-argument constructor, a null Calendar, or any part
     * equal to INVALID. Later changes such as setDayAfter never update it.
     */
    private final boolean empty;

    private int year;
    private int month;
    private int day;

    /**
     * Lazy cache built by getCalendar. setDayAfter moves it and copies the result back into the
     * fields.
     */
    private Calendar calendar;

    /**
     * 기본 생성자
     */
    private CalendarDate() {
        // The date fields stay 0 here. value() and toYYYYMMDD() check empty rather than reading
        // them.
        empty = true;
    }

    /**
     * 오프날짜 리스트를 날짜 / 사유 Map 으로 변환함
     *
     * @param offDateList - 오프날짜 리스트
     * @return - 날짜 / 사유 Map
     */
    public static Map<String, String> convertOffDates(List<TravelOffDateVO> offDateList) {
        // An empty or null list gives an empty map. If a date repeats, the later entry's name
        // replaces the earlier one.
        final Map<String, String> offDateMap = new HashMap<>();

        if (CollectionUtil.isEmpty(offDateList)) {
            return offDateMap;
        }

        for (TravelOffDateVO offDate : offDateList) {
            offDateMap.put(offDate.getDate(), offDate.getName());
        }

        return offDateMap;
    }

    /**
     * 매진날짜 리스트를 날짜 / 매진여부 Map 으로 변환함
     *
     * @param soldOutDateList - 매진날짜 리스트
     * @return - 날짜 / 매진여부 Map
     */
    public static Map<String, Boolean> convertSoldOutDates(List<String> soldOutDateList) {
        // A repeated date collapses into one key. Absent dates are simply missing, never mapped to
        // FALSE.
        final Map<String, Boolean> soldOutDateMap = new HashMap<>();

        if (CollectionUtil.isEmpty(soldOutDateList)) {
            return soldOutDateMap;
        }

        for (String soldOutDateString : soldOutDateList) {
            soldOutDateMap.put(soldOutDateString, Boolean.TRUE);
        }

        return soldOutDateMap;
    }

    /**
     * 오늘 날짜를 CalendarDate 객체로 생성
     *
     * @return - CalendarDate 객체
     */
    public static CalendarDate create() {
        return new CalendarDate(Calendar.getInstance());
    }

    /**
     * 빈 CalendarDate 객체 생성
     *
     * @return - CalendarDate 객체
     */
    public static CalendarDate empty() {
        return new CalendarDate();
    }

    /**
     * 생성자에 의해서 생성된 this를 셋팅
     *
     * @param calendar Calendar
     */
    private void init(Calendar calendar) {
        // Leaves the fields at 0 when the Calendar was null.
        if (isNotEmpty()) {
            setDate(calendar);
        }
    }

    /**
     * CalendarDate 객체가 invalid한지 체크
     *
     * @param year  - 년도
     * @param month - 월
     * @param day   - 일자
     * @return - invalid 한지 여부
     */
    private boolean isNotValid(int year, int month, int day) {
        return !isValid(year, month, day);
    }

    /**
     * CalendarDate 객체가 valid한지 체크
     *
     * @param year  - 년도
     * @param month - 월
     * @param day   - 일자
     * @return - valid 한지 여부
     */
    private boolean isValid(int year, int month, int day) {
        // Only INVALID (-1) fails the check. 0 or an out-of-range month still count as valid, so
        // create(year, month) with day 0 gives a non-empty object.
        return year != INVALID && month != INVALID && day != INVALID;
    }

    /**
     * 날짜 설정 처리
     *
     * @param calendar Calendar
     */
    private void setDate(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 stores 1..12, matching the JANUARY..DECEMBER
        // constants.
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * DAY_OF_MONTH has the same value as the Calendar.DAY_OF_MONTH field id, so this returns the
     * length of the month held by the Calendar.
     */
    public int getActualMaximum() {
        return getCalendar().getActualMaximum(DAY_OF_MONTH);
    }

    /**
     * 현재 CalendarDate 객체의 날짜에 해당하는 Calendar 객체 반환
     * {@link #calendar} 가 null 인 경우 객체 생성 잊지 말기.
     *
     * @return 현재 CalendarDate 객체에 해당하는 Calendar 객체
     */
    public Calendar getCalendar() {
        // Built once from the fields, using the current time of day. The month is turned back to
        // 0-based for Calendar.
        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        return calendar;
    }

    /**
     * Calendar 기준으로 날짜를 가져옴
     */
    public int getDay() {
        return day;
    }

    /**
     * Calendar.DAY_OF_WEEK.  일요일:1  월요일:2  포멧에 맞춰서 리턴해준다.
     *
     * @return - 요일
     */
    public int getDayOfWeek() {
        // DAY_OF_WEEK matches the Calendar.DAY_OF_WEEK field id: Sunday is 1 and Saturday is 7.
        return getCalendar().get(DAY_OF_WEEK);
    }

    /**
     * Calendar 기준으로 달을 가져옴
     */
    public int getMonth() {
        return month;
    }

    /**
     * Calendar 기준으로 연도를 가져옴
     */
    public int getYear() {
        return year;
    }

    /**
     * 인자로 넘어온 날짜보다 현재 객체가 이후 날짜인지 확인
     *
     * @return 현재 객체가 이후 날짜인지에 대한 여부
     */
    public boolean isAfter(CalendarDate compare) {
        // Compares YYYYMMDD numbers. An empty instance has value 0, so it is before every
        // non-empty date. A null argument gives false.
        return compare != null && value() > compare.value();
    }

    /**
     * 인자로 넘어온 날짜보다 현재 객체가 이전 날짜인지 확인
     *
     * @return 현재 객체가 이전 날짜인지에 대한 여부
     */
    public boolean isBefore(CalendarDate compare) {
        return compare != null && value() < compare.value();
    }

    /**
     * 아무것도 허용하지 않음 - true
     * 생성자가 파라미터 없고, 날짜 값이 valid 하지 않으면 true, 둘다 false이면 false
     */
    public boolean isEmpty() {
        return empty;
    }

    /**
     * 인자로 넘어온 날짜와 현재 객체가 동일한지 확인
     *
     * @return 동일한지에 대한 여부
     */
    public boolean isEqual(CalendarDate compare) {
        // Two empty instances both have value 0, so the isNotEmpty guard keeps them from counting
        // as equal.
        return isNotEmpty() && compare != null && value() == compare.value();
    }

    public boolean isEqual(int compareYear, int compareMonth, int compareDay) {
        return isNotEmpty() && year == compareYear && month == compareMonth && day == compareDay;
    }

    /**
     * 아무것도 허용하지 않음 - false<br/>
     * 생성자가 파라미터 없고, 날짜 값이 valid 하지 않으면 false, 둘다 true이면 true
     */
    public boolean isNotEmpty() {
        return !empty;
    }

    /**
     * getCalendar must run first so that the calendar field is set before setDate reads it.
     * Negative days go backwards, and month or year roll over through Calendar. Example:
     * 2024-01-31 plus 1 gives 2024-02-01.
     */
    public CalendarDate setDayAfter(int day) {
        getCalendar().add(Calendar.DAY_OF_MONTH, day);
        setDate(calendar);
        return this;
    }

    /**
     * YYYY-MM-DD 형태로 문자열을 반환한다
     *
     * @return - YYYY-MM-DD 형태로 문자열을 반환
     */
    @NonNull
    public String toYYYYMMDD() {
        // Pads month and day to two digits. For example, 2024, 3, 5 gives "2024-03-05".
        return isEmpty() ? "" : String.format("%d-%02d-%02d", year, month, day);
    }

    /**
     * YYYYMMDD 형태로 int 값을 반환한다
     *
     * @return - YYYYMMDD 형태로 int 값을 반환
     */
    public int value() {
        // Example: 2024-03-05 gives 20240305. Numeric order matches date order because month and
        // day stay under 100.
        return isNotEmpty() ? year * 10000 + month * 100 + day : 0;
    }

    /**
     * YYYYMMDD 형태로 String 값을 반환한다
     *
     * @return - YYYYMMDD 형태로 String 값을 반환
     */
    public String valueString() {
        int value = value();
        // Returns "" for an empty instance, whose value is 0.
        return value != 0 ? String.valueOf(value) : "";
    }

    /**
     * calendar 값으로 CalendarDate 객체 생성<br/>
     * calendar 가 null 인 경우 invalid 한 객체가 생성됨
     *
     * @param calendar - 날짜
     * @return - CalendarDate 객체
     */
    public static CalendarDate create(Calendar calendar) {
        return new CalendarDate(calendar);
    }

    /**
     * String 값으로 CalendarDate 객체 생성<br/>
     * 파싱 결과가 null 인 경우 invalid 한 객체가 생성됨
     *
     * @param yyyyMMdd - 날짜
     * @return - CalendarDate 객체
     */
    public static CalendarDate create(String yyyyMMdd) {
        // When parsing gives null, the result is empty.
        return create(CalendarUtil.parseCalendar(yyyyMMdd));
    }

    /**
     * YYYY, MM 값으로 CalendarDate 객체 생성<br/>
     * day 값은 0 사용
     *
     * @param year  - 년도 (YYYY)
     * @param month - 월
     * @return - CalendarDate 객체
     */
    public static CalendarDate create(int year, int month) {
        return new CalendarDate(year, month, 0);
    }

    /**
     * YYYY, MM, DD 값으로 CalendarDate 객체 생성
     *
     * @param year  - 년도 (YYYY)
     * @param month - 월
     * @param day   - 일
     * @return - CalendarDate 객체
     */
    public static CalendarDate create(int year, int month, int day) {
        return new CalendarDate(year, month, day);
    }

    /**
     * CalendarDate 객체로 CalendarDate 객체 생성
     *
     * @param calendarDate CalendarDate
     * @return - CalendarDate 객체
     */
    public static CalendarDate create(CalendarDate calendarDate) {
        return new CalendarDate(calendarDate);
    }

    /**
     * calendar 값으로 CalendarDate 객체 생성<br/>
     * calendar 가 null 인 경우 invalid 한 객체가 생성됨
     *
     * @param calendar - 날짜
     */
    private CalendarDate(Calendar calendar) {
        // empty must be assigned before init, because init reads it to decide whether to copy
        // fields.
        empty = isNotValid(calendar);
        init(calendar);
    }

    /**
     * calendar 값의 validation 체크
     *
     * @param calendar Calendar
     * @return Calendar가 제대로 셋팅되어 있는지 체크
     */
    private boolean isValid(Calendar calendar) {
        return calendar != null;
    }

    /**
     * calendar 값의 invalidation 체크
     *
     * @param calendar Calendar
     * @return Calendar가 제대로 셋팅되어 있는지 체크
     */
    private boolean isNotValid(Calendar calendar) {
        return !isValid(calendar);
    }

    /**
     * YYYY, MM, DD, values 생성자로 생성된 this를 셋팅
     *
     * @param year  -
     * @param month -
     * @param day   -
     */
    private void init(int year, int month, int day) {
        if (isNotEmpty()) {
            setDate(year, month, day);
        }
    }

    /**
     * YYYY, MM, DD 값으로 CalendarDate 객체 생성<br/>
     * year, month, day 중 하나라도 {@link CalendarDate#INVALID} 이면 invalid 한 객체가 생성됨
     *
     * @param year  - 년도 (YYYY)
     * @param month - 월
     * @param day   - 일
     */
    private CalendarDate(int year, int month, int day) {
        // Same order as the Calendar constructor: set empty first, then init.
        empty = isNotValid(year, month, day);
        init(year, month, day);
    }

    /**
     * this 생성자에 의해서 생성된 객체를 기반으로 CalendarDate 객체를 셋팅
     *
     * @param calendarDate CalendarDate 객체
     */
    private CalendarDate(CalendarDate calendarDate) {
        // Emptiness is recomputed from the copied fields, not taken from the source's flag. The
        // cached Calendar is not carried over.
        empty = isNotValid(calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDay());
        init(calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDay());
    }

    /**
     * YYYY, MM, DD, values 의 값들 지금의 Date 값으로 this 객체에 셋팅
     *
     * @param year  - 년
     * @param month - 월
     * @param day   - 일
     */
    private void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
