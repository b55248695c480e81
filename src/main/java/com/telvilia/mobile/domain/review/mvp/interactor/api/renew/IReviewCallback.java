/*
 * Receives review request outcomes; tag is the request type that ReviewCallback was built with.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

/**
 * 리뷰 콜백
 */
public interface IReviewCallback {

    void onReviewLoaded(Object responseObject, int tag, boolean hasError, String errorMessage);

    void onReviewCancelled();

    void onReviewStarted();

    void onReviewError(String errMsg, int tag);
}
