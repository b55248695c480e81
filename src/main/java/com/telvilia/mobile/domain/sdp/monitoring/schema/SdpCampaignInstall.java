/*
 * Log schema model for a processing event with one payload field, a product id. Unlike the other
 * schemas here, that id is a String, not a Long. newBuilder, setProductId and build produce the
 * instance. getMandatory then adds fixed domain, category, type, page and event values to the id.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCampaignInstall implements SchemaModel {
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

    private String productId;

    /**
     * Copies the product id and the builder's extra entries, so later builder changes do not reach
     * this instance.
     */
    private SdpCampaignInstall(Builder builder) {
        this.productId = builder.productId;
        this.extra.putAll(builder.extra);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1809";
    }

    /**
     * Reuses one map across calls: each call rewrites the six keys and returns that same map. A
     * product id that was never set is stored as null.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "processing");
        mandatory.put("pageName", "coupang_install");
        mandatory.put("eventName", "sdp_campaign_install");
        mandatory.put("productId", this.productId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String productId;
        private Map extra = new HashMap<>();

        /**
         * Each call returns a new instance from the builder's current state.
         */
        public SdpCampaignInstall build() {
            return new SdpCampaignInstall(this);
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }
    }
}
