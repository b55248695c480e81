/*
 * Declares one checkout call that sends an optional selected-item payload to a required URL, with
 * an optional progress interceptor, and yields a Single of JsonValidateCartDTO.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckoutRepository extends Repository {
    /**
     * Only the URL is required, so callers with no selection or progress hook may pass null for
     * the other two arguments.
     */
    @NotNull
    Single<JsonValidateCartDTO> invoke(@Nullable Interceptor<?> progress, @Nullable RequestPaginationParams.CheckoutPayload selectedCartItemIds, @NotNull String url);
}
