/*
 * Contract for changing a cart item's quantity, each call returning the update result DTO through
 * an RxJava Single.
 */
package com.telvilia.mobile.domain.search.data.datasource.cart;

import com.telvilia.mobile.domain.cart.common.dto.updatecart.JsonCartItemQuantityUpdateDTO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface UpdateCartQuantityDataSource {

    /**
     * Both operations take a non-null cart id and item id, in that order.
     */
    @NotNull
    Single<JsonCartItemQuantityUpdateDTO> removeFromCart(
            @NotNull final String cartId,
            @NotNull final String itemId
            );

    @NotNull
    Single<JsonCartItemQuantityUpdateDTO> subtractFromCart(
            @NotNull final String cartId,
            @NotNull final String itemId
    );
}
