/*
 * Builds the ssp_sub back-click log event with vendorId and categoryId. Callers set both values on
 * a Builder and call build(). The private constructor copies them and the builder's extra map into
 * the record. getMandatory() then refills a reused map with five fixed keys and the two values for
 * the logger.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SspSubBackClick implements SchemaModel {
    private String vendorId;
    private String categoryId;

    /**
     * Reused across getMandatory() calls; the seven keys written there are overwritten in place
     * each time.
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
        return "2888";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        // The page is ssp_sub, and categoryId is the value that sets this event apart from the
        // other back clicks.
        mandatoryParams.put("pageName", "ssp_sub");
        mandatoryParams.put("eventName", "ssp_sub_back_click");
        mandatoryParams.put("vendorId", vendorId);
        // A categoryId left unset is logged as a null entry.
        mandatoryParams.put("categoryId", categoryId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private SspSubBackClick(Builder builder) {
        vendorId = builder.vendorId;
        categoryId = builder.categoryId;
        // Copies the builder's extra entries, keeping the record's map separate from the
        // builder's.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String vendorId;
        private String categoryId;

        private Map extraParams = new HashMap();

        /**
         * Each call yields a fresh record, so reusing the builder after build() leaves earlier
         * records unchanged.
         */
        public SspSubBackClick build() {
            return new SspSubBackClick(this);
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }
}
