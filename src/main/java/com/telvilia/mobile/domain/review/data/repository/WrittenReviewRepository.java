/*
 * Declares how a reviewer's written reviews are fetched and read: loadWrittenReviewList starts a
 * load for the given reviewerId with the caller's network interceptors and signals only completion
 * or error, while subscribeWrittenReviewList streams the resulting ReviewerReviewListVO.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.dto.ReviewerReviewListVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WrittenReviewRepository extends Repository {
    @NotNull
    Completable loadWrittenReviewList(int reviewerId, @NotNull List<? extends Interceptor<?>> interceptors);

    @NotNull
    Observable<ReviewerReviewListVO> subscribeWrittenReviewList();
}
