/*
 * Packages a click record that carries no values of its own. getMandatory writes five literal
 * entries, getId and getVersion return "3354" and "1", and build() copies the builder's extra map,
 * which starts empty.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpWowOnlyCouponBarLandingButtonClick implements SchemaModel{
    private final Map mandatory = new HashMap();

    private final Map extra = new HashMap();

    @Override
    public String getId() {
        return "3354";
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public Map getMandatory() {
        // Every entry is a literal, so all instances return equal mandatory maps. The same map is
        // refilled and returned on each call.
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "sdp");
        mandatory.put("eventName", "click_loyalty_coupon_bar_landing_button");
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private SdpWowOnlyCouponBarLandingButtonClick(Builder builder) {
        // Copies the builder's extra pairs into this instance's own map at build time.
        extra.putAll(builder.getExtra());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    static public final class Builder {
        private Map extra = new HashMap();

        private Map getExtra() {
            return extra;
        }

        public SdpWowOnlyCouponBarLandingButtonClick build() {
            return new SdpWowOnlyCouponBarLandingButtonClick(this);
        }
    }
}
