/*
 * Carries a click on a cart item's save-to-wishlist control. The Builder gathers the session id
 * and vendor item id, build freezes them, and getMandatory writes them alongside five constant
 * descriptor keys into the instance's own map.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartItemSaveToWishlistClick implements SchemaModel {

    @Nullable private final String cartSessionId;
    /**
     * Here vendorItemId is a String, so the value reaches the mandatory map as text, not as a
     * Long.
     */
    @Nullable private final String vendorItemId;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();


    /**
     * Each call returns a fresh Builder with both values null, since the constructor is private.
     */
    public static CartItemSaveToWishlistClick.Builder newBuilder() { return new CartItemSaveToWishlistClick.Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Overwrites the same seven keys on every call and returns the live map. A caller's changes to
     * it persist between calls.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "click_cart_item_save_to_wishlist");
        mandatory.put("cartSessionId", this.cartSessionId);
        mandatory.put("vendorItemId", this.vendorItemId);
        return mandatory;
    }

    /**
     * Reads the builder once. putAll gives the instance its own extra map, separate from the
     * builder's.
     */
    private CartItemSaveToWishlistClick(final CartItemSaveToWishlistClick.Builder builder){
        this.cartSessionId = builder.cartSessionId;
        this.vendorItemId = builder.vendorItemId;
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "4681";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder{
        private String cartSessionId;
        private String vendorItemId;
        private Map<String, Object> extra = new HashMap<>();

        @NonNull
        public CartItemSaveToWishlistClick build() {
            return new CartItemSaveToWishlistClick(this);
        }

        @NonNull
        public CartItemSaveToWishlistClick.Builder setCartSessionId(@Nullable final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        /**
         * Accepts null, which then appears as a null value under vendorItemId, and returns the
         * builder for chaining.
         */
        @NonNull
        public CartItemSaveToWishlistClick.Builder setVendorItemId(@Nullable final String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

    }
}
