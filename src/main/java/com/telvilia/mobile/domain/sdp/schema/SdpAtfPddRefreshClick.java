/*
 * Builds the key/value payload for one click event on the sdp page. A Builder collects the vendor
 * item, product, item and visit-key values. build() hands the builder to the private constructor,
 * which copies those values. getMandatory() then merges them with fixed domain, category, type,
 * page and event-name entries into one map. getExtra() returns the extras copied from the builder,
 * and getId() and getVersion() return constant strings.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpAtfPddRefreshClick implements SchemaModel {

    @NonNull
    private Long vendorItemId;

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private String sdpVisitKey;

    /**
     * Shared by every getMandatory() call: the method writes into this one map and returns the
     * live field, not a fresh copy.
     */
    private final Map<String, Object> mandatoryMap = new HashMap<>();
    private final Map<String, Object> extraMap = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraMap;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Fixed routing entries and field entries use different keys, so the order of the puts
        // does not change the result: nine entries in all.
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "event");
        mandatoryMap.put("logType", "click");
        mandatoryMap.put("pageName", "sdp");
        mandatoryMap.put("eventName", "sdp_atf_pdd_refresh_click");

         // Values are put without checks. @NonNull is only a lint annotation, so a setter that was
         // never called leaves null here, and HashMap stores it as a null-valued entry.
         mandatoryMap.put("vendorItemId", vendorItemId);

         mandatoryMap.put("productId", productId);

         mandatoryMap.put("itemId", itemId);

         mandatoryMap.put("sdpVisitKey", sdpVisitKey);

        return mandatoryMap;
    }
    /**
     * Copies each builder field once, so calling a setter after build() leaves an already built
     * instance unchanged.
     */
    private SdpAtfPddRefreshClick(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.extraMap.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "1381";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {
        private Long vendorItemId;

        private Long productId;

        private Long itemId;

        private String sdpVisitKey;

        private Map<String, Object> extras = new HashMap<>();

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several events.
         */
        public SdpAtfPddRefreshClick build() {
            return new SdpAtfPddRefreshClick(this);
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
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

        public Builder setSdpVisitKey(@NonNull String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

    }

}
