/*
 * A singleton Throwable: because the constructor is private, INSTANCE is the only object of this
 * type.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.cartstate;

import org.jetbrains.annotations.NotNull;

public final class NoAddToCartState extends Throwable {
    @NotNull
    public static final NoAddToCartState INSTANCE = new NoAddToCartState();

    private NoAddToCartState() {
    }
}
