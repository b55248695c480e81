/*
 * Carries a cart click on an item's image or text link. The Builder collects the session id and
 * validity flag, build freezes them in final fields, and getMandatory adds them to five constant
 * keys in the instance's own map, which it then returns.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartItemImageOrTextLinkClick implements SchemaModel {

    /**
     * Both values are nullable and default to null when the matching setter is not called.
     */
    @Nullable private final String cartSessionId;
    @Nullable private final Boolean valid;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();


    public static CartItemImageOrTextLinkClick.Builder newBuilder() { return new CartItemImageOrTextLinkClick.Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Each call overwrites the same seven keys in place, so calling it repeatedly leaves seven
     * entries and returns the live map rather than a copy.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "image_or_text_link");
        mandatory.put("cartSessionId", this.cartSessionId);
        mandatory.put("valid", this.valid);
        return mandatory;
    }

    /**
     * Takes a snapshot of the builder. Later setter calls on that builder do not reach this
     * instance, and putAll gives it a separate extra map.
     */
    private CartItemImageOrTextLinkClick(final CartItemImageOrTextLinkClick.Builder builder){
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "455";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder{
        private String cartSessionId;
        private Boolean valid;
        private Map<String, Object> extra = new HashMap<>();

        @NonNull
        public CartItemImageOrTextLinkClick build() {
            return new CartItemImageOrTextLinkClick(this);
        }

        /**
         * Setters accept null and return this builder, so calls chain into build.
         */
        @NonNull
        public CartItemImageOrTextLinkClick.Builder setCartSessionId(@Nullable final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        @NonNull
        public CartItemImageOrTextLinkClick.Builder setValid(@Nullable final Boolean valid) {
            this.valid = valid;
            return this;
        }

    }
}
