/*
 * Declares the contract for loading rental-car bridge data for a reservation, with the outcome
 * reported through its own LoadCallback.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.legacy.feature.data.RentalCarReservationData;

public interface TravelRentalCarBridgeLoadBaseInteractor extends TravelOverseasHotelLoadBaseInteractor {

    interface LoadCallback {
        void onLoadSuccess(Object data);
        /**
         * TravelRentalCarBridgeLoadInteractor fills these two strings with the executor's error
         * code and message.
         */
        void onLoadError(String firstCode, String secondCode);
    }

    void loadRentalCarBridge(@NonNull RentalCarReservationData reservationData, @NonNull LoadCallback callback);
}
