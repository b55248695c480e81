/*
 * Builds the impression log record bottom_button_loyalty for the sdp page as a SchemaModel. A
 * Builder gathers vendor item, product and item ids and a visit key, all nullable, and build
 * copies them into a new record. getMandatory emits them next to the fixed domain, category, type,
 * page and event keys. getId and getVersion name the schema.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 하단 로열티 버튼 노출 로그
 */
public final class BottomButtonLoyalty implements SchemaModel {
    @Nullable
    private Long vendorItemId;
    @Nullable
    private Long productId;
    @Nullable
    private Long itemId;
    @Nullable
    private String sdpVisitKey;
    /**
     * The same map is refilled and returned on every getMandatory call, so callers holding an
     * earlier result see later writes.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * The setters chain, and every field may stay null; build validates nothing and can be called
     * many times, each time giving an independent record.
     */
    public static final class Builder {
        @Nullable
        private Long vendorItemId;
        @Nullable
        private Long productId;
        @Nullable
        private Long itemId;
        @Nullable
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setProductId(@Nullable Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public BottomButtonLoyalty build() {
            return new BottomButtonLoyalty(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        // The live extras map is returned, so changes a caller makes to it stay in this record.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Every value the builder left unset appears here as a key with a null value rather than
        // being left out.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "bottom_button_loyalty");
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    private BottomButtonLoyalty(Builder builder) {
        vendorItemId = builder.vendorItemId;
        productId = builder.productId;
        itemId = builder.itemId;
        sdpVisitKey = builder.sdpVisitKey;
        // The record gets its own copy of the builder's extras.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // Fixed schema id and version strings reported to the logger.
        return "1386";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
