/*
 * Holds seven day cells, Sunday to Saturday, for one calendar row; index 0 marks a cell outside
 * the month.
 */
package com.telvilia.mobile.design.calendar;

public class Week {
    public final Day[] days = new Day[7];

    private Week() {}

    /**
     * Cells before firstDayOfWeek stay 0. Numbering starts at startDate and drops back to 0 after
     * daysOfMonth. Example: startDate 29, firstDayOfWeek 1 and daysOfMonth 31 give 29, 30, 31 and
     * then four zeros.
     */
    static Week create(int startDate, final int firstDayOfWeek, int daysOfMonth) {
        Week ret = new Week();

        int index = 0;
        boolean started = false;

        for (int dayIndex = 1; dayIndex <= 7; dayIndex ++) {
            if (dayIndex == firstDayOfWeek) {
                index = startDate;
                started = true;
            }

            ret.days[dayIndex - 1] = new Day(index);

            if (index == daysOfMonth) {
                index = 0;
                started = false;
            }

            if (started) {
                index ++;
            }
        }

        return ret;
    }

    int firstDate() {
        for (int i = 0; i < days.length; i ++) {
            if (days[i].index > 0) {
                return days[i].index;
            }
        }

        return 0;
    }

    /**
     * Scans back from Saturday with no lower bound, so the week must hold at least one non-zero
     * day.
     */
    int lastDate() {
        for (int i = days.length - 1; ; i --) {
            if (days[i].index != 0) {
                return days[i].index;
            }
        }
    }
}
