/*
 * Contract for sending a reservation to a URL and for cancelling the pending request, with the
 * parsed reservation response delivered through the callback.
 */
package com.telvilia.mobile.domain.travel.tdp.reserve.interactor;

import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.tdp.option.vo.JsonTravelOptionHandlerReservationResponse;
import com.telvilia.mobile.domain.travel.tdp.reserve.data.TravelReservationData;

public interface TravelReservationInteractor {
    void cancel();
    void requestReservation(String url, TravelReservationData data, NetworkModuleCallback<JsonTravelOptionHandlerReservationResponse> callback);
}
