/*
 * Declares a UseCase whose invoke takes a non-null String reviewId and a non-null list named sdp
 * of Interceptor objects of any type argument, returning an RxJava Single of ReviewCompleteVO.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete;

import com.telvilia.mobile.domain.review.dto.ReviewCompleteVO;
import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LoadReviewCompleteUseCase extends UseCase {
  @NotNull
  Single<ReviewCompleteVO> invoke(@NotNull String reviewId,
      @NotNull List<? extends Interceptor<?>> sdp);
}
