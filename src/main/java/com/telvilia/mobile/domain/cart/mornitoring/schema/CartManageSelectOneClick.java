/*
 * Records a click that selects or clears one item in cart manage mode. It carries the session id,
 * checking state, vendor item id, out-of-stock flag and section, all as strings. Builder setters
 * chain, and build() passes the builder to a private constructor that copies the five values and
 * the builder's extra entries. getMandatory writes them with fixed domain, category, type, page
 * and event values into a reused map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageSelectOneClick implements SchemaModel {
    @NonNull
    private final Map mandatory = new HashMap<>();
    @NonNull
    private final Map extra = new java.util.HashMap<>();
    private String cartSessionId;
    private String isChecking;
    /**
     * Held as a String here, unlike the Long vendorItemId in CartItemDeleteButtonClick, so it is
     * logged as text.
     */
    private String vendorItemId;
    /**
     * A String, so the out-of-stock flag is logged as whatever text the caller passed.
     */
    private String isOOS;
    private String section;

    /**
     * Called only by build(). Copies each field and then the extra entries, so later builder
     * changes do not reach this model.
     */
    private CartManageSelectOneClick(final Builder builder) {
        this.cartSessionId = Builder.getCartSessionId(builder);
        this.isChecking = Builder.getIsChecking(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.isOOS = Builder.getIsOOS(builder);
        this.section = Builder.getSection(builder);

        extra.putAll(Builder.getExtra(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns the model's own extra map, not a copy; caller edits persist.
     */
    @NonNull
    @Override
    public Map getExtra() {
        return this.extra;
    }

    @NonNull
    @Override
    public String getId() {
        return "4592";
    }

    /**
     * Rewrites ten keys each call: five constants and five fields. Example: with only isChecking
     * set to true, the five constants and isChecking true are written, and the other four field
     * keys map to null.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "cart");

        this.mandatory.put("logCategory", "event");

        this.mandatory.put("logType", "click");

        this.mandatory.put("pageName", "cart");

        this.mandatory.put("eventName", "click_cart_manage_select_one");

        this.mandatory.put("cartSessionId", cartSessionId);

        this.mandatory.put("isChecking", isChecking);

        this.mandatory.put("vendorItemId", vendorItemId);

        this.mandatory.put("isOOS", isOOS);

        this.mandatory.put("section", section);

        return this.mandatory;
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Accumulates values without validation. Each setter overwrites its field, accepts null and
     * returns this.
     */
    public static final class Builder {
        @NonNull
        private Map extra;
        private String cartSessionId;
        private String isChecking;
        private String vendorItemId;
        private String isOOS;
        private String section;

        public Builder() {
            this.extra = new HashMap();
        }

        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static String getCartSessionId(final Builder builder) {
            return builder.cartSessionId;
        }

        static String getIsChecking(final Builder builder) {
            return builder.isChecking;
        }

        static String getIsOOS(final Builder builder) {
            return builder.isOOS;
        }

        static String getSection(final Builder builder) {
            return builder.section;
        }

        static String getVendorItemId(final Builder builder) {
            return builder.vendorItemId;
        }

        public Builder setCartSessionId(final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        public Builder setIsChecking(final String isChecking) {
            this.isChecking = isChecking;
            return this;
        }

        public Builder setIsOOS(final String isOOS) {
            this.isOOS = isOOS;
            return this;
        }

        public Builder setSection(final String section) {
            this.section = section;
            return this;
        }

        public Builder setVendorItemId(final String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * Each call builds a separate model from the current builder state.
         */
        public CartManageSelectOneClick build() {
            return new CartManageSelectOneClick(this);
        }
    }
}
