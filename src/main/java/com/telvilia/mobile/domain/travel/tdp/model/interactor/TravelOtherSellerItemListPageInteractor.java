/*
 * Declares the contract for requesting the other-sellers list page. Callers pass request data and
 * a NetworkModuleCallback for the response, can cancel the request, and can ask whether it has
 * stopped running.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.tdp.data.TravelOtherSellerItemListPageRequestData;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelOtherSellerListPageResponse;

public interface TravelOtherSellerItemListPageInteractor {
    void cancel();

    boolean isNotRunning();

    void requestData(TravelOtherSellerItemListPageRequestData requestData, NetworkModuleCallback<JsonTravelOtherSellerListPageResponse> callback);
}
