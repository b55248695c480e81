package com.telvilia.mobile.domain.travel.gateway.interactor;

import com.telvilia.mobile.domain.travel.TravelSchemeResponse;

import java.util.Map;

/**
 * Loads a scheme response for the gateway. Cancel stops the current load.
 */
public interface GatewaySchemeLoadInteractor {

    interface Callback {

        void onDataLoad(TravelSchemeResponse response);

        void onLoadError();
    }

    void cancel();

    void loadData(String url, Map<String, Object> params, Callback callback);
}
