/*
 * Log record for a click on a promotion link in the cart coupon list. It carries the promotion id
 * after the fixed click-event header, and the logger sees schema "2378" version "1".
 */
package com.telvilia.mobile.domain.cart.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PromotionLinkClick implements SchemaModel {

    /**
     * getMandatory refills and returns this same map on every call.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    private String promotionId;

    private PromotionLinkClick(Builder builder) {
        promotionId = builder.promotionId;
        // The builder's extras are copied into a map owned by this record.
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
        mandatoryParams.put("eventName", "promotion_link");
        // If setPromotionId was never called, the key is present with a null value.
        mandatoryParams.put("promotionId", promotionId);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2378";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private String promotionId;

        /**
         * Returns the builder for chaining, and the last value set wins.
         */
        public Builder setPromotionId(String promotionId) {
            this.promotionId = promotionId;
            return this;
        }

        public PromotionLinkClick build() {
            return new PromotionLinkClick(this);
        }
    }
}
