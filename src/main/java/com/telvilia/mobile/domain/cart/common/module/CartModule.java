/*
 * Holds the class key under which the cart model provider is looked up.
 */
package com.telvilia.mobile.domain.cart.common.module;

public class CartModule {
    public static final Class<CartModelProvider> CART_MODEL_PROVIDER = CartModelProvider.class;
}
