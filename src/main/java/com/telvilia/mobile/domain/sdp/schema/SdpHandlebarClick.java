/*
 * Describes one handle-bar click record for the SchemaModel logger, whose event name is supplied
 * by the caller instead of being a constant. A builder gathers the event name, three ids, a visit
 * key, a style and two discount rates, and it is the only builder in this group with putExtra for
 * arbitrary extras. build() copies both the fields and the extras into the instance. getMandatory
 * merges the fields with four constant keys, and getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpHandlebarClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Filled only from the builder's putExtra entries at construction; getExtra returns this map
     * itself.
     */
    private final Map<String, Object> extraParams = new HashMap<>();
    // REQUIRED
    @NonNull
    private String eventName; // handle bar 텍스트 명칭
    // REQUIRED
    @NonNull
    private Long productId;
    // REQUIRED
    @NonNull
    private Long itemId;
    // REQUIRED
    @NonNull
    private Long vendorItemId;
    // NULLABLE
    @Nullable
    private String sdpVisitKey;
    // NULLABLE
    @Nullable
    private String style; // 페이지 스타일
    // NULLABLE
    @Nullable
    private Long snsDiscountRate;
    // NULLABLE
    @Nullable
    private Long wowOnlyInstantDiscountRate;

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Four keys are constant and eight come from fields. Every key is written even when its value
     * is null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        // Only Mandatory fields
        mandatoryParams.put("domain", "sdp"); // 도메인 명칭
        mandatoryParams.put("logCategory", "event"); // 기능 명칭 - event
        mandatoryParams.put("logType", "click"); // 이벤트 타입 - click
        mandatoryParams.put("pageName", "sdp"); // 페이지 명칭
        // Unlike the other keys, eventName comes from the caller; if setEventName was never
        // called, the key holds null.
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("style", style);
        // Discount rates are stored as Long values, and any unit or scale is fixed by the caller.
        mandatoryParams.put("snsDiscountRate", snsDiscountRate);
        mandatoryParams.put("wowOnlyInstantDiscountRate", wowOnlyInstantDiscountRate);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "189";
    }

    @Override
    public String getVersion() {
        // Version 4 goes with the current set of twelve mandatory keys.
        return "4";
    }

    /**
     * Copies every field, then the extras, so the built record does not see later putExtra or
     * setter calls on the builder.
     */
    private SdpHandlebarClick(Builder builder) {
        eventName = builder.eventName;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        style = builder.style;
        snsDiscountRate = builder.snsDiscountRate;
        wowOnlyInstantDiscountRate = builder.wowOnlyInstantDiscountRate;

        // Put all extra parameters you declared
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String eventName;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String style;
        private Long snsDiscountRate;
        private Long wowOnlyInstantDiscountRate;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpHandlebarClick build() {
            return new SdpHandlebarClick(this);
        }

        /**
         * Adds one extra entry, and a repeated key replaces the earlier value. The key is not
         * checked against mandatory key names because extras are kept in a separate map.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * Required by annotation only: build() still succeeds without this call, leaving eventName
         * null.
         */
        public Builder setEventName(@NonNull String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        /**
         * Accepts null to leave the rate unset; the key is still written, with a null value.
         */
        public Builder setSnsDiscountRate(@Nullable Long snsDiscountRate) {
            this.snsDiscountRate = snsDiscountRate;
            return this;
        }

        public Builder setStyle(@Nullable String style) {
            this.style = style;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setWowOnlyInstantDiscountRate(@Nullable Long wowOnlyInstantDiscountRate) {
            this.wowOnlyInstantDiscountRate = wowOnlyInstantDiscountRate;
            return this;
        }
    }
}
