/*
 * Builds one click record for the seller sub page and hands it to the logger through the
 * SchemaModel interface. A caller gets a Builder from newBuilder, sets the vendor, category,
 * selected category id and selected category name, then calls build. build copies those values
 * into a new instance, and nothing in this class reassigns them afterwards. getMandatory fills one
 * reused map with five fixed keys and the four identifiers, while getExtra returns a separate map
 * filled from the builder's extras.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * - 판매자 서브 카테고리 항목 클릭
 * - event, click
 **/
public final class SspSubCategoryItemClick implements SchemaModel {
    /**
     * Created once for each instance and refilled on every getMandatory call, so each call returns
     * this same map object, and any change a caller makes to it is still there on the next call.
     */
    private final Map<String, String> mandatoryParams = new HashMap<>();
    private final Map<String, String> extraParams = new HashMap<>();

    private String vendorId;
    private String categoryId;
    private String selectedCategoryId;
    private String selectedCategoryName;

    private SspSubCategoryItemClick(final Builder builder) {
        this.vendorId = builder.vendorId;
        this.categoryId = builder.categoryId;
        this.selectedCategoryId = builder.selectedCategoryId;
        this.selectedCategoryName = builder.selectedCategoryName;
        // putAll copies the entries instead of keeping the builder's map, so changing or reusing
        // the builder after build leaves this instance's extras as they were.
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2892";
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
        mandatoryParams.put("eventName", "ssp_sub_category_item_click");
        // A setter that was never called leaves its field null, and HashMap stores null under the
        // key rather than dropping the entry.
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

        public SspSubCategoryItemClick build() {
            return new SspSubCategoryItemClick(this);
        }
    }
}
