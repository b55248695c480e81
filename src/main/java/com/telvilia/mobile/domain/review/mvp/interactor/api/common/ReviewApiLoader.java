/*
 * Base for loaders that track their request through a three-state status, so that a new call is
 * ignored while one is in flight. The status changes only through StatusInterceptor: INIT becomes
 * LOADING when the request starts and LOADING becomes LOADED on a response, while a cancel or an
 * error returns it to INIT. A subclass must attach that interceptor to its requests, or the guard
 * in executeRequest has no effect.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.common;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public abstract class ReviewApiLoader<RESPONSE extends JsonResponse> {

    protected IRequest<RESPONSE> request;
    protected Status status;

    protected enum Status {
        INIT,
        LOADING,
        LOADED
    }

    protected ReviewApiLoader() {
        status = Status.INIT;
    }

    protected void cancelRequest() {
        if (request != null) {
            request.cancel();
        }
    }

    protected void executeRequest(IRequest request, HttpResponseCallback callback) {
        // Only LOADING blocks; in INIT or LOADED a new request is enqueued again.
        if (status == Status.LOADING) return;

        request.enqueue(callback);
    }

    public class StatusInterceptor extends Interceptor {
        @Override
        public void onCancel() {
            super.onCancel();
            status = Status.INIT;
        }

        @Override
        public void onError(HttpNetworkError errorVO) {
            super.onError(errorVO);
            status = Status.INIT;
        }

        @Override
        public void onRequestStart(HttpRequest httpRequest) {
            super.onRequestStart(httpRequest);
            status = Status.LOADING;
        }

        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            status = Status.LOADED;
        }
    }
}
