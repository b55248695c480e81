/*
 * Carries a click on a cart item's select box. The Builder collects session, validity and vendor
 * item values, build copies them with section and categoryId into final fields, and getMandatory
 * writes all five beside five constant descriptor keys.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartItemSelectBoxClick implements SchemaModel {

    /**
     * Each payload value is nullable. A value the builder did not receive stays null and is still
     * logged under its key.
     */
    @Nullable private final String cartSessionId;
    @Nullable private final Boolean valid;
    @Nullable private final String section;
    @Nullable private final String categoryId;
    @Nullable private final Long vendorItemId;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();


    /**
     * The constructor is private, so instances come only from a Builder obtained here.
     */
    public static CartItemSelectBoxClick.Builder newBuilder() { return new CartItemSelectBoxClick.Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Writes the same ten keys in place on each call, so the entry count stays at ten plus any
     * keys a caller added to the returned map.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "item_select");
        mandatory.put("cartSessionId", this.cartSessionId);
        mandatory.put("valid", this.valid);
        mandatory.put("section", this.section);
        mandatory.put("categoryId", this.categoryId);
        mandatory.put("vendorItemId", this.vendorItemId);

        return mandatory;
    }

    /**
     * Copies all five builder fields, whatever they hold, at the moment build runs. Later setter
     * calls do not affect this instance.
     */
    private CartItemSelectBoxClick(final CartItemSelectBoxClick.Builder builder){
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        this.section = builder.section;
        this.categoryId = builder.categoryId;
        this.vendorItemId = builder.vendorItemId;
        // putAll copies the extra entries, so the event and the builder hold separate maps.
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "452";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder{
        private String cartSessionId;
        private Boolean valid;
        private String section;
        private String categoryId;
        private Long vendorItemId;
        private Map<String, Object> extra = new HashMap<>();

        /**
         * A builder can be reused. Each build takes a snapshot of the current values into a new
         * instance.
         */
        @NonNull
        public CartItemSelectBoxClick build() {
            return new CartItemSelectBoxClick(this);
        }

        @NonNull
        public CartItemSelectBoxClick.Builder setCartSessionId(@Nullable final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        @NonNull
        public CartItemSelectBoxClick.Builder setValid(@Nullable final Boolean valid) {
            this.valid = valid;
            return this;
        }

        /**
         * Stores the id as given, null included, and returns this builder, e.g.
         * setCartSessionId(s).setValid(false).setVendorItemId(7L).build().
         */
        @NonNull
        public CartItemSelectBoxClick.Builder setVendorItemId(@Nullable final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

    }
}
