/*
 * Builds the ssp_home filter-reset click log event with one vendorId. Values pass from the Builder
 * into the record through the private constructor at build(). getMandatory() then refills a reused
 * map with five fixed keys and the vendorId.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SspHomeFilterResetClick implements SchemaModel {
    private String vendorId;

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
        return "2883";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "ssp_home");
        mandatoryParams.put("eventName", "ssp_home_filter_reset_click");
        // A vendorId left unset is logged as a null entry; the key is never dropped.
        mandatoryParams.put("vendorId", vendorId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private SspHomeFilterResetClick(Builder builder) {
        vendorId = builder.vendorId;
        // Copies the builder's extra entries so later builder changes cannot alter this record.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String vendorId;

        private Map extraParams = new HashMap();

        /**
         * Each call yields a fresh record from the builder's current state.
         */
        public SspHomeFilterResetClick build() {
            return new SspHomeFilterResetClick(this);
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }
}
