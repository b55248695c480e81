/*
 * Marker view type for the select dialog; it adds nothing to TravelCalendarBaseView.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

public interface TravelCalendarSelectView extends TravelCalendarBaseView {

}
