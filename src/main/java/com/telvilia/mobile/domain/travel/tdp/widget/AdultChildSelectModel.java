/*
 * Mutable holder that pairs a calendar source with adult/child data and a selected flag. The
 * setters replace each value in place, and the package-private constructor limits creation to code
 * in this package.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;

public class AdultChildSelectModel {
    /**
     * Defaults to false; only setSelected changes it.
     */
    private boolean selected;

    private CalendarSelectSource calendarSource;
    private AdultChildData adultChildData;

    /**
     * Stores the given references as they are; either may be null.
     */
    AdultChildSelectModel(final CalendarSelectSource calendarSource, final AdultChildData adultChildData) {
        this.calendarSource = calendarSource;
        this.adultChildData = adultChildData;
    }

    public AdultChildData getAdultChildData() {
        return adultChildData;
    }

    public CalendarSelectSource getCalendarSource() {
        return calendarSource;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAdultChildData(final AdultChildData adultChildData) {
        this.adultChildData = adultChildData;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public void setCalendarSource(final CalendarSelectSource calendarSource) {
        this.calendarSource = calendarSource;
    }
}
