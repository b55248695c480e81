/*
 * Builds an impression log record for the sdp page: callers chain Builder setters for three ids
 * and a visit key, then call build. The record exposes its data through the SchemaModel methods.
 * getMandatory combines fixed domain, category, type, page and event values with the four builder
 * values in one map owned by the instance. The builder's extra map is copied in at build time, but
 * this builder has no method that adds to it, so getExtra returns an empty map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpSnsArrowImpression implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private String sdpVisitKey;

    /**
     * Reused by every getMandatory call: the same map is refilled and returned, so callers share
     * one live instance rather than each getting a snapshot.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }
	
    @Override
    public Map<String, Object> getMandatory() {
        // All keys are distinct, so repeated calls overwrite the same nine entries instead of
        // growing the map.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "sdp_sns_arrow_impression");
        // If a setter was never called, its field is null. HashMap stores that null under the key
        // rather than leaving the key out, and @NonNull is not checked at runtime.
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        return mandatoryFields;
    }

    /**
     * Private, so records come only from Builder.build. putAll copies the builder's entries into
     * this instance's own map, so later use of the builder does not change this record.
     */
    private SdpSnsArrowImpression(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "1756";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraFields = new HashMap<>();

        public SdpSnsArrowImpression build() {
            return new SdpSnsArrowImpression(this);
        }

        public Builder setItemId(@NonNull final Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull final Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(@NonNull final String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@NonNull final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
