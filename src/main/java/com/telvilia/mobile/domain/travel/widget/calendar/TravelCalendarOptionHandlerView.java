/*
 * Marker view type that the option-handler calendar fragment implements.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

public interface TravelCalendarOptionHandlerView extends TravelCalendarBaseView {
}
