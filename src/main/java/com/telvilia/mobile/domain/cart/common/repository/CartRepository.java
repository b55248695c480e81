/*
 * Contract for cart data: posting an add-to-cart request and reading the session id.
 */
package com.telvilia.mobile.domain.cart.common.repository;

import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 장바구니 관련 정보 가져오는 레포지토리
 */
public interface CartRepository extends Repository {
    /**
     * Deprecated in favour of ICartService; posts params to the given url with an optional
     * interceptor list and emits the cart response as a Single.
     */
    @kotlin.Deprecated(message = "Use ICartService instead")
    @NotNull
    Single<CartResponseDTO> addToCart(
            @NotNull String url,
            @NotNull List<? extends Map.Entry<String, String>> params,
            @Nullable List<? extends Interceptor<?>> interceptors
    );

    /**
     * Annotated never null, so callers need no null check on the session id.
     */
    @NotNull
    String getSid();
}
