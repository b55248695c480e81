/*
 * Log record for an impression named lack_of_coupon_condition on the cart coupon list. It carries
 * one coupon value string after a fixed impression header, and the logger sees schema "2377"
 * version "1".
 */
package com.telvilia.mobile.domain.cart.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class LackOfCouponConditionImpression implements SchemaModel {

    /**
     * getMandatory refills and returns this same map, so callers share it.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    private String couponValue;

    private LackOfCouponConditionImpression(Builder builder) {
        couponValue = builder.couponValue;
        // The builder's extras are copied, so later changes to the builder don't reach this
        // record.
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
        mandatoryParams.put("eventName", "lack_of_coupon_condition");
        // If setCouponValue was never called, the key is present with a null value.
        mandatoryParams.put("couponValue", couponValue);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2377";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private String couponValue;

        /**
         * Returns the builder for chaining, and the last value set wins.
         */
        public Builder setCouponValue(String couponValue) {
            this.couponValue = couponValue;
            return this;
        }

        public LackOfCouponConditionImpression build() {
            return new LackOfCouponConditionImpression(this);
        }
    }
}
