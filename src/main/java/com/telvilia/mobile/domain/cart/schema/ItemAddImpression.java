/*
 * Log record for an impression of the add-item button on the cart coupon list. It carries one
 * string value after a fixed impression header, in which logCategory and logType are both
 * "impression", and the logger sees schema "2375" version "1".
 */
package com.telvilia.mobile.domain.cart.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ItemAddImpression implements SchemaModel {

    /**
     * getMandatory refills and returns this same map on each call.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    private String itemValue;

    private ItemAddImpression(Builder builder) {
        itemValue = builder.itemValue;
        // The builder's extras are copied into a map owned by this record.
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "cart_coupon_list");
        mandatoryParams.put("eventName", "add_item_button");
        // If setItemValue was never called, the key is present with a null value.
        mandatoryParams.put("itemValue", itemValue);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2375";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private String itemValue;

        /**
         * Returns the builder for chaining, and the last value set wins.
         */
        public Builder setItemValue(String itemValue) {
            this.itemValue = itemValue;
            return this;
        }

        public ItemAddImpression build() {
            return new ItemAddImpression(this);
        }
    }
}
