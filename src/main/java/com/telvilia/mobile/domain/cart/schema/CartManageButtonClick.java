/*
 * Carries a click on the cart manage button. Its one variable value, the session id, is set on a
 * Builder, copied into a final field by build, and written with five constant descriptor keys into
 * the map getMandatory returns.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageButtonClick implements SchemaModel {
    @Nullable private final String cartSessionId;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    /**
     * Each call gives a fresh Builder whose session id is null.
     */
    public static Builder newBuilder() { return new Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Puts the same six keys on each call and returns the instance's own map, so repeated calls
     * overwrite values and a null session id is stored as a null entry.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "click_cart_manage_button");
        mandatory.put("cartSessionId", this.cartSessionId);
        return mandatory;
    }

    /**
     * Reads the builder once. putAll copies the extra entries into the instance's separate map.
     */
    private CartManageButtonClick(final Builder builder){
        this.cartSessionId = builder.cartSessionId;
        extra.putAll(builder.extra);
    }
    @Override
    public String getId() {
        return "4589";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder{
        private String cartSessionId;
        private Map<String, Object> extra = new HashMap<>();

        /**
         * Each call builds a new instance from the builder's current session id.
         */
        @NonNull
        public CartManageButtonClick build() {
            return new CartManageButtonClick(this);
        }

        /**
         * Accepts null and returns the builder for chaining.
         */
        @NonNull
        public Builder setCartSessionId(@Nullable final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

    }
}
