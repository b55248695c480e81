/*
 * Defines the events a review request reports to its listener: start, result with a server-error
 * flag and message, failure, and finish.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback;

public interface ReviewInteractorCallback {
    void onResult(Object result, boolean isServerError, String errorMessage);

    void onRequestStarted(boolean showProgress);

    void onFail(String errorMessage);

    void onFinish();
}
