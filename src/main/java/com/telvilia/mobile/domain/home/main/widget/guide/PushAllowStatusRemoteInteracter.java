/*
 * Fetches this device's push-allow status from the server, using the device uuid and a fixed
 * ANDROID OS type as path parameters, and forwards the result to the caller's Callback. One
 * request object is kept, so overlapping calls collapse into the one already in flight.
 */
package com.telvilia.mobile.domain.home.main.widget.guide;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.home.main.dto.JsonPushAllowStatus;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public class PushAllowStatusRemoteInteracter implements PushAllowStatusInteractor {
    private final CoupangNetwork network;
    private final DeviceUser deviceUser;
    /**
     * Holds the latest request and doubles as the in-flight guard.
     */
    private IRequest<JsonPushAllowStatus> request;

    public PushAllowStatusRemoteInteracter(@NonNull DeviceUser deviceUser) {
        this.deviceUser = deviceUser;
        this.network = ModuleManager.get(CommonModule.NETWORK);
    }

    @Override
    public void requestPushAllowStatus(@NonNull Callback callback) {
        // While a request is still running, a new call is ignored and the callback passed to that
        // call is never invoked.
        if (request == null || request.isCompleted()) {
            request = network.createRequest("/modular/v1/endpoints/566/mobileAppInfo/uuid/{uuid}/mobileOsType/{mobileOsType}/pushAllowStatus",
                    JsonPushAllowStatus.class)
                    .pathParam("uuid", deviceUser.getUuid())
                    .pathParam("mobileOsType", "ANDROID")
                    .build();
            request.execute(new PushAllowStatusResponseCallback(callback));
        }
    }

    private static class PushAllowStatusResponseCallback extends HttpResponseCallback<JsonPushAllowStatus> {
        private final Callback callback;

        public PushAllowStatusResponseCallback(@NonNull Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonPushAllowStatus response) {
            // Only this result code counts as success and passes the data, possibly null, to
            // onSuccess. Any other code reports the server message through onFailure.
            if ("RET0000".equals(response.getrCode())) {
                callback.onSuccess(response.getRdata());
            } else {
                callback.onFailure(response.getrMessage());
            }
        }
    }
}
