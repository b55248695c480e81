/*
 * Contract for the reviewer ranking list. The caller supplies the ranking URL to
 * updateReviewRankList, which returns a data-less Completable, and subscribeReviewRankList yields
 * TopReviewerVO values; unlike most repositories here, it does not extend Repository.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.dto.TopReviewerVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewerRankRepository {

    @NotNull Completable updateReviewRankList(
            @NotNull String reviewerRankUrl,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    @NotNull Observable<TopReviewerVO> subscribeReviewRankList();

}
