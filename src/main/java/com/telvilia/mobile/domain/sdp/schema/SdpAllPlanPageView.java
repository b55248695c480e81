/*
 * Describes a page view of the page named "sdp_all_plan_page" as log maps. A Builder collects
 * three product identifiers, and build() copies them into a new instance. getMandatory() writes
 * category "view", type "page", domain, page name and the identifiers into a reused map. No
 * eventName key is written, which sets this record apart from every click and impression record
 * here.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpAllPlanPageView implements SchemaModel {
    /**
     * Annotated non-null; build() does not check it, so a missing id reaches the map as a null
     * value.
     */
    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    /**
     * Holds seven keys after getMandatory() because no eventName is put; each call overwrites the
     * same keys.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        // The "view" and "page" pair marks a page view, in contrast to the "event"/"click" and
        // impression pairs used by the other records.
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "sdp_all_plan_page");
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        return mandatoryParams;
    }

    private SdpAllPlanPageView(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        // Extras are copied from the builder so the two maps are independent after build().
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // Constant id string, separate from the confirm-button click's id on the same page.
        return "3758";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Setters return this and may be called in any order; build() can be called repeatedly to make
     * independent instances.
     */
    public static final class Builder {
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private Map<String, Object> extraParams = new HashMap<>();

        public SdpAllPlanPageView build() {
            return new SdpAllPlanPageView(this);
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

}
