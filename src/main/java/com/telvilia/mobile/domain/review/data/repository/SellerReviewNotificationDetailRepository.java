/*
 * Contract for a seller review notification's detail. loadSellerReviewDetail takes only an
 * interceptor list and returns a Completable with no data, and subscribeReviewDetail is the only
 * method here that yields SellerReviewNotificationContentVO.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.dto.SellerReviewNotificationContentVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SellerReviewNotificationDetailRepository extends Repository {

    @NotNull Completable loadSellerReviewDetail(@NotNull List<? extends Interceptor<?>> interceptors);

    @NotNull Observable<SellerReviewNotificationContentVO> subscribeReviewDetail();

}
