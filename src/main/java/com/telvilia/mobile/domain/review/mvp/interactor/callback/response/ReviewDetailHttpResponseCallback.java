/*
 * Delivers a review detail result: onResult receives the data and error flag, then onContentLoaded
 * runs only for non-null data without a server error.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback.response;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewDetailCallback;

public class ReviewDetailHttpResponseCallback extends ReviewHttpResponseCallback<ReviewDetailCallback> {
    public ReviewDetailHttpResponseCallback(ReviewDetailCallback callback) {
        super(callback);
    }

    @Override
    protected void deliverResult(Object data, boolean isServerError, String errorMessage) {
        if(callback != null) {
            callback.onResult(data, isServerError, errorMessage);
            
            if(data != null && !isServerError) {
                // The cast expects ReviewContentVO; any other type throws ClassCastException,
                // which the base processData catches and turns into onFail with ERROR_CODE.
                callback.onContentLoaded((ReviewContentVO) data);
            }
        }
    }
}
