/*
 * Carries a click on the cart manage delete button. A Builder collects the session id and the
 * vendorItemIds text, build copies them into final fields, and getMandatory writes them with five
 * constant descriptor keys into a map the instance keeps.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageDeleteButtonClick implements SchemaModel {
    @Nullable private final String cartSessionId;
    /**
     * vendorItemIds is a single String, logged exactly as the caller supplied it. No splitting or
     * joining happens here.
     */
    @Nullable private final String vendorItemIds;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    /**
     * The constructor is private, so every instance starts from a Builder obtained here.
     */
    public static Builder newBuilder() { return new Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Overwrites the same seven keys on each call, so the map keeps seven entries plus any keys a
     * caller added to the returned map.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "click_cart_manage_delete_button");
        mandatory.put("cartSessionId", this.cartSessionId);
        mandatory.put("vendorItemIds", this.vendorItemIds);
        return mandatory;
    }

    /**
     * Takes a snapshot of the builder. putAll gives this event an extra map separate from the
     * builder's.
     */
    private CartManageDeleteButtonClick(final Builder builder){
        this.cartSessionId = builder.cartSessionId;
        this.vendorItemIds = builder.vendorItemIds;
        extra.putAll(builder.extra);
    }
    @Override
    public String getId() {
        return "4594";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder{
        private String cartSessionId;
        private String vendorItemIds;
        private Map<String, Object> extra = new HashMap<>();

        /**
         * One builder can produce several events, each holding the values present when build was
         * called.
         */
        @NonNull
        public CartManageDeleteButtonClick build() {
            return new CartManageDeleteButtonClick(this);
        }

        @NonNull
        public Builder setCartSessionId(@Nullable final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        /**
         * Stores the text as given, null included, and returns the builder.
         */
        @NonNull
        public Builder setVendorItemIds(@Nullable final String vendorItemIds) {
            this.vendorItemIds = vendorItemIds;
            return this;
        }

    }
}
