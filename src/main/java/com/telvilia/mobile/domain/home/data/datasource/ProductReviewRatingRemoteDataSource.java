/*
 * Declares the contract for sending a rating on a product review to a remote source, with the
 * outcome delivered asynchronously as an RxJava Single.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.domain.home.dto.productreview.SubmitProductReviewRatingRequest;
import com.telvilia.mobile.domain.home.dto.productreview.SubmitProductReviewRatingResult;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ProductReviewRatingRemoteDataSource extends DataSource {
  /**
   * Both the review id and the request body are non-null. The Single emits either one result or
   * one error.
   */
  @NotNull
  public abstract Single<SubmitProductReviewRatingResult> submitRating(@NotNull String reviewId,
      @NotNull SubmitProductReviewRatingRequest request);
}
