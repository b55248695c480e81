/*
 * Describes one guarantee-price impression record for the SchemaModel logger, holding the same
 * four fields as the click class. The values pass from the builder into the instance at build()
 * and from the instance into the mandatory map on each getMandatory call. The impression category
 * and log type, together with schema id 182, distinguish it from the click record that uses the
 * same event name.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpGuaranteePriceImpression implements SchemaModel {
    /**
     * One mutable map per instance; callers of getMandatory receive this object, not a copy.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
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
     * A visit key that was never set is stored as null, and the three ids behave the same way if
     * they were skipped.
     */
    @Override
    public Map<String, Object> getMandatory() {
        // Only Mandatory fields
        mandatoryParams.put("domain", "sdp"); // 도메인 명칭
        mandatoryParams.put("logCategory", "impression"); // 기능 명칭 - impression
        mandatoryParams.put("logType", "impression"); // 이벤트 타입 - impression
        mandatoryParams.put("pageName", "sdp"); // 페이지 명칭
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
        // Differs from the click class's id by one, while both share version 1.
        return "182";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Snapshot of the builder at build time, so one builder can yield several records with
     * differing values.
     */
    private SdpGuaranteePriceImpression(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;

        extraParams.putAll(builder.extraParams);
    }

    /**
     * Setter order does not matter; each returns the builder, and the last value given for a field
     * is kept.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpGuaranteePriceImpression build() {
            return new SdpGuaranteePriceImpression(this);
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
