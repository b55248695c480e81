/*
 * Declares the contract for sending a travel item reservation request and reporting the parsed
 * reply to a callback, with cancel stopping any request still running.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.interactor;

import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailReservationData;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageReservationResponse;

public interface TravelItemReservationInteractor {
    void requestReservation(ItemDetailReservationData requestData, NetworkModuleCallback<JsonTravelItemDetailPageReservationResponse> callback);
    void cancel();
}
