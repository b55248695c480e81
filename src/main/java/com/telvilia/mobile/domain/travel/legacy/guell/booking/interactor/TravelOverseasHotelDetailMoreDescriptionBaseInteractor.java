/*
 * Contract for fetching a hotel's extra description from a detail model, reporting the raw result
 * or an error code and message through FetchCallback.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import com.telvilia.mobile.domain.travel.legacy.guell.booking.TravelOverseasHotelDetailModel;

public interface TravelOverseasHotelDetailMoreDescriptionBaseInteractor extends TravelOverseasHotelLoadBaseInteractor {
    void fetch(TravelOverseasHotelDetailModel model, FetchCallback callback);

    interface FetchCallback {
        void onMoreDescriptionSuccess(Object obj);

        void onMoreDescriptionFail(String errorCode, String message);
    }
}
