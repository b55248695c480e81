/*
 * Sends deal requests through RequestFactory and relays network events to the interactor's
 * callback interfaces. requestDeal and requestNext each keep their own IRequest field and start a
 * new request only when none of that kind exists yet or the earlier one reports finished, so a
 * call made while one is in flight is dropped. The main request adds a progress handler, the
 * user's request headers, an error logger and a timing interceptor; the next request adds only the
 * error logger. ResponseCallback and NextResponseCallback turn start, error and success events
 * into the matching callback methods.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor;

import android.app.Activity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.Interceptor.NetworkErrorLogger;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.tti.TtiLogger;

public class DealDataRemoteInteractor implements DealDataInteractor {
    private Activity activity;
    private final DeviceUser deviceUser;

    private IRequest dealRequest;
    private IRequest nextRequest;

    public DealDataRemoteInteractor(final Activity activity, DeviceUser deviceUser) {
        this.activity = activity;
        this.deviceUser = deviceUser;
    }

    @Override
    public void requestDeal(final HttpRequestVO httpRequest, final String message, final boolean cancelable,
                            final TtiLogger ttiLogger, final DealDataCallback callback) {
        // A null request does nothing, and the callback is never called.
        if (httpRequest != null) {
            // Example: a second requestDeal while the first is still running finds dealRequest
            // unfinished and returns without calling back; once the first finishes, the next call
            // builds a new request.
            if (dealRequest == null || dealRequest.isFinished()) {

                // Headers are read from deviceUser at each build, so each request carries the
                // values current when it is made.
                dealRequest = createBuilder()
                        .progressHandler(new NetworkProgressHandler(activity, message, cancelable))
                        .headers(deviceUser.getRequestHeaders())
                        .interceptor(new NetworkErrorLogger(httpRequest))
                        .interceptor(TimeInterceptor.create(ttiLogger, null))
                        .build()
                        .create(httpRequest, new DealDataRemoteInteractor.ResponseCallback(callback));
                // Assigned before execute, so the in-flight check above sees this request on the
                // next call.
                dealRequest.execute();
            }
        }
    }

    @Override
    public void requestNext(final HttpRequestVO nextRequestVO,
                            final DealDataNextCallback nextCallback) {

        if (nextRequestVO != null) {
            // Same single-request rule as requestDeal but tracked in its own field, so a next
            // request can run while a main one does.
            if (nextRequest == null || nextRequest.isFinished()) {
                nextRequest = createBuilder()
                        .interceptor(new NetworkErrorLogger(nextRequestVO))
                        .build()
                        .create(nextRequestVO, new NextResponseCallback(nextCallback));

                nextRequest.execute();
            }
        }
    }

    /**
     * Returns a fresh RequestFactory.Builder for every request, so interceptors and handlers never
     * carry over between requests.
     */
    RequestFactory.Builder createBuilder() {
        return new RequestFactory.Builder();
    }

    static class ResponseCallback extends HttpResponseCallback<JsonResponse> {

        private DealDataCallback callback;

        public ResponseCallback(final DealDataCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart(final HttpRequest request) {
            // Lets the base onStart run before reporting onStarted.
            super.onStart(request);
            callback.onStarted();
        }

        @Override
        public void onError(HttpNetworkError error) {
            // The HttpNetworkError is dropped; the callback learns only that the request failed.
            callback.onError();
        }


        @Override
        public void onSuccess(JsonResponse jsonResponse) {
            callback.onResponse(jsonResponse);
        }

    }

    static class NextResponseCallback extends HttpResponseCallback<JsonResponse> {

        private DealDataNextCallback callback;

        public NextResponseCallback(final DealDataNextCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart(final HttpRequest request) {
            super.onStart(request);
            callback.onNextStarted();
        }

        /**
         * NextResponseCallback overrides onFailure, not onError as ResponseCallback does; the
         * failure is passed on as onNextError after super.onFailure runs.
         */
        @Override
        public void onFailure() {
            super.onFailure();
            callback.onNextError();
        }

        @Override
        public void onSuccess(JsonResponse jsonResponse) {
            callback.onNextResponse(jsonResponse);
        }
    }
}
