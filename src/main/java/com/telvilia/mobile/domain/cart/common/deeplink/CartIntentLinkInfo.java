/*
 * Enumerates the cart-related routes, each wrapping an IntentLink made from a fixed path, and
 * exposes each link's deep-link string.
 */
package com.telvilia.mobile.domain.cart.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum CartIntentLinkInfo {
    CART(new IntentLink("/cart")),
    CART_REMINDER(new IntentLink("/cart_reminder")),
    CART_WEBVIEW(new IntentLink("/cart_webview")),
    CART_LIMIT_EXPLANATION(new IntentLink("/cart_limit_explanation"));

    public final IntentLink intentLink;

    CartIntentLinkInfo(IntentLink intentLink) {
        this.intentLink = intentLink;
    }

    /**
     * Delegates to the wrapped IntentLink, so the form of the string is decided there.
     */
    public String getDeepLink() {
        return this.intentLink.getDeepLink();
    }
}
