/*
 * Sends a logout request to /v3/auth/logout.pang with the device user's request interceptor. It
 * allows one request in flight at a time, and cancel can stop it.
 */
package com.telvilia.mobile.domain.intro.model.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;

public class LogoutRemoteInteractor implements LogoutInteractor {

    private final DeviceUser deviceUser;
    private IRequest request;

    public LogoutRemoteInteractor(@NonNull final DeviceUser deviceUser) {
        this.deviceUser = deviceUser;
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void logout() {
        HttpRequestVO httpRequestVO = NetworkUtil.createRequestVO("/v3/auth/logout.pang", null);
        // A new request is created only when none exists or the previous one finished, so calls
        // made during an in-flight logout are ignored. The request VO above is built either way.
        if (request == null || request.isFinished()) {
            request = createRequestBuilder().addInterceptor(deviceUser.getRequestInterceptor()).build().create(httpRequestVO, null);
            request.execute();
        }
    }

    RequestFactory.Builder createRequestBuilder() {
        return new RequestFactory.Builder();
    }
}
