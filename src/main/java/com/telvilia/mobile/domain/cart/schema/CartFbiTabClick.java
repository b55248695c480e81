/*
 * Log record for a click on the fbi tab of the main cart page. Its pageName is "cart", not the
 * coupon list, and it carries the cart session id in addition to the fixed click-event header. The
 * logger sees schema "2827" version "1".
 */
package com.telvilia.mobile.domain.cart.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartFbiTabClick implements SchemaModel {

    /**
     * getMandatory refills and returns this same map on each call.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    private String cartSessionId;

    private CartFbiTabClick(Builder builder) {
        cartSessionId = builder.cartSessionId;
        // The builder's extras are copied, so the record keeps its own map.
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", "tab_fbi");
        // If setCartSessionId was never called, the key is present with a null value.
        mandatoryParams.put("cartSessionId", cartSessionId);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2827";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private String cartSessionId;

        /**
         * Returns the builder for chaining, and the last value set wins.
         */
        public Builder setCartSessionId(String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        public CartFbiTabClick build() {
            return new CartFbiTabClick(this);
        }
    }
}
