/*
 * Carries a click on the cart manage out-of-stock-only control. The Builder collects the session
 * id and onOff, build copies them into final fields, and getMandatory writes them beside five
 * constant descriptor keys into the map it returns.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageOnlyOosClick implements SchemaModel {
    @Nullable private final String cartSessionId;
    /**
     * onOff is kept as a String, not a Boolean, so the logged value is whatever text the caller
     * passed.
     */
    @Nullable private final String onOff;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();


    /**
     * The constructor is private, so instances come only from a Builder obtained here.
     */
    public static CartManageOnlyOosClick.Builder newBuilder() { return new CartManageOnlyOosClick.Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Overwrites the same seven keys on every call. The returned map is the instance's own, so
     * changes a caller makes to it persist.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "click_cart_manage_only_oos");
        mandatory.put("cartSessionId", this.cartSessionId);
        mandatory.put("onOff", this.onOff);
        return mandatory;
    }

    /**
     * Reads the builder once. putAll gives the event its own extra map.
     */
    private CartManageOnlyOosClick(final CartManageOnlyOosClick.Builder builder){
        this.cartSessionId = builder.cartSessionId;
        this.onOff = builder.onOff;
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "4591";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder{
        private String cartSessionId;
        private String onOff;
        private Map<String, Object> extra = new HashMap<>();

        /**
         * Each call builds a new, independent instance from the current builder state.
         */
        @NonNull
        public CartManageOnlyOosClick build() {
            return new CartManageOnlyOosClick(this);
        }

        @NonNull
        public CartManageOnlyOosClick.Builder setCartSessionId(@Nullable final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        /**
         * Stores the text as given, null included, and returns the builder for chaining.
         */
        @NonNull
        public CartManageOnlyOosClick.Builder setOnOff(@Nullable final String onOff) {
            this.onOff = onOff;
            return this;
        }

    }
}
