/*
 * Records a confirm click on the save-to-wishlist popup in the cart as a SchemaModel with a fixed
 * id and version. A Builder gathers the cart session id and vendor item id, and build passes it to
 * the private constructor, which copies both values and the builder's extras. getMandatory then
 * puts five constant keys and the two values into one map that the instance keeps and returns.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSaveToWishlistPopupConfirmClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    @Nullable private String cartSessionId;
    @Nullable private String vendorItemId;

    @Override public String getId() {
        return "4791";
    }

    @Override public String getVersion() {
        return "1";
    }
    /**
     * Returned as is by getExtra, so a caller that changes it changes what this event reports.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","event");
    mandatoryParams.put("logType","click");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("eventName","click_cart_save_to_wishlist_popup_confirm");
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("vendorItemId",this.vendorItemId);
        return mandatoryParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CartSaveToWishlistPopupConfirmClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.vendorItemId = builder.vendorItemId;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String cartSessionId;
        private String vendorItemId;
       private Map<String, Object> extraParams = new HashMap<>();

        public CartSaveToWishlistPopupConfirmClick build() {
            return new CartSaveToWishlistPopupConfirmClick(this);
        }
        /**
         * Returns this so setters chain. Calling a setter twice keeps only the last value, and
         * null is accepted.
         */
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        public Builder setVendorItemId(@Nullable String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
