/*
 * Declares the contract for requesting an item list page. Callers pass request data and a
 * NetworkModuleCallback for the response, can cancel the request, and can ask whether it has
 * stopped running.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.tdp.data.TravelItemListPageRequestData;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelItemListPageResponse;

public interface TravelItemListPageInteractor {
    void cancel();

    boolean isNotRunning();

    void requestData(TravelItemListPageRequestData requestData, NetworkModuleCallback<JsonTravelItemListPageResponse> callback);
}
