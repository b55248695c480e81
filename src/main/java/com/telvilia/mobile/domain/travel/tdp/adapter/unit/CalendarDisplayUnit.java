/*
 * Base for calendar cells that hold a year, month and day plus a background state and a text state
 * used for drawing. Subclasses supply the displayed text. The no-argument constructor's -1 values
 * mark an empty cell, which isEmptyDate detects. Each setter replaces the previous value of its
 * state, and the matching is-method reports it.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter.unit;

import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;

public abstract class CalendarDisplayUnit {

    /**
     * A cell holds one value at a time; NORMAL is the default both constructors set.
     */
    private enum BackgroundStatus {
        NORMAL,
        START_ONLY,
        START,
        END,
        SINGLE,
        RANGE
    }

    private enum TextStatus {
        NORMAL,
        SATURDAY,
        SUNDAY,
        HOLIDAY,
        SELECTED,
        SOLD_OUT,
        SINGLE,
        DISABLE
    }

    /**
     * Package-visible so subclasses read them directly in getText; because they are final, the
     * cached CalendarDate never goes out of date.
     */
    final int year;
    final int month;
    final int day;
    private BackgroundStatus backgroundStatus;
    private TextStatus textStatus;
    private CalendarDate date;

    CalendarDisplayUnit() {
        this.year = -1;
        this.month = -1;
        this.day = -1;
        this.backgroundStatus = BackgroundStatus.NORMAL;
        this.textStatus = TextStatus.NORMAL;
    }

    CalendarDisplayUnit(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.backgroundStatus = BackgroundStatus.NORMAL;
    }

    /**
     * Created on the first call and reused afterwards; for an empty cell it is built from the -1
     * values.
     */
    public CalendarDate getDate() {
        if (date == null) {
            date = CalendarDate.create(year, month, day);
        }
        return date;
    }

    public abstract String getText();

    public boolean isEmptyDate() {
        // Any single field at -1 marks the cell empty; a year/month header passes day 0, so it
        // does not count as empty.
        return (year == -1) || (month == -1) || (day == -1);
    }

    public void setBackgroundNormal() {
        backgroundStatus = BackgroundStatus.NORMAL;
    }

    public boolean isBackgroundStartOnly() {
        return backgroundStatus == BackgroundStatus.START_ONLY;
    }

    public void setBackgroundStartOnly() {
        backgroundStatus = BackgroundStatus.START_ONLY;
    }

    public boolean isBackgroundStart() {
        return backgroundStatus == BackgroundStatus.START;
    }

    public void setBackgroundStart() {
        backgroundStatus = BackgroundStatus.START;
    }

    public boolean isBackgroundEnd() {
        return backgroundStatus == BackgroundStatus.END;
    }

    public void setBackgroundEnd() {
        backgroundStatus = BackgroundStatus.END;
    }

    public boolean isBackgroundSingle() {
        return backgroundStatus == BackgroundStatus.SINGLE;
    }

    public void setBackgroundSingle() {
        backgroundStatus = BackgroundStatus.SINGLE;
    }

    public boolean isBackgroundRange() {
        return backgroundStatus == BackgroundStatus.RANGE;
    }

    public void setBackgroundRange() {
        backgroundStatus = BackgroundStatus.RANGE;
    }

    public void setTextNormal() {
        textStatus = TextStatus.NORMAL;
    }

    public boolean isTextSaturday() {
        return textStatus == TextStatus.SATURDAY;
    }

    public void setTextSaturday() {
        textStatus = TextStatus.SATURDAY;
    }

    public boolean isTextSunday() {
        return textStatus == TextStatus.SUNDAY;
    }

    public void setTextSunday() {
        textStatus = TextStatus.SUNDAY;
    }

    public boolean isTextHoliday() {
        return textStatus == TextStatus.HOLIDAY;
    }

    public void setTextHoliday() {
        textStatus = TextStatus.HOLIDAY;
    }

    public boolean isTextSelected() {
        return textStatus == TextStatus.SELECTED;
    }

    public void setTextSelected() {
        textStatus = TextStatus.SELECTED;
    }

    public boolean isTextSoldOut() {
        return textStatus == TextStatus.SOLD_OUT;
    }

    public void setTextSoldOut() {
        textStatus = TextStatus.SOLD_OUT;
    }

    public boolean isTextDisabled() {
        return textStatus == TextStatus.DISABLE;
    }

    public void setTextDisabled() {
        textStatus = TextStatus.DISABLE;
    }

}
