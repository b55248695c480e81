/*
 * Log record for a click on the add-item button of the cart coupon list. It carries a promotion id
 * and a vendor item id after the fixed click-event header, and the logger sees schema "2376"
 * version "1". It shares the eventName "add_item_button" with ItemAddImpression and differs from
 * it in logCategory, logType and schema id.
 */
package com.telvilia.mobile.domain.cart.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ItemAddClick implements SchemaModel {

    /**
     * getMandatory refills and returns this same map on each call.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    private String promotionId;
    private String vendorItemId;

    private ItemAddClick(Builder builder) {
        promotionId = builder.promotionId;
        vendorItemId = builder.vendorItemId;
        // The builder's extras are copied, so each record keeps its own map.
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
        mandatoryParams.put("pageName", "cart_coupon_list");
        mandatoryParams.put("eventName", "add_item_button");
        // Both ids are Strings, and any id left unset is written as a null value.
        mandatoryParams.put("promotionId", promotionId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2376";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private String promotionId;
        private String vendorItemId;

        /**
         * Setters return the builder for chaining, and the last value set wins.
         */
        public Builder setPromotionId(String promotionId) {
            this.promotionId = promotionId;
            return this;
        }

        public Builder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public ItemAddClick build() {
            return new ItemAddClick(this);
        }
    }
}
