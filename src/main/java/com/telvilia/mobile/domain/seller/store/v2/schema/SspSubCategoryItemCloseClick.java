/*
 * Builds the click record for closing a selected category item on the seller sub page, in the form
 * the logger reads through SchemaModel. newBuilder returns a Builder that collects the vendor id,
 * category id, selected category id and selected category name, and build passes it to the private
 * constructor. The constructor copies those values and the builder's extras into the instance.
 * getMandatory then merges them with fixed domain, page and event keys in one map that the
 * instance keeps.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * - 판매자 서브 카테고리 항목 닫기 클릭
 * - event, click
 **/
public final class SspSubCategoryItemCloseClick implements SchemaModel {
    /**
     * Each getMandatory call fills this map again and returns it, so repeated calls hand back the
     * same object with the same nine keys.
     */
    private final Map<String, String> mandatoryParams = new HashMap<>();
    private final Map<String, String> extraParams = new HashMap<>();

    private String vendorId;
    private String categoryId;
    private String selectedCategoryId;
    private String selectedCategoryName;

    private SspSubCategoryItemCloseClick(final Builder builder) {
        this.vendorId = builder.vendorId;
        this.categoryId = builder.categoryId;
        this.selectedCategoryId = builder.selectedCategoryId;
        this.selectedCategoryName = builder.selectedCategoryName;
        // The builder's extras are copied entry by entry, so editing the builder later does not
        // reach this record.
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2893";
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
        mandatoryParams.put("eventName", "ssp_sub_category_item_close_click");
        // The four fields are written after the five fixed keys, and a null field is stored as a
        // null value under its key.
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("selectedCategoryId", selectedCategoryId);
        mandatoryParams.put("selectedCategoryName", selectedCategoryName);
        return mandatoryParams;
    }

    @Override
    public Map<String, String> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private String vendorId;
        private String categoryId;
        private String selectedCategoryId;
        private String selectedCategoryName;
        private Map<String, String> extraParams = new HashMap<>();

        public Builder setVendorId(final String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setCategoryId(final String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setSelectedCategoryId(final String selectedCategoryId) {
            this.selectedCategoryId = selectedCategoryId;
            return this;
        }

        public Builder setSelectedCategoryName(final String selectedCategoryName) {
            this.selectedCategoryName = selectedCategoryName;
            return this;
        }

        public SspSubCategoryItemCloseClick build() {
            return new SspSubCategoryItemCloseClick(this);
        }
    }
}
