/*
 * Contract for submitting a product review rating: submitRating sends a
 * SubmitProductReviewRatingRequest for one vendor item ID and returns the outcome as a Single of
 * SubmitProductReviewRatingResult.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.dto.productreview.SubmitProductReviewRatingRequest;
import com.telvilia.mobile.domain.home.dto.productreview.SubmitProductReviewRatingResult;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ProductReviewRatingRepository extends Repository {

    @NotNull
    public Single<SubmitProductReviewRatingResult> submitRating(@NotNull String vendorItemId,
            @NotNull SubmitProductReviewRatingRequest request);

}
