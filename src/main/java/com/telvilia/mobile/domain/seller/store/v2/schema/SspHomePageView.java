/*
 * Builds the ssp_home page-view log record from four values: vendorId, outboundShippingPlaceId,
 * sourceType and webPcid. Callers set them on a Builder obtained from builder() and call build().
 * The private constructor copies each value and the builder's extra map into the record.
 * getMandatory() refills one reused map with four fixed keys and the four values each time the
 * logger asks for it.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SspHomePageView implements SchemaModel {
    private String vendorId;
    private String outboundShippingPlaceId;
    private String sourceType;
    private String webPcid;
    /**
     * Reused across getMandatory() calls and returned live. Keys written there are overwritten in
     * place rather than duplicated.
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
        return "2860";
    }

    @Override
    public Map getMandatory() {
        // Page views carry no eventName key; logCategory view with logType page and the page name
        // identify them.
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "ssp_home");
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("outboundShippingPlaceId", outboundShippingPlaceId);
        mandatoryParams.put("sourceType", sourceType);
        // Values not set on the builder are logged as null entries, so all eight keys are always
        // present.
        mandatoryParams.put("webPcid", webPcid);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        // This is the only record in this package set that reports version 2.
        return "2";
    }

    private SspHomePageView(Builder builder) {
        vendorId = builder.vendorId;
        outboundShippingPlaceId = builder.outboundShippingPlaceId;
        sourceType = builder.sourceType;
        webPcid = builder.webPcid;
        // putAll copies the builder's extra entries, so the two maps stay separate after build().
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String vendorId;
        private String outboundShippingPlaceId;
        private String sourceType;
        private String webPcid;
        private Map extraParams = new HashMap();

        /**
         * Can be called repeatedly; each call copies the builder's current values into a new
         * record.
         */
        public SspHomePageView build() {
            return new SspHomePageView(this);
        }

        public Builder setOutboundShippingPlaceId(String outboundShippingPlaceId) {
            this.outboundShippingPlaceId = outboundShippingPlaceId;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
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
