/*
 * Sends an auto-complete query as a POST to a given link and reports either the parsed result or a
 * failure to a callback supplied by the caller. Instances are built only through create. Each
 * loadData call first cancels any request still held in the request field, then builds a new
 * request that carries the device user's invalid-token handler and runs it through an HttpCallback
 * wrapper. That wrapper turns a success code into onDataLoad, and turns a null body, any other
 * code or a network error into onLoadError.
 */
package com.telvilia.mobile.domain.travel.input.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.travel.input.vo.JsonTravelAutoCompleteResponse;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Map;

public class AutoCompleteDataLoadInteractor implements ListAutoCompleteDataLoadInteractor {
    private final CoupangNetwork network;
    /**
     * Holds the most recent request so that cancel and the next loadData can stop it; it stays
     * null until the first loadData.
     */
    private IRequest request;
    private final DeviceUser deviceUser;

    private AutoCompleteDataLoadInteractor(CoupangNetwork network, DeviceUser user) {
        this.network = network;
        this.deviceUser = user;
    }

    public static AutoCompleteDataLoadInteractor create(CoupangNetwork network, DeviceUser deviceUser) {
        return new AutoCompleteDataLoadInteractor(network, deviceUser);
    }

    private IRequest createRequest(String link, Map<String, Object> params) {
        return network.post(link, JsonTravelAutoCompleteResponse.class)
                .params(params)
                .invalidTokenHandler(deviceUser.getInvalidTokenHandler())
                .option(true)
                .build();
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void loadData(String link, Map<String, Object> params, Callback callback) {
        // This must run before the field is reassigned, since afterwards the previous request
        // could no longer be reached to cancel it.
        cancel();
        request = createRequest(link, params);
        request.execute(new HttpCallback(callback));
    }

    static class HttpCallback extends HttpResponseCallback<JsonTravelAutoCompleteResponse> {
        private Callback callback;

        public HttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonTravelAutoCompleteResponse response) {
            // "RET0000" marks a successful result
            if (response == null || !"RET0000".equals(response.getrCode())) {
                callback.onLoadError();
                return;
            }

            callback.onDataLoad(response.getRdata());
        }

        @Override
        public void onError(HttpNetworkError error) {
            // The base handler sees the error first, and only then does the caller learn of the
            // failure.
            super.onError(error);
            callback.onLoadError();
        }
    }
}
