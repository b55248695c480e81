/*
 * Declares the fluent builder contract for one-click purchase together with the intent extra keys
 * and the request code that go with it. Every key is declared twice with the same string, once as
 * an implicitly public static final interface field and once on the nested Companion, so callers
 * can read either form. Each setter returns the builder type so calls chain. Like
 * PickupInfoRemoteIntentBuilder, it holds no IntentLink.
 */
package com.telvilia.mobile.domain.checkout.common.deeplink;

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import java.io.Serializable;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OneClickPurchaseRemoteIntentBuilder extends ActivityIntentBuilderInterface<OneClickPurchaseRemoteIntentBuilder> {
    @NotNull
    String EXTRA_PRODUCT_ID = "productId";
    @NotNull
    String EXTRA_VENDOR_ITEM_ID = "vendorItemId";
    @NotNull
    String EXTRA_QUANTITY = "quantity";
    @NotNull
    String EXTRA_STYLE = "style";
    @NotNull
    String EXTRA_SOURCE = "source";
    /**
     * This key is snake case with an extra_ prefix, unlike the camelCase keys above, so the exact
     * string must be used wherever it is read.
     */
    @NotNull
    String EXTRA_SYNC_QUANTITY = "extra_sync_quantity";
    @NotNull
    String EXTRA_SYNC_QUANTITY_TO_SDP = "extra_sync_quantity_to_sdp";
    @NotNull
    String EXTRA_CHECKOUT_POST_DATA = "checkoutPostData";
    @NotNull
    String EXTRA_CHECKOUT_REQUEST_URL = "checkoutRequestUrl";
    @NotNull
    String EXTRA_ONE_CLICK_PURCHASE_POST_DATA = "oneClickPurchasePostData";
    @NotNull
    String EXTRA_ONE_CLICK_PURCHASE_REQUEST_URL = "oneClickPurchaseRequestUrl";
    @NotNull
    String EXTRA_POPUP_LOYALTY_SCHEME = "popupLoyaltyScheme";
    /**
     * The constant name differs from its value: the key stored is the plain cartId string, so
     * lookups must go through the constant rather than a string built from its name.
     */
    @NotNull
    String EXTRA_ONE_CLICK_PURCHASE_CART_ID = "cartId";
    @NotNull
    String EXTRA_FALLBACK = "fallback";

    @NotNull
    String KEY_EXTRA_HEADERS = "extra_headers";
    /**
     * A compile-time constant, so its value is copied into calling classes; changing it, or the
     * Companion copy, means recompiling callers, and both copies must hold the same number.
     */
    int REQUEST_CODE_FROM_SRP_ADD_CART = 10004490;
    @NotNull
    Companion INSTANCE = Companion.INSTANCE;

    @NotNull
    OneClickPurchaseRemoteIntentBuilder productId(@NotNull String productId);

    /**
     * The vendor item id is a long while productId is a String, so the two ids cannot be passed in
     * each other's place.
     */
    @NotNull
    OneClickPurchaseRemoteIntentBuilder vendorItemId(long vendorItemId);

    @NotNull
    OneClickPurchaseRemoteIntentBuilder quantity(int quantity);

    @NotNull
    OneClickPurchaseRemoteIntentBuilder style(@NotNull String style);

    @NotNull
    OneClickPurchaseRemoteIntentBuilder source(@Nullable String source);

    @NotNull
    OneClickPurchaseRemoteIntentBuilder checkoutPostData(@Nullable CheckoutLandingPostDataDTO checkoutLandingPostDataDTO);

    @NotNull
    OneClickPurchaseRemoteIntentBuilder checkoutRequestUrl(@NotNull String checkoutRequestUrl);

    @NotNull
    OneClickPurchaseRemoteIntentBuilder oneClickPurchasePostData(@Nullable CheckoutLandingPostDataDTO oneClickPurchasePostDataDTO);

    @NotNull
    OneClickPurchaseRemoteIntentBuilder oneClickPurchaseRequestUrl(@NotNull String oneClickPurchaseRequestUrl);

    @NotNull
    OneClickPurchaseRemoteIntentBuilder popupLoyaltyScheme(@NotNull String popupLoyaltyScheme);

    /**
     * Typed only as Serializable, so the declaration puts no further limit on what the fallback
     * object is.
     */
    @NotNull
    OneClickPurchaseRemoteIntentBuilder fallback(@Nullable Serializable fallback);

    @NotNull
    OneClickPurchaseRemoteIntentBuilder setExtraHeaders(@Nullable HashMap<String, String> extraHeaders);

    /**
     * Repeats every interface constant with the same value; a key changed in one place must be
     * changed in the other, or the two names will refer to different keys.
     */
    final class Companion {
        public static final int REQUEST_CODE_FROM_SRP_ADD_CART = 10004490;
        @NotNull
        public static final String EXTRA_PRODUCT_ID = "productId";
        @NotNull
        public static final String EXTRA_VENDOR_ITEM_ID = "vendorItemId";
        @NotNull
        public static final String EXTRA_QUANTITY = "quantity";
        @NotNull
        public static final String EXTRA_STYLE = "style";
        @NotNull
        public static final String EXTRA_SOURCE = "source";
        @NotNull
        public static final String EXTRA_SYNC_QUANTITY = "extra_sync_quantity";
        @NotNull
        public static final String EXTRA_SYNC_QUANTITY_TO_SDP = "extra_sync_quantity_to_sdp";
        @NotNull
        public static final String EXTRA_CHECKOUT_POST_DATA = "checkoutPostData";
        @NotNull
        public static final String EXTRA_CHECKOUT_REQUEST_URL = "checkoutRequestUrl";
        @NotNull
        public static final String EXTRA_ONE_CLICK_PURCHASE_POST_DATA = "oneClickPurchasePostData";
        @NotNull
        public static final String EXTRA_ONE_CLICK_PURCHASE_REQUEST_URL = "oneClickPurchaseRequestUrl";
        @NotNull
        public static final String EXTRA_POPUP_LOYALTY_SCHEME = "popupLoyaltyScheme";
        @NotNull
        public static final String EXTRA_ONE_CLICK_PURCHASE_CART_ID = "cartId";
        @NotNull
        public static final String EXTRA_FALLBACK = "fallback";

        @NotNull
        public static final String KEY_EXTRA_HEADERS = "extra_headers";

    /**
     * Declared after the constants; because those are compile-time constants, this order does not
     * change their values during initialization.
     */
    static final Companion INSTANCE = new Companion();

    private Companion() {}
    }
}
