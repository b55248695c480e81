/*
 * Declares loading of one inquiry by id, with either data or an error code and message delivered
 * to a load callback.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

public interface TravelOverseasHotelInquiryLoadBaseInteractor extends TravelOverseasHotelLoadBaseInteractor {
    void loadInquiry(String inquiryId, LoadCallback callback);

    interface LoadCallback {
        void onLoadSuccess(Object data);
        void onLoadError(String rCode, String rMessage);
    }
}
