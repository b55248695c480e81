/*
 * Declares the contract for loading an accommodation item detail page: requestData fetches the
 * page content and requestPrice its price, each delivering the parsed response to a typed
 * NetworkModuleCallback, while cancel stops any requests still running.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.interactor;

import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageAccommodationPriceResponse;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageAccommodationResponse;

public interface TravelItemDetailPageAccommodationInteractor {
    void requestData(ItemDetailPageAccommodationData requestData, NetworkModuleCallback<JsonTravelItemDetailPageAccommodationResponse> callback);
    void requestPrice(ItemDetailPageAccommodationData requestData, NetworkModuleCallback<JsonTravelItemDetailPageAccommodationPriceResponse> callback);
    void cancel();
}
