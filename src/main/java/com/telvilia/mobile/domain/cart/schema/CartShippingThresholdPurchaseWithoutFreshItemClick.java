/*
 * Records a click on the purchase-without-fresh-item action of the shipping threshold popup as a
 * SchemaModel. A Builder collects the cart session id and valid flag, and build passes it to the
 * private constructor, which copies both values and the builder's extras. getMandatory merges the
 * values with six constant keys, including the widget name, into one map kept by the instance.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartShippingThresholdPurchaseWithoutFreshItemClick implements SchemaModel {

    /**
     * Final and reused: every getMandatory call rewrites the same eight keys and returns this one
     * object.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    @Nullable private String cartSessionId;
    @Nullable private Boolean valid;

    @Override public String getId() {
        return "2166";
    }

    @Override public String getVersion() {
        return "1";
    }
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","event");
    mandatoryParams.put("logType","click");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("widgetName","shipping_threshold_popup");
    mandatoryParams.put("eventName","shipping_threshold_purchase_without_fresh_item");
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("valid",this.valid);
        return mandatoryParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CartShippingThresholdPurchaseWithoutFreshItemClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String cartSessionId;
        private Boolean valid;
       private Map<String, Object> extraParams = new HashMap<>();

        public CartShippingThresholdPurchaseWithoutFreshItemClick build() {
            return new CartShippingThresholdPurchaseWithoutFreshItemClick(this);
        }
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        /**
         * Boxed Boolean, so null is accepted and is logged as a null value, distinct from false.
         */
        public Builder setValid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }
    }
}
