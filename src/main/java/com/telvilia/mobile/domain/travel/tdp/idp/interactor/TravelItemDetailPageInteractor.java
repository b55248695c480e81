/*
 * Declares the contract for loading a general travel item detail page: requestData fetches the
 * page and requestPrice its price, each reporting through a typed NetworkModuleCallback, and
 * cancel stops any outstanding request.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.interactor;

import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageData;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPagePriceResponse;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageResponse;

public interface TravelItemDetailPageInteractor {
    void requestData(ItemDetailPageData requestData, NetworkModuleCallback<JsonTravelItemDetailPageResponse> callback);
    void requestPrice(ItemDetailPageData requestData, NetworkModuleCallback<JsonTravelItemDetailPagePriceResponse> callback);
    void cancel();
}
