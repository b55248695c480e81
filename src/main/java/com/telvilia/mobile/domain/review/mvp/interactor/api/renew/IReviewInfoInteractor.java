/*
 * Fetches review info for one product, reports to an IReviewCallback, and can be cancelled.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

public interface IReviewInfoInteractor {

    void getReviewInfo(final String productId,
                       @NonNull final IReviewCallback iReviewCallback);

    void cancel();
}
