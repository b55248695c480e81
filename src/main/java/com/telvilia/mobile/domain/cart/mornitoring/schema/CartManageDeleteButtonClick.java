/*
 * Records a click on the delete button in cart manage mode, carrying the cart session id and one
 * vendorItemIds string. Builder setters chain, and build() passes the builder to a private
 * constructor that copies both values and the builder's extra entries. getMandatory then writes
 * them with five constant descriptors into a reused map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageDeleteButtonClick implements SchemaModel {
    @NonNull
    private final Map mandatory = new HashMap<>();
    @NonNull
    private final Map extra = new java.util.HashMap<>();
    private String cartSessionId;
    /**
     * A single String, logged exactly as the caller formatted it. The model neither splits nor
     * checks it.
     */
    private String vendorItemIds;

    private CartManageDeleteButtonClick(final Builder builder) {
        this.cartSessionId = Builder.getCartSessionId(builder);
        this.vendorItemIds = Builder.getVendorItemIds(builder);

        extra.putAll(Builder.getExtra(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Map getExtra() {
        return this.extra;
    }

    @NonNull
    @Override
    public String getId() {
        return "4594";
    }

    /**
     * Rewrites seven keys in place on each call. Keys a caller added to the returned map are kept.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "cart");

        this.mandatory.put("logCategory", "event");

        this.mandatory.put("logType", "click");

        this.mandatory.put("pageName", "cart");

        this.mandatory.put("eventName", "click_cart_manage_delete_button");

        this.mandatory.put("cartSessionId", cartSessionId);

        this.mandatory.put("vendorItemIds", vendorItemIds);

        return this.mandatory;
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        @NonNull
        private Map extra;
        private String cartSessionId;
        private String vendorItemIds;

        public Builder() {
            this.extra = new HashMap();
        }

        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static String getCartSessionId(final Builder builder) {
            return builder.cartSessionId;
        }

        static String getVendorItemIds(final Builder builder) {
            return builder.vendorItemIds;
        }

        public Builder setCartSessionId(final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        public Builder setVendorItemIds(final String vendorItemIds) {
            this.vendorItemIds = vendorItemIds;
            return this;
        }

        /**
         * Builds a fresh model each time. Models already built are unaffected by later setter
         * calls.
         */
        public CartManageDeleteButtonClick build() {
            return new CartManageDeleteButtonClick(this);
        }
    }
}
