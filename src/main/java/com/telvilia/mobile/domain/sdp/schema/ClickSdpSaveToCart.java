/*
 * Builds the click log record click_sdp_save_to_cart for the sdp page as a SchemaModel. A Builder
 * holds vendor item, item and product ids, an optional visit key and an optional source type, and
 * build copies them into a new record. getMandatory writes them, after the fixed domain, category,
 * type, page and event keys, into one reused map. getId and getVersion give the schema id and
 * version 2.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 장바구니 담기 클릭 로그
 */
public final class ClickSdpSaveToCart implements SchemaModel {
    @Nullable
    private String sdpVisitKey;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long productId;
    /**
     * Optional and logged under sourceType; when unset it appears in the map with a null value.
     */
    @Nullable
    private String sourceType;
    /**
     * Reused by every getMandatory call, which overwrites its keys and returns the same instance.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * The ids are marked non-null, but build does not check them; an id whose setter was never
     * called is logged as null.
     */
    public static final class Builder {
        @Nullable
        private String sdpVisitKey;
        @NonNull
        private Long vendorItemId;
        @NonNull
        private Long itemId;
        @NonNull
        private Long productId;
        @Nullable
        private String sourceType;
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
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

        public Builder setSourceType(@Nullable String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public ClickSdpSaveToCart build() {
            return new ClickSdpSaveToCart(this);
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
        // Puts the fixed constants first, then the five builder values, each under a key that
        // matches its field name.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_sdp_save_to_cart");
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("sourceType", sourceType);
        return mandatoryParams;
    }

    private ClickSdpSaveToCart(Builder builder) {
        sdpVisitKey = builder.sdpVisitKey;
        vendorItemId = builder.vendorItemId;
        itemId = builder.itemId;
        productId = builder.productId;
        sourceType = builder.sourceType;
        // The extras are copied, so the record and the builder hold separate maps.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // This schema reports version 2, while the other records in this package report 1.
        return "2910";
    }

    @Override
    public String getVersion() {
        return "2";
    }
}
