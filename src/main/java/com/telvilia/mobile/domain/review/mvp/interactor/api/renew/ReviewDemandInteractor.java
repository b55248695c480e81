package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

/**
 * 리뷰받을 수 있는 상품 리스트 정보
 */
public interface ReviewDemandInteractor {

    /**
     * Results and errors arrive through reviewCallback. cancel() stops the last load started.
     */
    void loadDemandProducts(@NonNull final IReviewCallback reviewCallback);

    void cancel();
}
