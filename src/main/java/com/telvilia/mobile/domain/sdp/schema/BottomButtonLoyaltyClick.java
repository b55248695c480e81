/*
 * Builds the click log record bottom_button_loyalty_click for the sdp page as a SchemaModel. A
 * Builder collects nullable vendor item, product and item ids plus a visit key, and build copies
 * them into a new record. getMandatory emits them with fixed keys that mark the record as an event
 * of type click. getId and getVersion tell the logger which schema the map follows.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 하단 로열티 버튼 클릭 로그
 */
public final class BottomButtonLoyaltyClick implements SchemaModel {
    @Nullable
    private Long vendorItemId;
    @Nullable
    private Long productId;
    @Nullable
    private Long itemId;
    @Nullable
    private String sdpVisitKey;
    /**
     * Shared across calls. Each getMandatory call writes the same keys into this map again and
     * returns it.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * The setters return this builder for chaining. Nothing is required before build, so any unset
     * id is logged as null.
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

        public BottomButtonLoyaltyClick build() {
            return new BottomButtonLoyaltyClick(this);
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
        mandatoryParams.put("domain", "sdp");
        // The category is event and the type is click, unlike the impression record for the same
        // button, which uses impression for both.
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "bottom_button_loyalty_click");
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    private BottomButtonLoyaltyClick(Builder builder) {
        vendorItemId = builder.vendorItemId;
        productId = builder.productId;
        itemId = builder.itemId;
        sdpVisitKey = builder.sdpVisitKey;
        // Copies the builder's extras so later changes to the builder's map do not reach this
        // record.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // Constant schema id and version strings returned to the logger.
        return "1385";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
