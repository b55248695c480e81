/*
 * Carries a cart item-delete click for the logger. A Builder gathers the session id, the validity
 * flag and the vendor item id, and build copies them into final fields. getMandatory then writes
 * them beside five constant descriptor keys into a map the instance keeps and returns.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartItemDeleteButtonClick implements SchemaModel {
    /**
     * All three payload values are optional. A value left unset in the builder is null here and
     * reaches the mandatory map as a null entry.
     */
    @Nullable private final String cartSessionId;
    @Nullable private final Boolean valid;
    @Nullable private final Long vendorItemId;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();


    /**
     * Each call gives a fresh Builder with every field null, since the constructor is private.
     */
    public static CartItemDeleteButtonClick.Builder newBuilder() { return new CartItemDeleteButtonClick.Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Puts the same eight keys each time, so the map never grows past eight entries through this
     * method alone. The returned map is the instance's own, not a copy.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "item_delete");
        mandatory.put("cartSessionId", this.cartSessionId);
        mandatory.put("valid", this.valid);
        mandatory.put("vendorItemId", this.vendorItemId);
        return mandatory;
    }

    /**
     * Copies the builder's values once. The extra entries are copied into this instance's own map
     * with putAll.
     */
    private CartItemDeleteButtonClick(final CartItemDeleteButtonClick.Builder builder){
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        this.vendorItemId = builder.vendorItemId;
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "453";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder{
        private String cartSessionId;
        private Boolean valid;
        private Long vendorItemId;
        private Map<String, Object> extra = new HashMap<>();

        /**
         * A builder can be reused: each build takes a snapshot of the current values into a new
         * instance.
         */
        @NonNull
        public CartItemDeleteButtonClick build() {
            return new CartItemDeleteButtonClick(this);
        }

        @NonNull
        public CartItemDeleteButtonClick.Builder setCartSessionId(@Nullable final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        @NonNull
        public CartItemDeleteButtonClick.Builder setValid(@Nullable final Boolean valid) {
            this.valid = valid;
            return this;
        }

        /**
         * Stores the id as given, null included, and returns the builder, e.g.
         * setVendorItemId(42L).setValid(true).build().
         */
        @NonNull
        public CartItemDeleteButtonClick.Builder setVendorItemId(@Nullable final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
