/*
 * Declares the remote fetch of one home deal list page as a single-shot Rx stream of RequestResult
 * wrapping DealListVO.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.home.data.repository.RequestResult;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeListRemoteDataSource extends DataSource {
    /**
     * Takes a nullable URL, a first-page flag and a nullable interceptor list. The returned Single
     * is declared non-null even when the URL is null.
     */
    @NotNull
    Single<RequestResult<DealListVO>> getHomeList(@Nullable String requestUrl, boolean isFirstPage, @Nullable List<? extends Interceptor<Object>> interceptors);
}
