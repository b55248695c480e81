/*
 * Contract for calendar header views that display a date selection from a CalendarSelectModel.
 */
package com.telvilia.mobile.domain.travel.widget.targetdate;

import com.telvilia.mobile.domain.travel.widget.calendar.CalendarSelectModel;

public interface TravelCalendarHeaderAble {
    void setTargetDateTime(CalendarSelectModel selected);

}
