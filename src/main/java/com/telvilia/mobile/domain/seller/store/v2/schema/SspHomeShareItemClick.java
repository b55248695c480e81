/*
 * Builds the ssp_home share-item click log event with vendorId and the shared itemId. Callers get
 * a Builder, set both values and call build(). The private constructor copies them and the
 * builder's extra map into the record. getMandatory() then refills a reused map with five fixed
 * keys and the two values.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SspHomeShareItemClick implements SchemaModel {
    private String vendorId;
    private String itemId;

    /**
     * Reused on every getMandatory() call, so the seven keys written there are overwritten rather
     * than added again.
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
        return "2868";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "ssp_home");
        mandatoryParams.put("eventName", "ssp_home_share_item_click");
        mandatoryParams.put("vendorId", vendorId);
        // An itemId left unset is logged as a null entry under itemId.
        mandatoryParams.put("itemId", itemId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private SspHomeShareItemClick(Builder builder) {
        vendorId = builder.vendorId;
        itemId = builder.itemId;
        // Copies the extra entries, so the record's map does not track later builder changes.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String vendorId;
        private String itemId;

        private Map extraParams = new HashMap();

        /**
         * Each call builds a new record from the current builder state.
         */
        public SspHomeShareItemClick build() {
            return new SspHomeShareItemClick(this);
        }

        public Builder setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }
}
