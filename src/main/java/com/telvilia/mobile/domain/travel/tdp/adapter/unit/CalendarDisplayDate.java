/*
 * A day cell in a calendar grid: either a real date that shows its day number, such as "7" for day
 * 7, or an empty cell that shows nothing.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter.unit;

public class CalendarDisplayDate extends CalendarDisplayUnit {

    private CalendarDisplayDate() {
    }

    private CalendarDisplayDate(int year, int month, int day) {
        super(year, month, day);
    }

    public static CalendarDisplayDate create(int year, int month, int day) {
        return new CalendarDisplayDate(year, month, day);
    }

    public static CalendarDisplayDate createEmpty() {
        return new CalendarDisplayDate();
    }

    @Override
    public String getText() {
        return !isEmptyDate() ? String.valueOf(day) : "";
    }
}
