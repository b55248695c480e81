/*
 * Contract for a gateway header, generic over the display-category type S and the search-button
 * type T. It refreshes from a fragment, accepts new dates, guest counts and destination, and shows
 * or hides a cursor.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;

public interface TravelGatewayHeaderAble<S, T> {
    void refreshViews(Fragment fragment, S displayCategoryVO, T searchButtonVO);

    void changeCheckInCheckOutAndAdultChild(CalendarSelectSource calendarSelectSource, AdultChildData adultChildData);

    void changeDestination(TravelChannelKeywordCategory travelChannelKeywordCategory);

    void changeCalendarSelectSource(CalendarSelectSource calendarSelectSource);

    void hideCursor();

    void showCursor();
}
