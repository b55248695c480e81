/*
 * Declares two deal-data requests, each with its own callback interface for progress and the JSON
 * response. The first request shows a progress message and is timed by a TtiLogger. The second
 * fetches the next page.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.tti.TtiLogger;

public interface DealDataInteractor {
    void requestDealData(HttpRequestVO requestVO, String progressMessage, boolean hideImmediately, TtiLogger ttiLogger, DealDataCallback callback);
    void requestNextPage(HttpRequestVO nextRequest, DealDataNextCallback callback);

    interface DealDataCallback {
        void onDealDataRequestStarted();
        void onDealDataReceived(JsonResponse jsonResponse);
        void onRequestError();
    }

    interface DealDataNextCallback {
        void onRequestStarted();
        void onRequestFinished();
        void onResponseReceived(JsonResponse jsonResponse);
    }
}
