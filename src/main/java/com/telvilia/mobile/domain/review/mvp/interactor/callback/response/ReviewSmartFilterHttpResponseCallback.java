/*
 * Passes smart filter data to the listener only when the response data is a List.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback.response;

import com.telvilia.mobile.domain.review.model.dto.ReviewSmartFilterVO;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewSmartFilterCallback;

import java.util.List;

public class ReviewSmartFilterHttpResponseCallback extends ReviewHttpResponseCallback<ReviewSmartFilterCallback> {
    public ReviewSmartFilterHttpResponseCallback(ReviewSmartFilterCallback callback) {
        super(callback);
    }

    @Override
    protected void deliverResult(Object data, boolean isServerError, String errorMessage) {
        // onResult is not called here, and non-list data is dropped without notice. The element
        // type is not checked, so a list holding other objects still passes the cast.
        if (data instanceof List && callback != null) {
            callback.onSmartFilterLoaded((List<ReviewSmartFilterVO>) data);
        }
    }
}
