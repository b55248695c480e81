/*
 * Contract for fetching the completion data of one review by id through a list of interceptors,
 * delivered as a single ReviewCompleteVO or an error.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewcomplete;

import com.telvilia.mobile.domain.review.dto.ReviewCompleteVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewCompleteRepository extends Repository {
    @NotNull
    Single<ReviewCompleteVO> loadReviewComplete(@NotNull String reviewId, @NotNull List<? extends Interceptor<?>> interceptors);
}
