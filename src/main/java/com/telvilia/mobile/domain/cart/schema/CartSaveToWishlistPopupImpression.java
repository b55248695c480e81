/*
 * Records the impression of the save-to-wishlist popup in the cart as a SchemaModel. A Builder
 * collects the vendor item id and cart session id, and build gives the Builder to the private
 * constructor, which copies both along with the builder's extras. getMandatory writes five
 * constant keys, with impression as both category and type, and then the two values into one
 * reused map.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSaveToWishlistPopupImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    @Nullable private String vendorItemId;
    @Nullable private String cartSessionId;

    @Override public String getId() {
        return "4790";
    }

    @Override public String getVersion() {
        return "1";
    }
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Puts vendorItemId before cartSessionId, but a HashMap does not keep insertion order, so the
     * order of these puts does not set the returned map's iteration order.
     */
    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","impression");
    mandatoryParams.put("logType","impression");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("eventName","impression_cart_save_to_wishlist_popup");
    mandatoryParams.put("vendorItemId",this.vendorItemId);
    mandatoryParams.put("cartSessionId",this.cartSessionId);
        return mandatoryParams;
    }

    private CartSaveToWishlistPopupImpression(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.cartSessionId = builder.cartSessionId;
        extraParams.putAll(builder.extraParams);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String vendorItemId;
        private String cartSessionId;
        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Each call makes a new instance and the Builder stays usable, so one Builder can produce
         * several events with the same values.
         */
        public CartSaveToWishlistPopupImpression build() {
            return new CartSaveToWishlistPopupImpression(this);
        }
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
