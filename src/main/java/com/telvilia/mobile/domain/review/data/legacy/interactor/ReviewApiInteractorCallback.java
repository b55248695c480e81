/*
 * Receives the results of ReviewApiInteractor requests, each tagged with the subclass's request
 * code, plus progress and offline notifications.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor;

import com.telvilia.mobile.network.HttpRequestVO;

public interface ReviewApiInteractorCallback {

    void onSuccess(Object model, HttpRequestVO requestVO, int requestCode, boolean hasReviewError, String errorMessage);

    void onFail(String message, int requestCode);

    void onProgress(boolean isShow);

    void onNetworkRequestFailed(int requestCode);
}
