/*
 * Turns an HTTP response into a GeoLoadLoadInteractor callback. Network errors, and any response
 * whose result code is not the exact success value, become onFailure. A matching code passes the
 * response data string to onSuccess.
 */
package com.telvilia.mobile.domain.travel.gateway.util;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.travel.JsonTravelStringResponse;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class GeoCodeLoadInteractor implements GeoLoadLoadInteractor {

    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);

    private GeoCodeLoadInteractor() {
    }

    static class HttpCallback extends HttpResponseCallback<JsonTravelStringResponse> {
        private GeoLoadLoadInteractor.Callback callback;

        @Override
        public void onError(HttpNetworkError error) {
            // The base class handles the error first, and only then is the failure reported.
            super.onError(error);
            callback.onFailure();
        }

        @Override
        public void onResponse(JsonTravelStringResponse response) {
            // The constant is on the left, so a null result code counts as a failure instead of
            // throwing.
            if ("RET0000".equals(response.getrCode())) {
                callback.onSuccess(response.getRdata());
            } else {
                callback.onFailure();
            }
        }
    }
}
