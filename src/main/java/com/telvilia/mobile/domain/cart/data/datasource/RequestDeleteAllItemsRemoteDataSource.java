/*
 * Declares the call that deletes all items, returning a JsonCartItemStatusDTO through a Single. It
 * also declares a method that derives a URL from the same payload type.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestDeleteAllItemsRemoteDataSource extends DataSource {

    /**
     * The path is required, while the payload and interceptor may be null.
     */
    @NotNull
    Single<JsonCartItemStatusDTO> invoke(
            @NotNull String path,
            @Nullable RequestPaginationParams.DeleteAllPayload payload,
            @Nullable Interceptor<?> interceptor
    );

    /**
     * Accepts a possibly null payload of the same type invoke takes, yet must always return a
     * non-null URL.
     */
    @NotNull
    String getUrl(@Nullable RequestPaginationParams.DeleteAllPayload payload);
}
