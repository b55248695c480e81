/*
 * Defines two request paths for deal data, each with its own callback interface: requestDeal for
 * the main load, which also takes a title, a cancelable flag and a TtiLogger, and requestNext for
 * a follow-up load. Each callback reports a start, an error, or a JsonResponse.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.tti.TtiLogger;

public interface DealDataInteractor {
    interface DealDataCallback {
        void onStarted();

        void onError();

        void onResponse(JsonResponse responseVO);
    }

    interface DealDataNextCallback {
        void onNextStarted();

        void onNextError();

        void onNextResponse(JsonResponse responseVO);
    }

    void requestDeal(HttpRequestVO request, String title, boolean cancelable, TtiLogger ttiLogger, DealDataInteractor.DealDataCallback callback);

    void requestNext(HttpRequestVO nextRequestVO, DealDataNextCallback callback);
}
