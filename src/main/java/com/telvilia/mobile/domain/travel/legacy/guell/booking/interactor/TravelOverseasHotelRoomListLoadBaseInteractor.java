/*
 * Declares loading of a room list from check-in and check-out strings, an id and a list of persons
 * integers, answered through a load callback with either data or an error code and message.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import java.util.List;

public interface TravelOverseasHotelRoomListLoadBaseInteractor extends TravelOverseasHotelLoadBaseInteractor {
    void loadRoomList(String checkIn, String checkOut, String id, List<Integer> persons, LoadCallback callback);

    interface LoadCallback {
        void onLoadSuccess(Object data);
        void onLoadError(String rCode, String rMessage);
    }
}
