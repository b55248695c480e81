/*
 * Keeps one restock-notify cart item as mutable state, exposes a URL, and sends a restock-state
 * request that emits a JsonCartItemStatusDTO through a Single. The getter and setter share that
 * stored item.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OosRestockRepository extends Repository {
    @Nullable
    CartProductItem getRestockNotifyItem();

    @NotNull
    String getUrl();

    /**
     * Passing null is allowed and leaves the repository holding no item.
     */
    void setRestockNotifyItem(@Nullable CartProductItem cartProductItem);

    /**
     * The URL is passed in rather than read from getUrl, so a caller can supply that value or
     * another one.
     */
    @NotNull
    Single<JsonCartItemStatusDTO> invoke(@NotNull String url, @NotNull RequestPaginationParams.RestockStateParam param);
}
