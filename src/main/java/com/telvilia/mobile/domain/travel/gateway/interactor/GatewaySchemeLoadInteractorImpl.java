/*
 * Implements the scheme-load contract with one POST request through the network client, parsed
 * into JsonTravelSchemeResponse and reported through the caller's Callback. Each loadData cancels
 * the previous request, then builds and executes a new one, so the request field holds only the
 * latest request.
 */
package com.telvilia.mobile.domain.travel.gateway.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.travel.JsonTravelSchemeResponse;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Map;

public class GatewaySchemeLoadInteractorImpl implements GatewaySchemeLoadInteractor {

    private final CoupangNetwork network;
    private IRequest request;
    private final DeviceUser user;

    private GatewaySchemeLoadInteractorImpl(@NonNull DeviceUser user, @NonNull CoupangNetwork network) {
        this.user = user;
        this.network = network;
    }

    public static GatewaySchemeLoadInteractorImpl create(@NonNull DeviceUser user, @NonNull CoupangNetwork network) {
        return new GatewaySchemeLoadInteractorImpl(user, network);
    }

    /**
     * Attaches the user's invalid-token handler; unlike the page interactor, it adds no custom
     * parser and no status interceptor.
     */
    private IRequest buildPostRequest(String url, @NonNull final Map params) {
        return network.post(url, JsonTravelSchemeResponse.class)
                .r(params)
                .c(user.getInvalidTokenHandler())
                .o(true)
                .j();
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void loadData(String url, @NonNull Map params, @NonNull Callback callback) {
        cancel();
        request = buildPostRequest(url, params);
        request.execute(new HttpCallback(callback));
    }

    /**
     * A non-null response with code RET0000 calls onDataLoad, even when its data is null; any
     * other response or a network error calls onLoadError. Cancellation is not passed on to the
     * callback.
     */
    static class HttpCallback extends HttpResponseCallback<JsonTravelSchemeResponse> {

        private Callback callback;

        public HttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonTravelSchemeResponse response) {
            if (response != null && "RET0000".equals(response.getrCode())) {
                callback.onDataLoad(response.getRdata());
            } else {
                callback.onLoadError();
            }
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            callback.onLoadError();
        }
    }
}
