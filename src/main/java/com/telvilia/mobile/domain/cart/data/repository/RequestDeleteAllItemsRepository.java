/*
 * Requests deletion of all cart items and emits the resulting JsonCartItemStatusDTO through a
 * Single. It also exposes the URL built from the same payload type.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestDeleteAllItemsRepository extends Repository {
    /**
     * The URL comes from the payload that invoke accepts, so a caller can compute the URL first
     * and pass it as serverUrl.
     */
    @NotNull
    String getUrl(@Nullable RequestPaginationParams.DeleteAllPayload param);

    /**
     * The payload and the interceptor are both optional.
     */
    @NotNull
    Single<JsonCartItemStatusDTO> invoke(@NotNull String serverUrl, @Nullable RequestPaginationParams.DeleteAllPayload param, @Nullable Interceptor<?> interceptor);
}
