/*
 * Describes one guarantee-price click record for the SchemaModel logger: three ids marked required
 * and a nullable visit key. The builder collects the values, build() copies them, and getMandatory
 * merges them with five constant keys. It shares the event name guarantee_price with
 * SdpGuaranteePriceImpression and is told apart from it by the event category, log type and schema
 * id 183.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpGuaranteePriceClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Returned directly by getMandatory and repopulated on each call.
     */
    private final Map<String, Object> extraParams = new HashMap<>();
    // REQUIRED
    @NonNull
    private Long productId; // 상품 번호
    // REQUIRED
    @NonNull
    private Long itemId; // 아이템 번호
    // REQUIRED
    @NonNull
    private Long vendorItemId; // 판매자 아이템 번호
    // NULLABLE
    @Nullable
    private String sdpVisitKey; // SDP visit key

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Required fields are not checked at build time, so an id never set on the builder appears
     * here as a null value.
     */
    @Override
    public Map<String, Object> getMandatory() {
        // Only Mandatory fields
        mandatoryParams.put("domain", "sdp"); // 도메인 명칭
        mandatoryParams.put("logCategory", "event"); // 기능 명칭 - event
        mandatoryParams.put("logType", "click"); // 이벤트 타입 - click
        mandatoryParams.put("pageName", "sdp"); // 페이지 명칭
        // Same event name as the impression class; logCategory and logType separate the two
        // records.
        mandatoryParams.put("eventName", "guarantee_price"); // 이벤트 명칭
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
        return "183";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the four values from the builder, after which the two objects are independent.
     */
    private SdpGuaranteePriceClick(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;

        // The builder offers no extras setter, so this copies an empty map.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpGuaranteePriceClick build() {
            return new SdpGuaranteePriceClick(this);
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
