/*
 * Data source contract that loads adventurer product info as an RxJava Single from a count and a
 * list of network interceptors.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.AdventurerProductInfoVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdventurerProductListRemoteDataSource extends DataSource {

    /**
     * maybeInterceptors may be null here, unlike in several sibling data sources.
     */
    @NotNull
    Single<AdventurerProductInfoVO> loadAdventurerProductList(int count, @Nullable List<? extends Interceptor<?>> maybeInterceptors);
}
