/*
 * Requests an access token by pincode and maps the reply onto TwoFactorCallback.
 * requestAccessToken wraps the callback in UserTokenHttpResponseCallback and builds the request
 * through the network module. The single request field both blocks overlapping calls and is the
 * request that cancel targets.
 */
package com.telvilia.mobile.domain.member.login.model.interactor;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.member.login.dto.JsonLoginV3VO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class TwoFactorRemoteInteractor implements TwoFactorInteractor {

    private final Activity activity;
    private final DeviceUser deviceUser;
    private final CoupangNetwork network;

    private IRequest<JsonLoginV3VO> request;

    public TwoFactorRemoteInteractor(Activity activity, DeviceUser deviceUser) {
        this.activity = activity;
        this.deviceUser = deviceUser;
        // The network is looked up once, at construction.
        this.network = ModuleManager.get(CommonModule.NETWORK);
    }

    private void requestToken(@Nullable String key, @Nullable String accountType, @Nullable String approvalStatus, @NonNull HttpResponseCallback<JsonLoginV3VO> callback) {
        // While a request is unfinished, further calls are dropped and their callback never fires.
        if (request == null || request.isFinished()) {
            request = network.newRequest("/v3/auth/getAccessTokenByPincode.pang", JsonLoginV3VO.class)
                    .addParam("key", key)
                    .addParam("accountType", accountType)
                    .addParam("approvalStatus", approvalStatus)
                    .progressHandler(new NetworkProgressHandler<JsonLoginV3VO>(activity, R.string.str_loading, false))
                    .interceptors(deviceUser.getInterceptors())
                    .build();

            // The result is delivered to the wrapper callback, which translates it for the caller.
            request.enqueue(callback);
        }
    }

    @Override
    public void requestAccessToken(@Nullable String key, @Nullable String accountType, @Nullable String approvalStatus, @NonNull TwoFactorCallback callback) {
        UserTokenHttpResponseCallback responseCallback = new UserTokenHttpResponseCallback(callback);
        requestToken(key, accountType, approvalStatus, responseCallback);
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    private static class UserTokenHttpResponseCallback extends HttpResponseCallback<JsonLoginV3VO> {
        private final TwoFactorCallback callback;

        UserTokenHttpResponseCallback(TwoFactorCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(HttpNetworkError e) {
            // Network errors reach the caller without the error detail.
            callback.onNetworkError();
        }

        @Override
        public void onResponse(JsonLoginV3VO response) {
            // Comparing from the constant side sends a null code to onFailure instead of throwing;
            // RET0000 goes to onSuccess and RET0001 to onVerificationRequired, as in the login
            // mapping.
            if ("RET0000".equals(response.getrCode())) {
                callback.onSuccess(response.getRData());
            } else if ("RET0001".equals(response.getrCode())) {
                callback.onVerificationRequired();
            } else {
                callback.onFailure(response.getrMessage());
            }
        }
    }
}
