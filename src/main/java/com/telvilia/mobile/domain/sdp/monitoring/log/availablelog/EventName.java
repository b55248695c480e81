/*
 * String constants that name product-detail log events: the purchase button, the handle bar, add
 * to cart, the checkout button and the page itself. Each value is a camelCase string.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.availablelog;

import org.jetbrains.annotations.NotNull;

public final class EventName {
    private EventName() {
    }

    @NotNull
    public static final String PURCHASE_BUTTON = "purchaseButton";

    @NotNull
    public static final String HANDLEBAR = "handleBar";

    @NotNull
    public static final String ADD_TO_CART = "addToCart";

    @NotNull
    public static final String CHECKOUT_BUTTON = "checkoutButton";

    @NotNull
    public static final String SDP_PAGE = "sdpPage";

    @NotNull
    public static final EventName INSTANCE = new EventName();
}
