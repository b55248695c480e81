/*
 * Builds the ssp_search back-click log event with one vendorId. The value moves from
 * Builder.setVendorId() into the record at build(). getMandatory() then merges it with fixed
 * domain, category, type, page and event keys in a map reused across calls.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SspSearchBackClick implements SchemaModel {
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
        return "2904";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        // The page here is ssp_search, unlike the ssp_home back click, which logs the same kind of
        // event for the home page.
        mandatoryParams.put("pageName", "ssp_search");
        mandatoryParams.put("eventName", "ssp_search_back_click");
        // An unset vendorId is written as a null entry.
        mandatoryParams.put("vendorId", vendorId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private SspSearchBackClick(Builder builder) {
        vendorId = builder.vendorId;
        // Copies the builder's extra entries into the record's own map.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String vendorId;

        private Map extraParams = new HashMap();

        public SspSearchBackClick build() {
            return new SspSearchBackClick(this);
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }
}
