/*
 * Declares a Repository with one operation, updateStarRating, returning an RxJava Single of
 * CustomerFeedbackSubmitResponseVO.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete;

import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UpdateStarRatingRepository extends Repository {
  /**
   * Here reviewId is a primitive long, while LoadReviewCompleteUseCase takes its reviewId as a
   * String; partnerId, the Gson body and sdp are all marked non-null.
   */
  @NotNull
  Single<CustomerFeedbackSubmitResponseVO> updateStarRating(long reviewId, @NotNull String partnerId,
      @NotNull JsonObject body, @NotNull List<? extends Interceptor<?>> sdp);
}
