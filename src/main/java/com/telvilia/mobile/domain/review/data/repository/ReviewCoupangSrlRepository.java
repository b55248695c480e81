/*
 * Contract for CoupangSrl data. updateCoupangSrl returns a Completable and so carries no value
 * back, while subscribeCoupangSrl is the only method here that yields CoupangSrlVO values, as a
 * stream that may emit more than once.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.dto.CoupangSrlVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewCoupangSrlRepository extends Repository {

    @NotNull Completable updateCoupangSrl(
            @NotNull String productId,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    @NotNull Observable<CoupangSrlVO> subscribeCoupangSrl();

}
