package com.telvilia.mobile.domain.review.mvp.interactor.logging.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewableProductLogInteractor;

import java.util.List;

public class WritableReviewListLogInteractor {
    /**
     * 리뷰 작성 가능 상품 목록 로깅
     * @param reviewableProductList 작성 가능 상품 정보
     * */
    public void logReviewableProducts(@NonNull List<ReviewProductVO> reviewableProductList) {
        // The whole list is handed over in one call. Per-product impressions are produced by
        // ReviewableProductLogInteractor.
        ReviewableProductLogInteractor.logProductImpressions(reviewableProductList);
    }
}
