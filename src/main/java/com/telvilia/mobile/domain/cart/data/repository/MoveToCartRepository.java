/*
 * Declares a repository that sends a buy-later move-to-cart payload to a server URL and emits the
 * resulting CartBuyLaterDTO once through an RxJava Single.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MoveToCartRepository extends Repository {
    /**
     * Both the URL and the payload are marked nullable, so an implementation has to handle either
     * being absent.
     */
    @NotNull
    Single<CartBuyLaterDTO> invoke(@Nullable String serverURL, @Nullable RequestPaginationParams.BuyLaterMoveToCartPayload param);
}
