/*
 * Defines the view callbacks the rental-car calendar presenter uses to draw the dialog, each given
 * the current mode and the pick-up and drop-off copies.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;

public interface TravelCalendarRentalCarView extends TravelCalendarBaseView {

    /**
     * Called once on bind; updateCalendarLayout rebuilds on the switch to drop-off, and
     * notifyDataChanged follows each selection.
     */
    void setCalendarLayout(final RentalCarCalendarType type, final CalendarSelectSource pickUpSource, final CalendarSelectSource dropOffSource);

    void notifyDataChanged(final RentalCarCalendarType type, final CalendarSelectSource pickUpSource, final CalendarSelectSource dropOffSource);

    void updateCalendarLayout(final RentalCarCalendarType type, final CalendarSelectSource pickUpSource, final CalendarSelectSource dropOffSource);

    void updateButton(final RentalCarCalendarType type);

    void updateHeader(final RentalCarCalendarType type);
}
