/*
 * Data source contract that takes a product id and interceptors, both declared not null, and
 * yields its Srl value object as a Single.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.CoupangSrlVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewCoupangSrlRemoteDataSource extends DataSource {

    @NotNull
    Single<CoupangSrlVO> loadCoupangSrl(@NotNull String productId, @NotNull List<? extends Interceptor<?>> maybeInterceptors);
}
