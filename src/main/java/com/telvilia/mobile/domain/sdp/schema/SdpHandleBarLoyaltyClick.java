/*
 * Describes one loyalty handle-bar click record for the SchemaModel logger, in which all four
 * fields (three ids and a visit key) are marked required. The chained setters fill a builder,
 * build() copies those values, and getMandatory combines them with five constant keys. The schema
 * version here is 2, unlike the version 1 used by most sibling classes in this package.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpHandleBarLoyaltyClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Always empty on built instances, because the builder exposes no extras setter.
     */
    private final Map<String, Object> extraParams = new HashMap<>();
    // REQUIRED
    @NonNull
    private Long productId;
    // REQUIRED
    @NonNull
    private Long itemId;
    // REQUIRED
    @NonNull
    private Long vendorItemId;
    // REQUIRED
    @NonNull
    private String sdpVisitKey;

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Nothing enforces the required marks, so any field skipped on the builder lands in the map as
     * a null value.
     */
    @Override
    public Map<String, Object> getMandatory() {
        // Only Mandatory fields
        mandatoryParams.put("domain", "sdp"); // 도메인 명칭
        mandatoryParams.put("logCategory", "event"); // 기능 명칭 - event
        mandatoryParams.put("logType", "click"); // 이벤트 타입 - click
        mandatoryParams.put("pageName", "sdp"); // 페이지 명칭
        mandatoryParams.put("eventName", "sdp_handle_bar_loyalty_click"); // 이벤트 명칭
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1404";
    }

    @Override
    public String getVersion() {
        // Version 2 goes with this field layout; a change to the keys would pair with a new
        // version value.
        return "2";
    }

    /**
     * Copies the builder's fields when build() runs; later builder changes do not affect this
     * record.
     */
    private SdpHandleBarLoyaltyClick(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;

        // Put all extra parameters you declared
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpHandleBarLoyaltyClick build() {
            return new SdpHandleBarLoyaltyClick(this);
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(@NonNull String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
