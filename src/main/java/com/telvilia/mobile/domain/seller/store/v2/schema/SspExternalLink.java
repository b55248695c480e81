/*
 * Builds a log record for the ssp_home page, filed as an impression and carrying vendorId,
 * outboundShippingPlaceId and webPcid. Callers get a Builder from builder(), set any of the three
 * values in any order, and call build(). The private constructor copies the builder's state into
 * the record. getMandatory() then writes five fixed entries plus the three values into one reused
 * map, which the logger reads along with the id, version and extra map.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SspExternalLink implements SchemaModel {
    private String vendorId;
    private String outboundShippingPlaceId;
    private String webPcid;

    /**
     * Owned by the record and returned live from getMandatory(). Anything a caller adds under
     * another key stays there, while the eight keys written by getMandatory() are reset on each
     * call.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "3019";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "ssp_home");
        mandatoryParams.put("eventName", "ssp_external_link");
        // Unset values go in as null entries rather than being skipped, so all eight keys are
        // present after every call.
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("outboundShippingPlaceId", outboundShippingPlaceId);
        mandatoryParams.put("webPcid", webPcid);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private SspExternalLink(Builder builder) {
        vendorId = builder.vendorId;
        outboundShippingPlaceId = builder.outboundShippingPlaceId;
        webPcid = builder.webPcid;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String vendorId;
        private String outboundShippingPlaceId;
        private String webPcid;

        private Map extraParams = new HashMap();

        /**
         * Each call creates a new record from the builder's current values. One builder can
         * therefore produce several records, and later setter calls leave records already built
         * unchanged.
         */
        public SspExternalLink build() {
            return new SspExternalLink(this);
        }

        public Builder setOutboundShippingPlaceId(String outboundShippingPlaceId) {
            this.outboundShippingPlaceId = outboundShippingPlaceId;
            return this;
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setWebPcid(String webPcid) {
            this.webPcid = webPcid;
            return this;
        }
    }
}
