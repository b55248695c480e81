/*
 * Holds the domain name constant "cart" in a class that cannot be instantiated, with one shared
 * INSTANCE.
 */
package com.telvilia.mobile.domain.cart.available;

import org.jetbrains.annotations.NotNull;

public final class DomainName {
    @NotNull
    public static final DomainName INSTANCE = new DomainName();

    @NotNull
    public static final String CART = "cart";

    private DomainName() {
    }
}
