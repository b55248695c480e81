/*
 * Sends deal-data HTTP requests built with RequestFactory and relays their lifecycle to the
 * caller's callbacks. First-page and next-page requests are kept in separate fields. A new request
 * of one kind is not started while the previous one of that kind is unfinished, but the two kinds
 * may run side by side. The first-page request adds a progress indicator, the device user's
 * headers, error logging and timing; the next-page request adds only error logging. Two adapter
 * classes translate HttpResponseCallback events into the interactor's callback methods.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor;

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

    private final DeviceUser deviceUser;
    private Activity activity;
    /**
     * The last first-page request, kept so that the next call can check whether it has finished.
     */
    private IRequest dealDataRequest;
    private IRequest nextDataRequest;

    public DealDataRemoteInteractor(Activity activity, DeviceUser deviceUser){
        this.activity = activity;
        this.deviceUser = deviceUser;
    }

    @Override
    public void requestDealData(HttpRequestVO requestVO, String progressMessage, boolean hideImmediately, TtiLogger ttiLogger,
                                DealDataCallback callback) {
        // A null request is ignored, and the callback is not told anything.
        if (requestVO == null) {
            return;
        }

        // a request that is still running is not started again
        if (dealDataRequest != null && !dealDataRequest.isFinished()) {
            return;
        }

        // The request gets a progress handler, the device user's headers, an error logger and a
        // timing interceptor, in that order. Its results are reported through ResponseCallback.
        dealDataRequest = createRequestBuilder()
                .addInterceptor(new NetworkProgressHandler(activity, progressMessage, hideImmediately))
                .addHeaders(deviceUser.getRequestHeaders())
                .addInterceptor(new NetworkErrorLogger(requestVO))
                .addInterceptor(TimeInterceptor.create(ttiLogger, null))
            .build()
                .createRequest(requestVO, new ResponseCallback(callback));
        dealDataRequest.execute();
    }

    @Override
    public void requestNextPage(HttpRequestVO nextRequest, DealDataNextCallback callback) {
        if (nextRequest == null) {
            return;
        }

        // Same guard as for the first page, but tracked in its own field. An unfinished first-page
        // request therefore does not block a next-page request.
        if (nextDataRequest != null && !nextDataRequest.isFinished()) {
            return;
        }

        // Next-page requests carry only the error logger: no progress indicator, no device user
        // headers and no timing interceptor.
        nextDataRequest = createRequestBuilder()
                .addInterceptor(new NetworkErrorLogger(nextRequest))
            .build()
                .createRequest(nextRequest, new NextResponseCallback(callback));
        nextDataRequest.execute();
    }

    /**
     * Each call returns a fresh builder, so interceptors and headers do not carry over from one
     * request to the next. The method is neither private nor final, so a subclass in the same
     * package can supply a different builder.
     */
    RequestFactory.Builder createRequestBuilder() {
        return new RequestFactory.Builder();
    }

    /**
     * Forwards start, finish and success to DealDataNextCallback. That interface has no error
     * method, so onError is left to the base class.
     */
    static class NextResponseCallback extends HttpResponseCallback<JsonResponse> {
        private DealDataNextCallback callback;

        public NextResponseCallback(DealDataNextCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRequestStart(HttpRequest httpRequest) {
            // The base class handling runs before the caller is notified. Both lifecycle overrides
            // keep this order.
            super.onRequestStart(httpRequest);
            callback.onRequestStarted();
        }

        @Override
        public void onRequestFinish() {
            super.onRequestFinish();
            callback.onRequestFinished();
        }

        @Override
        public void onSuccess(JsonResponse responseVO) {
            callback.onResponseReceived(responseVO);
        }
    }

    /**
     * Forwards start, error and success to DealDataCallback. Unlike NextResponseCallback, it does
     * not override onRequestFinish, so the first-page caller receives no finish call.
     */
    static class ResponseCallback extends HttpResponseCallback<JsonResponse> {
        private DealDataCallback callback;

        public ResponseCallback(DealDataCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRequestStart(HttpRequest httpRequest) {
            super.onRequestStart(httpRequest);
            callback.onDealDataRequestStarted();
        }

        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            // The HttpNetworkError detail is dropped; the caller learns only that the request
            // failed.
            callback.onRequestError();
        }

        @Override
        public void onSuccess(JsonResponse responseVO) {
            callback.onDealDataReceived(responseVO);
        }
    }
}
