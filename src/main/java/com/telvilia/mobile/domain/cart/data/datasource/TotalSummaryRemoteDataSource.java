/*
 * Declares the call that fetches a CartTotalSummary for a path and returns it through a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TotalSummaryRemoteDataSource extends DataSource {

    /**
     * The path is required. The summary payload and the interceptor may be null.
     */
    @NotNull
    Single<CartTotalSummary> invoke(
            @NotNull String path,
            @Nullable RequestPaginationParams.TotalSummaryPayload totalSummaryPayload,
            @Nullable Interceptor<?> interceptor
    );
}
