/*
 * Declares the remote call that adds items to the cart; implementations return the cart response
 * as a single deferred result.
 */
package com.telvilia.mobile.domain.cart.common.datasource;

import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartRemoteDataSource extends DataSource {

    /**
     * Params are a list of entries rather than a map, so order and repeated keys are kept;
     * interceptors may be null.
     */
    @NotNull
    Single<CartResponseDTO> addToCart(@NotNull String url, @NotNull List<? extends Map.Entry<String, String>> requestParams, @Nullable List<? extends Interceptor<?>> interceptors);

}
