/*
 * Builds a fixed click record for the sdp page that carries no per-instance data. Every built
 * record gives the same five mandatory entries, written into one map owned by the instance, and an
 * extra map copied from a builder that never fills it.
 */
package com.telvilia.mobile.domain.sdp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpWowOnlyCouponBarLandingButtonClick implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }
	
    @Override
    public Map<String, Object> getMandatory() {
        // Only constants are written, so each call returns the same five entries in the same live
        // map.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "click_loyalty_coupon_bar_landing_button");
        return mandatoryFields;
    }

    /**
     * The builder holds nothing but its extra map, which is copied here, so every instance is
     * equivalent.
     */
    private SdpWowOnlyCouponBarLandingButtonClick(Builder builder) {
        extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "3354";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraFields = new HashMap<>();

        public SdpWowOnlyCouponBarLandingButtonClick build() {
            return new SdpWowOnlyCouponBarLandingButtonClick(this);
        }
    }
}
