/*
 * Declares the best-review repository contract. subscribeBestReview exposes an Observable stream
 * of BestReviewVO values, and updateBestReview runs the update for a non-null reviewId with
 * non-null interceptors as a Completable that signals only completion or error.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.dto.BestReviewVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BestReviewRepository extends Repository {
    @NotNull
    Observable<BestReviewVO> subscribeBestReview();

    @NotNull
    Completable updateBestReview(@NotNull String reviewId, @NotNull List<? extends Interceptor<?>> interceptors);
}
