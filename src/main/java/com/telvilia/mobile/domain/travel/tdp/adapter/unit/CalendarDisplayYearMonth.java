/*
 * A calendar header cell that shows a year and month through a caller-supplied format string and
 * turns some highlight requests into normal ones.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter.unit;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;

public class CalendarDisplayYearMonth extends CalendarDisplayUnit {

    private String format;

    private CalendarDisplayYearMonth(int year, int month, String format) {
        super(year, month, 0);
        this.format = format;
        // This call runs the override below, so the header's text state ends up normal.
        setTextDisabled();
    }

    public static CalendarDisplayYearMonth create(int year, int month, String format) {
        return new CalendarDisplayYearMonth(year, month, format);
    }

    @Override
    public String getText() {
        try {
            // The format receives year then month as its two arguments; a format that does not fit
            // them makes String.format throw, which is logged and shown as empty text.
            return String.format(format, year, month);
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return "";
        }
    }

    // A year/month header always keeps normal text and background
    @Override
    public void setTextDisabled() {
        setTextNormal();
    }

    @Override
    public void setBackgroundEnd() {
        setBackgroundNormal();
    }

    @Override
    public void setBackgroundRange() {
        setBackgroundNormal();
    }

    @Override
    public void setBackgroundStart() {
        setBackgroundNormal();
    }
}
