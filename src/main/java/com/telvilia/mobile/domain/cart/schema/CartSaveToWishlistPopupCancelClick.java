/*
 * Records a cancel click on the save-to-wishlist popup in the cart as a SchemaModel. Values flow
 * one way: the Builder setters, called in any order, fill the cart session id, vendor item id and
 * shape. build passes the Builder to the private constructor, and getMandatory reads the copied
 * fields. The constant domain, category, type, page and event-name keys come first, then the three
 * field values, all in one map reused across calls.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSaveToWishlistPopupCancelClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    @Nullable private String cartSessionId;
    @Nullable private String vendorItemId;
    @Nullable private String shape;

    @Override public String getId() {
        return "4792";
    }

    @Override public String getVersion() {
        return "1";
    }
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * With no setter called, the result still has eight keys, and the last three map to null.
     */
    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","event");
    mandatoryParams.put("logType","click");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("eventName","click_cart_save_to_wishlist_popup_cancel");
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("vendorItemId",this.vendorItemId);
    mandatoryParams.put("shape",this.shape);
        return mandatoryParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CartSaveToWishlistPopupCancelClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.vendorItemId = builder.vendorItemId;
        this.shape = builder.shape;
        // Copies entries at build time. A Builder reused for a second build yields a separate
        // event with its own extras map.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String cartSessionId;
        private String vendorItemId;
        private String shape;
       private Map<String, Object> extraParams = new HashMap<>();

        public CartSaveToWishlistPopupCancelClick build() {
            return new CartSaveToWishlistPopupCancelClick(this);
        }
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        public Builder setShape(@Nullable String shape) {
            this.shape = shape;
            return this;
        }
        public Builder setVendorItemId(@Nullable String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
