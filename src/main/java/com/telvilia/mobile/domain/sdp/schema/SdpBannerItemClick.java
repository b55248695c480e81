/*
 * Produces a click-log payload for an sdp banner item whose event name comes from the caller
 * instead of being fixed. The Builder gathers the event name, three ids and an optional visit key,
 * and the private constructor copies them. getMandatory() then writes them after the fixed domain,
 * category, type and page entries. One class can thus log clicks under different event names while
 * sharing the same shape.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBannerItemClick implements SchemaModel {

    /**
     * Set through setEventName and copied into the map as given. If the setter is never called,
     * the entry is eventName -> null.
     */
    @NonNull
    private String eventName;

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    @Nullable
    private String sdpVisitKey;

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
     * Writes nine entries. For example, with eventName "banner_a" and productId 5, the map holds
     * eventName -> "banner_a" and productId -> 5 alongside the four fixed routing values and the
     * remaining ids.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "event");
        mandatoryMap.put("logType", "click");
        mandatoryMap.put("pageName", "sdp");
         mandatoryMap.put("eventName", eventName);
         mandatoryMap.put("productId", productId);
         mandatoryMap.put("itemId", itemId);
         mandatoryMap.put("vendorItemId", vendorItemId);
         mandatoryMap.put("sdpVisitKey", sdpVisitKey);
        return mandatoryMap;
    }
    private SdpBannerItemClick(Builder builder) {
        this.eventName = builder.eventName;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        // Extras are copied once, so the built instance does not follow later changes to the
        // builder.
        this.extraMap.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "384";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {
        private String eventName;
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private String sdpVisitKey;

        private Map<String, Object> extras = new HashMap<>();

        public SdpBannerItemClick build() {
            return new SdpBannerItemClick(this);
        }

        /**
         * Returns the builder for chaining. The string is stored without validation.
         */
        public Builder setEventName(@NonNull String eventName) {
            this.eventName = eventName;
            return this;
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

        /**
         * Null is allowed and is logged as sdpVisitKey -> null.
         */
        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

    }

}
