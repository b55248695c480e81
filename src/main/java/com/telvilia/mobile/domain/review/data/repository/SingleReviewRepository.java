/*
 * Declares a load-then-observe contract for one review: loadSingleReview returns a Completable
 * that carries no data, so the loaded ReviewContentVO can only be read from the
 * subscribeSingleReview stream.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SingleReviewRepository extends Repository {
    @NotNull
    Completable loadSingleReview(@NotNull String reviewId, @Nullable String entryPointString);

    @NotNull
    Observable<ReviewContentVO> subscribeSingleReview();

    final class DefaultImpls {}
}
