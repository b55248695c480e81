/*
 * Declares data access for a product's review list. Review listing and review search each pair a
 * Completable load with an Observable subscribe stream, so results are read from the stream rather
 * than from the load's return. Advertisement lookup and the stay-time value instead return a
 * Single carrying the value directly, and setReviewStayTime accepts a ReviewStayTimeVO and
 * completes with no data.
 */
package com.telvilia.mobile.domain.review.data.repository.productreviewlist;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryWithUrlVO;
import com.telvilia.mobile.domain.review.dto.ReviewListParamV2;
import com.telvilia.mobile.domain.review.dto.ReviewSearchParamV2;
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductReviewListRepository extends Repository {
    /**
     * networkInterceptors is nullable here, unlike the non-null interceptor lists taken by the
     * feedback and written-review repositories.
     */
    @NotNull
    Completable loadReviewList(@NotNull ReviewListParamV2 reviewListParam, @Nullable List<? extends Interceptor<?>> networkInterceptors);

    @NotNull
    Observable<ReviewSummaryWithUrlVO> subscribeReviewList();

    @NotNull
    Single<DynamicTemplateEntity> loadAdvertisement(@NotNull String landingKey, @Nullable Map<String, ? extends Object> extramap);

    @NotNull
    Completable loadSearchReviewList(@NotNull ReviewSearchParamV2 searchParam, @Nullable List<? extends Interceptor<?>> networkInterceptors);

    @NotNull
    Observable<ReviewSummaryVO> subscribeSearchReviewList();

    @NotNull
    Single<ReviewStayTimeVO> getReviewStayTime();

    @NotNull
    Completable setReviewStayTime(@NotNull ReviewStayTimeVO reviewStayTime);
}
