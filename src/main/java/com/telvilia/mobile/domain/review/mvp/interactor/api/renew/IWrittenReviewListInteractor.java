/*
 * Defines operations on reviews already written: listing them by product and vendor or by reviewer
 * and page, fetching one review's detail, and deleting one. Each call reports to the given
 * IReviewCallback, and setInterceptors supplies interceptors for the requests.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

/**
 * 작성한 리뷰 Interactor
 */
public interface IWrittenReviewListInteractor {

    void setInterceptors(final List<Interceptor> interceptors);

    void getWrittenReviews(final String productId, final String vendorId, @NonNull final IReviewCallback iReviewCallback);

    void getWrittenReviewsPage(final String reviewerId, final int page, @NonNull final IReviewCallback iReviewCallback);

    void deleteWrittenReview(final String reviewId, @NonNull final IReviewCallback iReviewCallback);

    void getWrittenReviewDetail(final String reviewId, @NonNull final IReviewCallback iReviewCallback);
}
