/*
 * Declares an asynchronous review-list load by product id; the callback separates loading, loaded,
 * empty, errors with code and message, failures without detail, and further loaded data.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.common;

import com.telvilia.mobile.domain.review.model.dto.ReviewLoungeVO;

public interface ReviewListLoadInteractor {

    interface Callback {
        void onListLoading();
        void onListLoaded(ReviewLoungeVO reviewLoungeVo);
        void onListEmpty();
        void onListError(String errorCd, String errorMessage);
        void onListFailed();
        void onMoreLoaded(ReviewLoungeVO reviewLoungeVo);
    }

    void loadReviewList(String productId, Callback callback);
}
