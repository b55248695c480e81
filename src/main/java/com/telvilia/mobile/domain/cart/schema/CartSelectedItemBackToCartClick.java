/*
 * Records a click that moves selected items back to the cart as a SchemaModel. The Builder gathers
 * five nullable values: the cart item ids as one string, the session id, a valid flag, a section
 * and a category id. build passes the Builder to the private constructor, which copies them and
 * the builder's extras. getMandatory merges them with five constant keys in one reused map.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSelectedItemBackToCartClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Several cart item ids travel in this one string, and the class neither splits nor counts
     * them.
     */
    @Nullable private String cartItemIds;
    @Nullable private String cartSessionId;
    @Nullable private Boolean valid;
    @Nullable private String section;
    @Nullable private String categoryId;

    @Override public String getId() {
        return "4014";
    }

    @Override public String getVersion() {
        return "1";
    }
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Returns ten keys, five constants then five fields. For example, if only setValid(true) was
     * called, valid maps to true and the other four field keys map to null.
     */
    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","event");
    mandatoryParams.put("logType","click");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("eventName","selected_item_back_to_cart");
    mandatoryParams.put("cartItemIds",this.cartItemIds);
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("valid",this.valid);
    mandatoryParams.put("section",this.section);
    mandatoryParams.put("categoryId",this.categoryId);
        return mandatoryParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CartSelectedItemBackToCartClick(Builder builder) {
        this.cartItemIds = builder.cartItemIds;
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        this.section = builder.section;
        this.categoryId = builder.categoryId;
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Setters may be called in any order and any number of times. build reads whatever values are
     * set at that moment.
     */
    public static final class Builder {
        private String cartItemIds;
        private String cartSessionId;
        private Boolean valid;
        private String section;
        private String categoryId;
       private Map<String, Object> extraParams = new HashMap<>();

        public CartSelectedItemBackToCartClick build() {
            return new CartSelectedItemBackToCartClick(this);
        }
        public Builder setCartItemIds(@Nullable String cartItemIds) {
            this.cartItemIds = cartItemIds;
            return this;
        }
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        public Builder setCategoryId(@Nullable String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
        public Builder setSection(@Nullable String section) {
            this.section = section;
            return this;
        }
        public Builder setValid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }
    }
}
