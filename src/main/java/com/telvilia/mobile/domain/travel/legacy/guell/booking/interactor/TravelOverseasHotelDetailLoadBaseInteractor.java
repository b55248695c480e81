/*
 * Contract for loading overseas hotel details by product id, reporting either the raw response
 * object or an error code and message to a LoadCallback.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import com.telvilia.mobile.tti.TtiLogger;

public interface TravelOverseasHotelDetailLoadBaseInteractor extends TravelOverseasHotelLoadBaseInteractor {
    void load(String productId, LoadCallback callback);

    void setTtiLogger(TtiLogger ttiLogger);

    interface LoadCallback {
        void onLoadSuccess(Object obj);

        void onLoadFail(String errorCode, String message);
    }
}
