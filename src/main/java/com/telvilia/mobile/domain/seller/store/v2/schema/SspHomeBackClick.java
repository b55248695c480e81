/*
 * Models the ssp_home back-click log event carrying one vendorId. The value flows from
 * Builder.setVendorId() into the record at build(). getMandatory() then combines it with fixed
 * domain, category, type, page and event names in a map that is reused across calls.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SspHomeBackClick implements SchemaModel {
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
        return "2861";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        // Click records pair category event with type click, while the page-view records use view
        // with page.
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "ssp_home");
        mandatoryParams.put("eventName", "ssp_home_back_click");
        // An unset vendorId is written as a null entry, so the key is always present.
        mandatoryParams.put("vendorId", vendorId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private SspHomeBackClick(Builder builder) {
        vendorId = builder.vendorId;
        // Copies the builder's extra entries into this record's own map, so the two maps stay
        // independent after construction.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String vendorId;

        private Map extraParams = new HashMap();

        public SspHomeBackClick build() {
            return new SspHomeBackClick(this);
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }
}
