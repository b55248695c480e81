/*
 * Enumerates host settings, each pairing a key string with a default value. Most defaults are full
 * https URLs, some with a path, while the last two are bare domain names. Constants are fixed when
 * the class loads and hold no mutable state.
 */
package com.telvilia.mobile.common.network.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HostUrlsKey {
    SHARE_PRODUCT_URL("shareProductUrl", "https://link.shop.example"),
    CART_URL("cartUrl", "https://cart.shop.example/m/cartView.pang"),
    CART_FRONT_URL("cartFrontUrl", "https://cart-front-api.shop.example"),
    REVIEW_URL("reviewUrl", "https://review.shop.example"),
    MEMBER_URL("memberUrl", "https://login.shop.example"),
    DIRECT_PURCHASE_URL("directPurchaseUrl", "https://order.shop.example"),
    /**
     * PURCHASE_URL and PAYMENT_URL share the same default, as do the two subscription entries, so
     * changing one default leaves its twin unchanged.
     */
    PURCHASE_URL("purchaseUrl", "https://pay.shop.example"),
    PAYMENT_URL("paymentUrl", "https://pay.shop.example"),
    SUBSCRIPTION_PURCHASE_URL("subscriptionPurchaseUrl", "https://subscribe-order.shop.example"),
    SUBSCRIPTION_ADMIN_URL("subscriptionAdminUrl", "https://subscribe-order.shop.example"),
    LANDING_URL("landingUrl", "https://landing.shop.example/inflow/delivery"),
    MY_COUPANG_URL("myCoupangUrl", "https://mc.shop.example/ssr"),
    CUSTOMER_SERVICE_URL("customerServiceUrl", "https://cs.shop.example"),
    CLUB_ADMIN_URL("clubAdminUrl", "https://prime.shop.example"),
    LIVESTREAM_FRONT_URL("livestreamFrontUrl", "https://cmapi.shop.example"),
    /**
     * These two defaults are host names with no scheme or path, so they cannot be used directly
     * where a full URL is expected.
     */
    COUPANG_DOMAIN("coupangDomain", "shop.example"),
    COUPANG_PAY_DOMAIN("coupangPayDomain", "shoppay.example");

    /**
     * Built once from values() in declaration order, so getEntries hands back this same list on
     * every call instead of the fresh array that each values() call creates.
     */
    private static final EnumEntries<HostUrlsKey> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    @NotNull
    private final String defaultValue;

    HostUrlsKey(final String key, final String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @NotNull
    public String getDefaultValue() {
        return defaultValue;
    }

    @NotNull
    public String getKey() {
        return key;
    }

    @NotNull
    public static EnumEntries<HostUrlsKey> getEntries() {
        return $ENTRIES;
    }
}
