/*
 * Contract for one review's detail content. loadReviewDetail and the two update methods return
 * Completable and deliver no data themselves, while the two subscribe methods stream
 * ReviewContentVO, plain or with ad data, and getReviewStayTime returns a single ReviewStayTimeVO.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdVO;
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ReviewDetailRepository extends Repository {

    @NotNull Completable loadReviewDetail(@NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * Takes a function from ReviewContentVO to ReviewContentVO rather than a finished value, so
     * the caller describes a change instead of supplying whole content; being Kotlin's Function1,
     * it accepts a Kotlin lambda.
     */
    @NotNull Completable updateReviewDetail(@NotNull Function1<? super ReviewContentVO, ? extends ReviewContentVO> update);

    @NotNull Completable updateReviewStayTime(@NotNull ReviewContentVO content);

    @NotNull Single<ReviewStayTimeVO> getReviewStayTime();

    @NotNull Observable<ReviewContentVO> subscribeReviewDetail();

    @NotNull Observable<ReviewContentWithAdVO> subscribeReviewDetailWithAd();

}
