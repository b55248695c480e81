/*
 * Models one calendar month as a year, a 1-based month and a grid of Sunday-first weeks, which the
 * constructor builds once. CalUtil does the date arithmetic. dayOfWeek finds the weekday of the
 * 1st, and daysInMonth and weeksInMonth size the grid. buildWeeks then passes these values to
 * Week.create, one row at a time.
 */
package com.telvilia.mobile.design.calendar;

import androidx.annotation.VisibleForTesting;

import java.util.Calendar;

public class Month {
    public int year;
    public int month;

    public Week[] weeks;


    Month(int year, int month) {
        this.year = year;
        this.month = month;

        this.weeks = CalUtil.buildWeeks(year, month);
    }

    @VisibleForTesting
    static class CalUtil {

        static int daysInMonth(int year, int month) {
            int ret;
            switch (month) {
                case 4:
                case 6:
                case 9:
                case 11:
                    ret = 30;
                    break;
                case 2:
                    ret = isLeapYear(year) ? 29 : 28;
                    break;
                default:
                    ret = 31;
                    break;
            }

            return ret;
        }

        /**
         * Counts rows from the weekday of the 1st and the month length. A 30-day month needs a
         * sixth row only when it starts on Saturday. A 31-day month needs one when it starts on
         * Friday or Saturday. Example: a 31-day month starting Friday puts 2 days in row one,
         * which leaves 29 days for five more rows, six in all.
         */
        static int weeksInMonth(int year, int month) {
            int ret;
            int current = dayOfWeek(year, month, 1);

            switch (month) {
                case 4:
                case 6:
                case 9:
                case 11:
                    // 월의 시작 이 토요일 인 경우 1 주 더 필요해서 6 주 아니면 5주
                    ret = current == Calendar.SATURDAY ? 6 : 5;
                    break;
                case 2:
                    if (isLeapYear(year)) {
                        ret = 5;
                    } else {
                        // A 28-day February fits exactly four rows only when the 1st is a Sunday.
                        ret = current > Calendar.SUNDAY ? 5 : 4;
                    }
                    break;
                default:
                    // 월의 시작 이 금,토 인 경우 6주 , 아니면 5주
                    ret = current > Calendar.THURSDAY ? 6 : 5;
                    break;
            }

            return ret;
        }

        // Zeller's congruence variant; returns 1 (Sunday) .. 7 (Saturday)
        static int dayOfWeek(int yy, int mm, int dd) {
            int cc = 0;

            if (dd < 0 || dd > 32) {
                throw new IllegalStateException(dd + " is not valid!!");
            }

            if (mm < 0 || mm > 12) {
                throw new IllegalStateException(mm + " is not valid!!");
            }

            if (yy < 1900) {
                throw new IllegalStateException(yy + " is not valid!!");
            }

            // January and February count as months 13 and 14 of the previous year, so that a leap
            // day falls at the end of the shifted year.
            if (mm == 1) {
                mm = 13;
                yy--;
            }

            if (mm == 2) {
                mm = 14;
                yy--;
            }

            // Example for 2024-01-01: mm=13 and yy=2023 give 1+26+8+2023+505-20+5+2 = 2550, and
            // 2550 % 7 = 2, which is Monday.
            cc = (dd + (2 * mm) + (3 * (mm + 1) / 5) + yy + (yy / 4) - (yy / 100) + (yy / 400) + 2);

            cc %= 7;
            return (cc != 0 ? cc : 7);
        }

        static Week[] buildWeeks(int year, int month) {
            Week[] ret =  new Week[weeksInMonth(year, month)];

            int firstDayOfWeek = dayOfWeek(year, month, 1);
            int lastDaysOfMonth = daysInMonth(year, month);
            int currentDay = 1;

            // Only the first row starts at the weekday of the 1st. Each later row starts on
            // Sunday, at the day after the previous row's last date.
            for (int i = 0; i < ret.length; i++) {
                ret[i] = Week.create(currentDay, firstDayOfWeek, lastDaysOfMonth);
                currentDay = ret[i].lastDate() + 1;
                firstDayOfWeek = 1;
            }

            return ret;
        }

        static boolean isLeapYear(int year) {
            if ((year % 4) > 0) {
                return false;
            } else if ((year % 100) > 0) {
                return true;
            } else return (year % 400) <= 0;
        }

    }
}
