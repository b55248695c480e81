/*
 * Records a click on the out-of-stock-only toggle in cart manage mode. It carries the cart session
 * id and an onOff string next to fixed domain, category, type, page and event values. The Builder
 * collects both, build() copies them and the builder's extra entries into a new model, and
 * getMandatory writes seven keys into a reused map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageOnlyOosClick implements SchemaModel {
    @NonNull
    private final Map mandatory = new HashMap<>();
    @NonNull
    private final Map extra = new java.util.HashMap<>();
    private String cartSessionId;
    /**
     * A String, so the logged form is exactly the text given to setOnOff, null included.
     */
    private String onOff;

    private CartManageOnlyOosClick(final Builder builder) {
        this.cartSessionId = Builder.getCartSessionId(builder);
        this.onOff = Builder.getOnOff(builder);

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
        return "4591";
    }

    /**
     * Each call rewrites the same seven keys in place; values never set are written as null.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "cart");

        this.mandatory.put("logCategory", "event");

        this.mandatory.put("logType", "click");

        this.mandatory.put("pageName", "cart");

        this.mandatory.put("eventName", "click_cart_manage_only_oos");

        this.mandatory.put("cartSessionId", cartSessionId);

        this.mandatory.put("onOff", onOff);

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
        private String onOff;

        public Builder() {
            this.extra = new HashMap();
        }

        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static String getCartSessionId(final Builder builder) {
            return builder.cartSessionId;
        }

        static String getOnOff(final Builder builder) {
            return builder.onOff;
        }

        public Builder setCartSessionId(final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        public Builder setOnOff(final String onOff) {
            this.onOff = onOff;
            return this;
        }

        /**
         * Returns a new model each time. Later setter calls do not change models already built.
         */
        public CartManageOnlyOosClick build() {
            return new CartManageOnlyOosClick(this);
        }
    }
}
