/*
 * Records a click on a cart item's delete button. A chained Builder collects the session id,
 * validity flag, vendor item id and cart id. build() hands the builder to a private constructor
 * that copies these, the extraAttributes value and the builder's extra entries. getMandatory then
 * places the five values beside constant descriptors in one reusable map, and getId and getVersion
 * report fixed strings.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartItemDeleteButtonClick implements SchemaModel {
    @NonNull
    private final Map mandatory = new HashMap<>();
    @NonNull
    private final Map extra = new java.util.HashMap<>();
    /**
     * Copied once from the builder. Unset values stay null and appear as null-valued keys in the
     * mandatory map.
     */
    private String cartSessionId;
    private Boolean valid;
    private Long vendorItemId;
    private String cartId;
    private String extraAttributes;

    /**
     * Called only by build(). putAll copies the entries, so later edits to the builder's extra map
     * are not reflected in this model.
     */
    private CartItemDeleteButtonClick(final Builder builder) {
        this.cartSessionId = Builder.getCartSessionId(builder);
        this.valid = Builder.getValid(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.cartId = Builder.getCartId(builder);
        this.extraAttributes = Builder.getExtraAttributes(builder);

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
        return "453";
    }

    /**
     * Writes ten keys, five constant and five from fields, into the same map. Repeated calls
     * overwrite those keys rather than adding new ones.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "cart");

        this.mandatory.put("logCategory", "event");

        this.mandatory.put("logType", "click");

        this.mandatory.put("pageName", "cart");

        this.mandatory.put("eventName", "item_delete");

        this.mandatory.put("cartSessionId", cartSessionId);

        this.mandatory.put("valid", valid);

        // Logged as a Long here, whereas CartManageSelectOneClick logs its vendorItemId as a
        // String.
        this.mandatory.put("vendorItemId", vendorItemId);

        this.mandatory.put("cartId", this.cartId);

        this.mandatory.put("extraAttributes", this.extraAttributes);

        return this.mandatory;
    }

    @NonNull
    @Override
    public String getVersion() {
        return "6";
    }

    /**
     * Each setter overwrites its field, accepts null and returns this. build() may be called
     * repeatedly and yields an independent model each time.
     */
    public static final class Builder {
        @NonNull
        private Map extra;
        private String cartSessionId;
        private Boolean valid;
        private Long vendorItemId;
        private String cartId;
        private String extraAttributes;

        public Builder() {
            this.extra = new HashMap();
        }

        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static String getCartId(final Builder builder) {
            return builder.cartId;
        }

        static String getCartSessionId(final Builder builder) {
            return builder.cartSessionId;
        }

        static String getExtraAttributes(final Builder builder) {
            return builder.extraAttributes;
        }

        static Boolean getValid(final Builder builder) {
            return builder.valid;
        }

        static Long getVendorItemId(final Builder builder) {
            return builder.vendorItemId;
        }

        public Builder setCartId(final String cartId) {
            this.cartId = cartId;
            return this;
        }

        public Builder setCartSessionId(final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        public Builder setValid(final Boolean valid) {
            this.valid = valid;
            return this;
        }

        public Builder setVendorItemId(final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public CartItemDeleteButtonClick build() {
            return new CartItemDeleteButtonClick(this);
        }
    }
}
