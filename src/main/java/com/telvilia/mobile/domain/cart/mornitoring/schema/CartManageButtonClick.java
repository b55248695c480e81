/*
 * Records a click on the cart's manage button and carries only the cart session id, next to fixed
 * domain, category, type, page and event values. A chained Builder collects the id, build() copies
 * it and the builder's extra entries into a new model, and getMandatory writes six keys into one
 * map reused across calls.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageButtonClick implements SchemaModel {
    @NonNull
    private final Map mandatory = new HashMap<>();
    @NonNull
    private final Map extra = new java.util.HashMap<>();
    /**
     * Null if never set; the cartSessionId key is then written with a null value.
     */
    private String cartSessionId;

    private CartManageButtonClick(final Builder builder) {
        this.cartSessionId = Builder.getCartSessionId(builder);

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
        return "4589";
    }

    @NonNull
    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "cart");

        this.mandatory.put("logCategory", "event");

        this.mandatory.put("logType", "click");

        this.mandatory.put("pageName", "cart");

        this.mandatory.put("eventName", "click_cart_manage_button");

        this.mandatory.put("cartSessionId", cartSessionId);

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

        public Builder() {
            this.extra = new HashMap();
        }

        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static String getCartSessionId(final Builder builder) {
            return builder.cartSessionId;
        }

        public Builder setCartSessionId(final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        /**
         * Each call yields an independent model built from the builder's current state.
         */
        public CartManageButtonClick build() {
            return new CartManageButtonClick(this);
        }
    }
}
