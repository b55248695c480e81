/*
 * Contract for one network call that sends a Pay Later toggle request to a caller-given URL.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.vo.JsonCartToggleTnplDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Remote data source for "Pay Later" (TNPL) toggle.
 */
public interface PayLaterToggleRemoteDataSource {
    /**
     * Payload and interceptor may be null. The response arrives through the Single either as one
     * JsonCartToggleTnplDTO or as an error.
     */
    @NotNull
    Single<JsonCartToggleTnplDTO> toggle(
            @NotNull final String url,
            @Nullable final RequestPaginationParams.ToggleTnplPayload payload,
            @Nullable final Interceptor<?> interceptor);
}
