/*
 * Describes one recommendation click record for the SchemaModel logger, holding a visit key, three
 * ids and a size string, all of them nullable. The record is made by creating Builder directly
 * with its constructor, chaining setters and calling build(), which copies the values into the
 * instance. getMandatory merges those values with five constant keys, and getId and getVersion
 * give the fixed schema identifiers.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpGetRecommendationClick implements SchemaModel {
    /**
     * One map per instance, filled on demand by getMandatory and handed out without a copy.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    // NULLABLE
    @Nullable
    private String sdpVisitKey;
    // NULLABLE
    @Nullable
    private Long productId; // 상품 번호
    // NULLABLE
    @Nullable
    private Long itemId;
    // NULLABLE
    @Nullable
    private Long vendorItemId;
    // NULLABLE
    @Nullable
    private String size; // 상품 사이즈

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Field keys are written even when their values are null, so a consumer of this map sees all
     * ten keys every time.
     */
    @Override
    public Map<String, Object> getMandatory() {
        // Only Mandatory fields
        mandatoryParams.put("domain", "sdp"); // 도메인 명칭
        mandatoryParams.put("logCategory", "event"); // 기능 명칭 - event
        mandatoryParams.put("logType", "click"); // 이벤트 타입 - click
        mandatoryParams.put("pageName", "sdp"); // 페이지 명칭
        mandatoryParams.put("eventName", "click_sdp_get_recommendation"); // 이벤트 명칭
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        // size is a free-form string, and nothing here checks its format.
        mandatoryParams.put("size", size);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "7314";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Snapshot of the builder's current values; later builder calls do not reach this object.
     */
    private SdpGetRecommendationClick(Builder builder) {
        sdpVisitKey = builder.sdpVisitKey;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        size = builder.size;

        // Put all extra parameters you declared
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Setters accept null and return the builder itself. Since no extras setter exists, getExtra
     * on a built record returns an empty map.
     */
    public static final class Builder {
        private String sdpVisitKey;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String size;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpGetRecommendationClick build() {
            return new SdpGetRecommendationClick(this);
        }

        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@Nullable Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setSize(@Nullable String size) {
            this.size = size;
            return this;
        }

        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
