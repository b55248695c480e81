/*
 * Defines the review list operations: product reviews, smart filter data, a single review,
 * searches, writable-review info, and liking a review. Each call reports to the IReviewCallback it
 * is given, and setInterceptors supplies interceptors for the requests.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.ReviewListParam;
import com.telvilia.mobile.domain.review.network.url.ReviewSearchParam;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface IReviewListInteractor {

    void setInterceptors(final List<Interceptor> interceptors);

    void cancel();

    void getProductReviews(final ReviewListParam reviewListParam, final boolean isInit,
                           @NonNull final IReviewCallback iReviewCallback);

    void getSmartFilterReviews(final String productId, final String vendorId, final String roleCode,
                               @NonNull final IReviewCallback iReviewCallback);

    /**
     * isLikeAction chooses between liking and disliking the review.
     */
    void likeReview(final String reviewId, final boolean isLikeAction,
                    @NonNull final IReviewCallback iReviewCallback);

    void findReview(final String reviewId, @NonNull final IReviewCallback iReviewCallback);

    void searchReviews(final ReviewSearchParam searchParam, @NonNull final IReviewCallback iReviewCallback);

    void getWritableReviews(final String productId, @NonNull final IReviewCallback iReviewCallback);
}
