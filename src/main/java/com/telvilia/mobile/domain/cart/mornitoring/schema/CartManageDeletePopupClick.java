/*
 * Records a button click in the cart manage delete popup. It carries the cart session id and which
 * button was pressed, next to fixed domain, category, type, page and event values. Builder setters
 * chain, build() copies both values and the builder's extra entries into a new model, and
 * getMandatory writes seven keys into one reused map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageDeletePopupClick implements SchemaModel {
    @NonNull
    private final Map mandatory = new HashMap<>();
    @NonNull
    private final Map extra = new java.util.HashMap<>();
    private String cartSessionId;
    /**
     * Free text from the caller; no set of allowed values is enforced.
     */
    private String buttonType;

    private CartManageDeletePopupClick(final Builder builder) {
        this.cartSessionId = Builder.getCartSessionId(builder);
        this.buttonType = Builder.getButtonType(builder);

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
        return "4595";
    }

    /**
     * Overwrites the same seven keys on each call and returns the shared map, so earlier results
     * reflect the latest write.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "cart");

        this.mandatory.put("logCategory", "event");

        this.mandatory.put("logType", "click");

        this.mandatory.put("pageName", "cart");

        this.mandatory.put("eventName", "click_cart_manage_delete_popup");

        this.mandatory.put("cartSessionId", cartSessionId);

        this.mandatory.put("buttonType", buttonType);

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
        private String buttonType;

        public Builder() {
            this.extra = new HashMap();
        }

        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static String getButtonType(final Builder builder) {
            return builder.buttonType;
        }

        static String getCartSessionId(final Builder builder) {
            return builder.cartSessionId;
        }

        public Builder setButtonType(final String buttonType) {
            this.buttonType = buttonType;
            return this;
        }

        public Builder setCartSessionId(final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        /**
         * Each call produces a new model from the builder's current values, so the builder can be
         * reused.
         */
        public CartManageDeletePopupClick build() {
            return new CartManageDeletePopupClick(this);
        }
    }
}
