/*
 * Holds event name strings for the cart page, its products, selection and checkout, and for the
 * interstitial page and its checkout. INSTANCE is the only object.
 */
package com.telvilia.mobile.domain.cart.available;

import org.jetbrains.annotations.NotNull;

public final class EventName {
    @NotNull
    public static final EventName INSTANCE = new EventName();

    // cart event name
    @NotNull
    public static final String CART_PAGE = "cartPage";
    @NotNull
    public static final String CART_PRODUCT = "cartProduct";
    @NotNull
    public static final String CART_SELECT = "cartSelect";
    @NotNull
    public static final String CART_CHECKOUT = "cartCheckout";

    @NotNull
    public static final String INTERSTITIAL_PAGE = "interstitialPage";
    @NotNull
    public static final String INTERSTITIAL_CHECKOUT = "interstitialCheckout";

    private EventName() {
    }
}
