/*
 * Describes a confirm-button click on the page named "sdp_all_plan_page" as log maps. A Builder
 * gathers three product identifiers, and build() copies them into a new instance. getMandatory()
 * writes five fixed keys plus those identifiers into a reused map. There is no visit key, unlike
 * the records for the "sdp" page.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpAllPlanPageConfirmButtonClick implements SchemaModel {
    /**
     * Annotated non-null, but the constructor copies the builder's value without checks, so an
     * unset id is logged as null.
     */
    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    /**
     * Holds eight keys after getMandatory(); values are overwritten in place on each call and the
     * same map object is returned.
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
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        // The page name differs from "sdp" even though the domain is "sdp", which ties this click
        // to the all-plan page view record.
        mandatoryParams.put("pageName", "sdp_all_plan_page");
        mandatoryParams.put("eventName", "click_all_plan_page_confirm_button");
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        return mandatoryParams;
    }

    private SdpAllPlanPageConfirmButtonClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        // Copies the builder's extras into this instance's own map; getExtra() returns that map
        // without copying it.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // A fixed id string returned for every instance, paired with the constant version below.
        return "3765";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The three setters store values and return this for chaining; build() reads all of them at
     * once.
     */
    public static final class Builder {
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private Map<String, Object> extraParams = new HashMap<>();

        public SdpAllPlanPageConfirmButtonClick build() {
            return new SdpAllPlanPageConfirmButtonClick(this);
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
