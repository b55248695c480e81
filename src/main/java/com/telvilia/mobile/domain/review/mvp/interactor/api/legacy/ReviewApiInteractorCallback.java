/*
 * Receives the results of ReviewApiInteractor requests; each method except onRequestStarted
 * carries the request type passed to executeSteps.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import com.telvilia.mobile.network.HttpRequestVO;

public interface ReviewApiInteractorCallback {
    void onApiError(String errMsg, int requestType);
    void onNetworkError(int requestType);
    void onResponseReceived(Object rdata, HttpRequestVO requestVO, int requestType, boolean hasError, String errMsg);
    void onRequestStarted(boolean isFirstRequest);
}
