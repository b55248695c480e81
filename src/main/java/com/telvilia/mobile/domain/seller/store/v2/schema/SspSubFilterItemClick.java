/*
 * Builds the click record for choosing one filter item on the seller sub page. A Builder from
 * newBuilder collects the vendor id, the filter item and the category id, and build hands it to
 * the private constructor. The constructor copies those values and the builder's extras.
 * getMandatory adds the three values to five fixed keys in a map that the instance reuses on every
 * call, and getExtra returns the extras map.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * - 판매자 서브 필터 항목 클릭
 * - event, click
 **/
public final class SspSubFilterItemClick implements SchemaModel {
    /**
     * The same map is refilled and returned on every getMandatory call, so a caller that edits it
     * changes what later calls return.
     */
    private final Map<String, String> mandatoryParams = new HashMap<>();
    private final Map<String, String> extraParams = new HashMap<>();

    private String vendorId;
    private String filterItem;
    private String categoryId;

    private SspSubFilterItemClick(final Builder builder) {
        this.vendorId = builder.vendorId;
        this.filterItem = builder.filterItem;
        this.categoryId = builder.categoryId;
        // Copying with putAll keeps this record's extras independent of any later change to the
        // builder.
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2897";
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
        mandatoryParams.put("eventName", "ssp_sub_filter_item_click");
        mandatoryParams.put("vendorId", vendorId);
        // filterItem is passed through as given, with no check on its value, and null is stored
        // when setFilterItem was never called.
        mandatoryParams.put("filterItem", filterItem);
        mandatoryParams.put("categoryId", categoryId);
        return mandatoryParams;
    }

    @Override
    public Map<String, String> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private String vendorId;
        private String filterItem;
        private String categoryId;
        private Map<String, String> extraParams = new HashMap<>();

        public Builder setVendorId(final String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setFilterItem(final String filterItem) {
            this.filterItem = filterItem;
            return this;
        }

        public Builder setCategoryId(final String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public SspSubFilterItemClick build() {
            return new SspSubFilterItemClick(this);
        }
    }
}
