/*
 * Produces the click-log payload for the confirm button on the billing page. A chained Builder
 * takes three ids, all of them optional, and the private constructor copies them. getMandatory()
 * writes them after fixed entries whose pageName is sdp_billing_page rather than sdp. No visit key
 * is carried.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBillingPageConfirmButtonClick implements SchemaModel {

    @Nullable
    private Long productId;

    @Nullable
    private Long itemId;

    @Nullable
    private Long vendorItemId;

    private final Map<String, Object> mandatoryMap = new HashMap<>();
    private final Map<String, Object> extraMap = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraMap;
    }

    /**
     * Writes eight entries: five fixed routing values and three ids. The same live map is refilled
     * and returned on each call.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "event");
        mandatoryMap.put("logType", "click");
        mandatoryMap.put("pageName", "sdp_billing_page");
        mandatoryMap.put("eventName", "click_billing_page_confirm_button");

         mandatoryMap.put("productId", productId);

         mandatoryMap.put("itemId", itemId);

         mandatoryMap.put("vendorItemId", vendorItemId);

        return mandatoryMap;
    }
    private SdpBillingPageConfirmButtonClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        // Extras are copied at construction, so the builder's map can change afterwards without
        // affecting this instance.
        this.extraMap.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "3764";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private Map<String, Object> extras = new HashMap<>();

        public SdpBillingPageConfirmButtonClick build() {
            return new SdpBillingPageConfirmButtonClick(this);
        }

        /**
         * Accepts null, and the setters can be called in any order before build().
         */
        public Builder setProductId(@Nullable Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

    }

}
