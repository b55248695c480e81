/*
 * Delivers a review list result: onResult receives the data and error flag, then onListLoaded runs
 * only for non-null data without a server error.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback.response;

import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewListInteractorCallback;

public class ReviewListHttpResponseCallback extends ReviewHttpResponseCallback<ReviewListInteractorCallback> {
    public ReviewListHttpResponseCallback(ReviewListInteractorCallback callback) {
        super(callback);
    }

    @Override
    protected void deliverResult(Object data, boolean isServerError, String errorMessage) {
        if(callback != null) {
            callback.onResult(data, isServerError, errorMessage);
            
            if(data != null && !isServerError) {
                callback.onListLoaded(data);
            }
        }
    }
}
