/*
 * Adapts HTTP request events into IReviewCallback calls, tagging each with the request type the
 * callback was built with. A start is forwarded only when showLoading is set. Network errors and
 * unsuccessful responses go to onReviewError, and successful responses go to onReviewLoaded,
 * unpacking any error info that a JsonReviewErrorInfoVO payload carries. Each override except
 * onResponse calls super first.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

/**
 * Review callback
 */
public class ReviewCallback extends HttpResponseCallback<JsonResponse> {
    private int requestType;
    private IReviewCallback callback;
    /**
     * Set from isBlock; false suppresses onReviewStarted.
     */
    private boolean showLoading;

    public ReviewCallback(final int requestType, @NonNull final IReviewCallback callback) {
        // The two-argument form reports the start.
        this(requestType, callback, true);
    }

    public ReviewCallback(final int requestType, @NonNull final IReviewCallback callback, final boolean isBlock) {
        this.requestType = requestType;
        this.callback = callback;
        this.showLoading = isBlock;
    }

    private boolean hasError(final JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
        // Null error info counts as no error.
        return errorInfo != null && errorInfo.isHasError();
    }

    @Override
    public void onError(final HttpNetworkError error) {
        super.onError(error);
        callback.onReviewError(error.getMessage(), requestType);
    }

    @Override
    public void onStart(final HttpRequest request) {
        super.onStart(request);
        if (showLoading) {
            callback.onReviewStarted();
        }
    }

    @Override
    public void onResponse(final JsonResponse response) {
        // A response that is not successful reports its rMessage through onReviewError and never
        // through onReviewLoaded.
        if (response.isSuccess()) {
            // A successful JsonReviewErrorInfoVO payload can still carry an error: when hasError
            // is true its message is passed on, otherwise an empty string is. Any other payload is
            // always loaded with hasError false.
            if (response.getRdata() instanceof JsonReviewErrorInfoVO) {
                final JsonReviewErrorInfoVO jsonReviewByReviewerInfoVO = (JsonReviewErrorInfoVO) response.getRdata();
                final boolean hasError = hasError(jsonReviewByReviewerInfoVO.getErrorInfo());
                final String errorMessage = hasError ? jsonReviewByReviewerInfoVO.getErrorInfo().getErrorMessage() : "";
                callback.onReviewLoaded(jsonReviewByReviewerInfoVO, requestType, hasError, errorMessage);
            } else {
                callback.onReviewLoaded(response.getRdata(), requestType, false, "");
            }
        } else {
            callback.onReviewError(response.getrMessage(), requestType);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onReviewCancelled();
    }
}
