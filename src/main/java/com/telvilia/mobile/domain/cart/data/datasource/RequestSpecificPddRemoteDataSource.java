/*
 * Declares the call that fetches the Pdd part of a JsonCartDTO for a single cart item and returns
 * it through a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.JsonCartDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestSpecificPddRemoteDataSource extends DataSource {

    /**
     * The item is identified by both a long item id and a cart id. The payload is required here,
     * unlike most siblings, and only the interceptor may be null.
     */
    @NotNull
    Single<JsonCartDTO.Pdd> invoke(
            long cartItemId,
            @NotNull String cartId,
            @NotNull RequestPaginationParams.PddRequestPayload pddPayload,
            @Nullable Interceptor<?> interceptor
    );
}
