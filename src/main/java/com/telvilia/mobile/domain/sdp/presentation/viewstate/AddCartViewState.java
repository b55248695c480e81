/*
 * Immutable holder for a nullable cart id. Without an equals override, two instances compare by
 * identity.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate;

import org.jetbrains.annotations.Nullable;

public final class AddCartViewState {

    private final Long cartId;

    public AddCartViewState(@Nullable Long cartId) {
        this.cartId = cartId;
    }

    @Nullable
    public final Long getCartId() {
        return cartId;
    }
}
