/*
 * Declares loading of a review list by review key, with either data or an error code and message
 * delivered to a load callback.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

public interface TravelOverseasHotelReviewListLoadBaseInteractor extends TravelOverseasHotelLoadBaseInteractor {
    void loadReviewList(String reviewKey, LoadCallback callback);

    interface LoadCallback {
        void onLoadSuccess(Object data);
        void onLoadError(String rCode, String rMessage);
    }
}
