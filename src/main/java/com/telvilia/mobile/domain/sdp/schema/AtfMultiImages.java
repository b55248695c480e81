/*
 * Builds an impression log record, atf_multi_images on the sdp page, that the logger reads as a
 * SchemaModel. A Builder collects product, item and vendor item ids plus an optional visit key,
 * and build copies them into a new instance. getMandatory turns them into the fixed key-value map,
 * and getId and getVersion name the schema the map follows.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP ATF 멀티 이미지 노출 로그
 */
public final class AtfMultiImages implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;
    /**
     * One map per instance. It is filled again on each getMandatory call, so every call returns
     * this same object with the same keys overwritten.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Each setter returns the builder for chaining. A setter that is never called leaves its field
     * null, and build performs no check.
     */
    public static final class Builder {
        @NonNull
        private Long productId;
        @NonNull
        private Long itemId;
        @NonNull
        private Long vendorItemId;
        @Nullable
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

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

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public AtfMultiImages build() {
            return new AtfMultiImages(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Constant keys come first, then the builder's values; null values are stored as is, since
        // HashMap allows them.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "atf_multi_images");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    private AtfMultiImages(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        // The builder's extras are copied into this instance's own map, so the built record does
        // not share the builder's map.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // Constant schema id and version, returned as strings for the logger.
        return "2319";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
