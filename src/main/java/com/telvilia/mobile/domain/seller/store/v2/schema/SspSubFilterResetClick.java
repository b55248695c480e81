/*
 * Builds the click record for the filter reset action on the seller sub page. newBuilder returns a
 * Builder that takes the vendor id and category id, and build copies them, with the builder's
 * extras, into a new instance. getMandatory puts five fixed keys and the two ids into one map kept
 * for the life of the instance, and getExtra returns the separate extras map.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * - 판매자 서브 필터 초기화 클릭
 * - event, click
 **/
public final class SspSubFilterResetClick implements SchemaModel {
    /**
     * Refilled by each getMandatory call, so every call returns this same object with the same
     * seven keys.
     */
    private final Map<String, String> mandatoryParams = new HashMap<>();
    private final Map<String, String> extraParams = new HashMap<>();

    private String vendorId;
    private String categoryId;

    private SspSubFilterResetClick(final Builder builder) {
        this.vendorId = builder.vendorId;
        this.categoryId = builder.categoryId;
        // Entries are copied, so the builder can be changed or thrown away after build without
        // affecting this record.
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2898";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, String> getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "ssp_sub");
        mandatoryParams.put("eventName", "ssp_sub_filter_reset_click");
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("categoryId", categoryId);
        return mandatoryParams;
    }

    @Override
    public Map<String, String> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private String vendorId;
        private String categoryId;
        private Map<String, String> extraParams = new HashMap<>();

        public Builder setVendorId(final String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setCategoryId(final String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public SspSubFilterResetClick build() {
            return new SspSubFilterResetClick(this);
        }
    }
}
