/*
 * Log record for a click on the best-offer control of the cart coupon list. Built through Builder,
 * it reports a fixed click-event header plus whether the offer was applied, and identifies itself
 * to the logger as schema "2374" version "1".
 */
package com.telvilia.mobile.domain.cart.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BestOfferClick implements SchemaModel {

    /**
     * getMandatory refills this map on every call and returns the same instance, so a caller that
     * edits the result changes this record.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    private Boolean isApplied;

    private BestOfferClick(Builder builder) {
        isApplied = builder.isApplied;
        // The builder's extra entries are copied, so later changes to the builder's map do not
        // reach this record.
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
        mandatoryParams.put("eventName", "best_offer");
        // If setIsApplied was never called, the key is still present, with a null value, because
        // HashMap accepts null values.
        mandatoryParams.put("isApplied", isApplied);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2374";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private Boolean isApplied;

        public Builder setIsApplied(Boolean isApplied) {
            this.isApplied = isApplied;
            return this;
        }

        public BestOfferClick build() {
            return new BestOfferClick(this);
        }
    }
}
