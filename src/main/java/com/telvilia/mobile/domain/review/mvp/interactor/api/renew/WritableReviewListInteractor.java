/*
 * Holds a lifecycle status and the current request for a review-list interactor, and lets callers
 * cancel that request. The nested interceptor sets its interactor's status to LOADING when a
 * request starts and to LOADED on a response. It sets the status back to INIT on a cancel or an
 * error.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class WritableReviewListInteractor implements IWritableReviewListInteractor {

    private Status status;
    private IRequest request;

    /**
     * Does nothing until a request has been stored; otherwise it asks that request to cancel,
     * which leads the interceptor to reset the status to INIT.
     */
    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    private enum Status {
        INIT, LOADING, LOADED
    }

    /**
     * Each hook calls the base implementation first, then records the new state on the referenced
     * interactor.
     */
    private class StatusInterceptor extends Interceptor {
        WritableReviewListInteractor interactor;

        @Override
        public void onCanceled() {
            super.onCanceled();
            interactor.status = Status.INIT;
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            interactor.status = Status.INIT;
        }

        @Override
        public void onRequestStart(HttpRequest request) {
            super.onRequestStart(request);
            interactor.status = Status.LOADING;
        }

        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            interactor.status = Status.LOADED;
        }
    }
}
