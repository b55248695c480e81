/*
 * Adds nothing to IReviewListInteractor; ProductReviewListInteractor implements it.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

public interface IProductReviewListInteractor extends IReviewListInteractor {

}
