/*
 * Holds a year, 1-based month and day for the calendar, plus two identity sentinels, UNSPECIFIED
 * and TODAY, that callers test with == rather than by value. The comparison methods order dates by
 * year, then month, then day, and throw IllegalStateException when given a sentinel argument.
 * isWithinRange instead resolves TODAY and treats UNSPECIFIED as an open bound. Parceling writes
 * the three ints and maps the sentinel triples back to the shared instances, so identity checks
 * still hold after a restore.
 */
package com.telvilia.mobile.design.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * 달력 대표 날자 컨트롤
 */
public class Date implements Parcelable {
    public static final Date UNSPECIFIED = new Date(-1, -1, -1);
    public static final Date TODAY = new Date(-2, -2, -2);
    int year;
    int month;
    int day;
    public Date(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    static Date today() {
        Calendar now = Calendar.getInstance();
        // Calendar field 1 is YEAR, 2 is MONTH (zero-based, hence the +1) and 5 is DAY_OF_MONTH.
        int year = now.get(1);
        int month = now.get(2) + 1;
        int day = now.get(5);
        return new Date(year, month, day);
    }

    /**
     * Month-only form; day stays 0, as used for the adapter's month bounds.
     */
    public Date(int year, int month) {
        this.year = year;
        this.month = month;
    }

    boolean isAfter(Date compareWith, boolean orEqual) {
        if (compareWith != UNSPECIFIED && compareWith != TODAY) {
            if (this.year > compareWith.year) {
                return true;
            } else {
                // For example, the same year and month with day 5 against day 5 gives true only
                // when orEqual is set.
                return this.year == compareWith.year && this.month > compareWith.month ? true : (this.year == compareWith.year && this.month == compareWith.month ? (orEqual ? this.day >= compareWith.day : this.day > compareWith.day) : false);
            }
        } else {
            throw new IllegalStateException(compareWith + " not comparable.");
        }
    }

    boolean isBefore(Date compareWith, boolean orEqual) {
        if (compareWith != UNSPECIFIED && compareWith != TODAY) {
            if (this.year < compareWith.year) {
                return true;
            } else {
                return this.year == compareWith.year && this.month < compareWith.month ? true : (this.year == compareWith.year && this.month == compareWith.month ? (orEqual ? this.day <= compareWith.day : this.day < compareWith.day) : false);
            }
        } else {
            throw new IllegalStateException(compareWith + " not comparable.");
        }
    }

    boolean isWithinRange(Date minInclusive, Date maxInclusive) {
        if (minInclusive == TODAY) {
            minInclusive = today();
        }

        if (maxInclusive == TODAY) {
            maxInclusive = today();
        }

        // Both bounds are inclusive. For example, with a minimum of day 10 in month 3, day 10
        // passes and day 9 fails.
        if (minInclusive != UNSPECIFIED && this.isBefore(minInclusive, false)) {
            return false;
        } else {
            return maxInclusive == UNSPECIFIED || !this.isAfter(maxInclusive, false);
        }
    }

    boolean isSameDate(Date date) {
        if (date == UNSPECIFIED || date == TODAY) {
            throw new IllegalStateException(date + " not comparable.");
        }
        return year == date.year && month == date.month && day == date.day;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
    }

    public static final Creator<Date> CREATOR = new Creator<Date>() {
        public Date createFromParcel(Parcel source) {
            int year = source.readInt();
            int month = source.readInt();
            int day = source.readInt();
            // Returning the shared instances keeps == checks against UNSPECIFIED and TODAY working
            // after unparceling.
            return year == -1 && month == -1 && day == -1 ? Date.UNSPECIFIED : (year == -2 && month == -2 && day == -2 ? Date.TODAY : new Date(year, month, day));
        }

        public Date[] newArray(int size) {
            return new Date[size];
        }
    };

    @Override
    public String toString() {
        return "Date{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
