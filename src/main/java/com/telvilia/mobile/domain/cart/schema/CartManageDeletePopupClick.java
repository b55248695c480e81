/*
 * Carries a click inside the cart manage delete popup. The Builder gathers the session id and
 * buttonType, build freezes them in final fields, and getMandatory adds them to five constant
 * descriptor keys in the instance's own map.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageDeletePopupClick implements SchemaModel {
    @Nullable private final String cartSessionId;
    /**
     * buttonType is free text, logged as supplied. This class does not restrict its values.
     */
    @Nullable private final String buttonType;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    /**
     * Each call returns a fresh Builder with both values null.
     */
    public static Builder newBuilder() { return new Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Writes seven keys in place on each call and returns the live map, so a null buttonType is
     * stored as a null entry and repeated calls do not add keys.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "click_cart_manage_delete_popup");
        mandatory.put("cartSessionId", this.cartSessionId);
        mandatory.put("buttonType", this.buttonType);
        return mandatory;
    }

    /**
     * Copies the builder's values once, so later setter calls affect only later builds. putAll
     * copies the extra entries into this instance's map.
     */
    private CartManageDeletePopupClick(final Builder builder){
        this.cartSessionId = builder.cartSessionId;
        this.buttonType = builder.buttonType;
        extra.putAll(builder.extra);
    }
    @Override
    public String getId() {
        return "4595";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder{
        private String cartSessionId;
        private String buttonType;
        private Map<String, Object> extra = new HashMap<>();

        @NonNull
        public CartManageDeletePopupClick build() {
            return new CartManageDeletePopupClick(this);
        }

        /**
         * Setters accept null and return this builder, e.g.
         * setCartSessionId(s).setButtonType(t).build().
         */
        @NonNull
        public Builder setButtonType(@Nullable final String buttonType) {
            this.buttonType = buttonType;
            return this;
        }

        @NonNull
        public Builder setCartSessionId(@Nullable final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

    }
}
