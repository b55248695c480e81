/*
 * Builds the ssp_search page-view log record with vendorId and outboundShippingPlaceId. Callers
 * set both values on a Builder and call build(). The private constructor copies them and the
 * builder's extra map into the record. getMandatory() refills one reused map with four fixed keys
 * and the two values, with no eventName entry.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SspSearchPageView implements SchemaModel {
    private String vendorId;
    private String outboundShippingPlaceId;

    /**
     * Returned live from getMandatory() and overwritten per key on each call, so its size stays at
     * six plus any keys a caller adds.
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
        return "2903";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "ssp_search");
        mandatoryParams.put("vendorId", vendorId);
        // Unset values become null entries, so both keys are always present.
        mandatoryParams.put("outboundShippingPlaceId", outboundShippingPlaceId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private SspSearchPageView(Builder builder) {
        vendorId = builder.vendorId;
        outboundShippingPlaceId = builder.outboundShippingPlaceId;
        // putAll copies the entries, so the builder and the record hold separate maps.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String vendorId;
        private String outboundShippingPlaceId;

        private Map extraParams = new HashMap();

        /**
         * Each call produces a new record from the builder's current values.
         */
        public SspSearchPageView build() {
            return new SspSearchPageView(this);
        }

        public Builder setOutboundShippingPlaceId(String outboundShippingPlaceId) {
            this.outboundShippingPlaceId = outboundShippingPlaceId;
            return this;
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }
}
