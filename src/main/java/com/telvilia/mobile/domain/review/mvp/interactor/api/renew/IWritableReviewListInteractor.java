/*
 * Exposes only cancel.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

public interface IWritableReviewListInteractor {
    void cancel();
}
