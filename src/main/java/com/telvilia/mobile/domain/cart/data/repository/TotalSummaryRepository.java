/*
 * Requests the cart's total summary from a given server URL and emits it as a CartTotalSummary
 * through a Single.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TotalSummaryRepository extends Repository {
    /**
     * Only serverUrl is required. The payload and the interceptor may both be null.
     */
    @NotNull
    Single<CartTotalSummary> invoke(@NotNull String serverUrl, @Nullable RequestPaginationParams.TotalSummaryPayload param, @Nullable Interceptor<?> interceptor);
}
