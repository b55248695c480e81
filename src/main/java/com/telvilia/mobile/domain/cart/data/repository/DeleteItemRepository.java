/*
 * Declares one cart-item deletion call keyed by cartItemId, with an optional interceptor and
 * parameter object, yielding a Single of JsonCartDeleteItemDTO.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.JsonCartDeleteItemDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestDeleteCartItemParamsVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeleteItemRepository extends Repository {
    /**
     * The id is a primitive long, so it can never be null; only the callback and the params object
     * may be.
     */
    @NotNull
    Single<JsonCartDeleteItemDTO> invoke(long cartItemId, @Nullable Interceptor<?> callback, @Nullable RequestDeleteCartItemParamsVO requestParamsVO);
}
