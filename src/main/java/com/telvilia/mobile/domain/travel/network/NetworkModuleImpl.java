/*
 * Wraps one reusable network request and tracks whether it is in flight. A create overload builds
 * the request through the network client's get or post builder, chaining the user's invalid-token
 * handler and a fresh StatusInterceptor. executeAsync then runs that request and passes the
 * outcome to a NetworkModuleCallback. The interceptor writes the shared status field as the
 * request starts, answers, fails or is canceled, and executeAsync reads it to refuse a second run
 * while one is loading. A create call must come first, because cancel and executeAsync do nothing
 * while no request exists.
 */
package com.telvilia.mobile.domain.travel.network;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.util.List;
import java.util.Map;

public class NetworkModuleImpl<R> implements NetworkModule<R> {
    /**
     * Each create call replaces this; the earlier request object is simply dropped, not canceled.
     */
    private IRequest request;
    private final DeviceUser user;
    private final CoupangNetwork network;
    /**
     * Null until the first onStart, and the LOADING check treats null the same as INIT. Only
     * StatusInterceptor writes it, through setStatus.
     */
    private Status status;

    public NetworkModuleImpl(DeviceUser user, CoupangNetwork network) {
        this.user = user;
        this.network = network;
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void create(String url, Class clazz) {
        request = network.get(url, clazz)
                .c(user.getInvalidTokenHandler())
                .c(new StatusInterceptor())
                .o(true)
                .j();
    }

    @Override
    public void executeAsync(final NetworkModuleCallback moduleCallback) {
        if (request == null) {
            return;
        }

        /*
        이 모듈의 목적은 네트워크 실행 객체를 재사용하는것.
        실행 로딩중에는 데이터 로딩을 하지 않게 하기 위한 모듈입니다.
        */
        if (status == Status.LOADING) {
            return;
        }

        // After a response (LOADED) or an error (INIT), the same request object may run again
        // without another create. onResponse passes the data through unchanged, and both callbacks
        // tolerate a null moduleCallback.
        request.execute(new HttpResponseCallback<R>() {
            @Override
            public void onError(HttpNetworkError e) {
                super.onError(e);

                if (moduleCallback != null) {
                    moduleCallback.onLoadError();
                }
            }

            @Override
            public void onResponse(Object data) {
                if (moduleCallback != null) {
                    moduleCallback.onDataLoad(data);
                }
            }

        });
    }

    @Override
    public boolean isNotRunning() {
        // True when there is no request, or it is finished, or it is user-canceled. For example, a
        // started request that has neither finished nor been canceled gives false. Unlike
        // executeAsync, this reads the request's own flags rather than status.
        return !(request != null && !request.isFinished() && !request.isUserCanceled());
    }

    @Override
    public void create(String url, Class clazz, List bodyList) {
        request = network.get(url, clazz)
                .c(user.getInvalidTokenHandler())
                .c(new StatusInterceptor())
                .o(true)
                .e(bodyList)
                .j();
    }

    @Override
    public void create(String url, Map bodyParams, Class clazz) {
        request = network.post(url, clazz)
                .c(user.getInvalidTokenHandler())
                .c(new StatusInterceptor())
                .o(true)
                .r(bodyParams)
                .j();
    }

    @Override
    public void create(String url, Map bodyParams, Class clazz, ResponseParser parser) {
        request = network.post(url, clazz)
                .c(user.getInvalidTokenHandler())
                .c(new StatusInterceptor())
                .o(true)
                .r(bodyParams)
                .m(parser)
                .j();
    }

    /**
     * Each create passes a new instance, but all instances write the single status field of this
     * module. Errors and cancels return it to INIT, so a retry is allowed.
     */
    private class StatusInterceptor extends Interceptor<R> {
        @Override
        public void onStart(HttpRequest httpRequest) {
            super.onStart(httpRequest);

            setStatus(Status.LOADING);
        }

        @Override
        public void onResponse(Object baseModel) {
            super.onResponse(baseModel);

            setStatus(Status.LOADED);
        }

        @Override
        public void onCancel() {
            super.onCancel();

            setStatus(Status.INIT);
        }

        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            super.onError(httpNetworkError);

            setStatus(Status.INIT);
        }

    }

    private void setStatus(Status status) {
        this.status = status;
    }

    /**
     * INIT is set only after an error or a cancel; a module that has never run has a null status
     * instead.
     */
    private enum Status {
        INIT, LOADING, LOADED
    }

}
