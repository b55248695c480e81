/*
 * Produces an impression-log payload for an sdp banner item, with the event name supplied by the
 * caller. The Builder gathers the event name, three ids and an optional visit key, and build()
 * passes the builder to the private constructor, which copies them. getMandatory() combines them
 * with fixed impression routing entries in a reused map. It mirrors the banner click payload but
 * uses impression as both category and type.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBannerItemImpression implements SchemaModel {

    /**
     * Caller-supplied, so several banner impressions can share this class under different event
     * names. If setEventName is never called, the entry is null.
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
     * Writes nine entries into the shared map and returns the live field. Put replaces by key, so
     * repeated calls do not add duplicates.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "impression");
        mandatoryMap.put("logType", "impression");
        mandatoryMap.put("pageName", "sdp");
         mandatoryMap.put("eventName", eventName);
         mandatoryMap.put("productId", productId);
         mandatoryMap.put("itemId", itemId);
         mandatoryMap.put("vendorItemId", vendorItemId);
         mandatoryMap.put("sdpVisitKey", sdpVisitKey);
        return mandatoryMap;
    }
    private SdpBannerItemImpression(Builder builder) {
        this.eventName = builder.eventName;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        // Copying the builder's extras here means the instance keeps the entries present at build
        // time only.
        this.extraMap.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "383";
    }

    @Override
    public String getVersion() {
        return "3";
    }

    public static final class Builder {
        private String eventName;
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private String sdpVisitKey;

        private Map<String, Object> extras = new HashMap<>();

        /**
         * Each call yields a separate instance, and later setter calls affect only instances built
         * afterwards.
         */
        public SdpBannerItemImpression build() {
            return new SdpBannerItemImpression(this);
        }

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
         * Accepts null, which is stored and logged as a null-valued entry.
         */
        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

    }

}
