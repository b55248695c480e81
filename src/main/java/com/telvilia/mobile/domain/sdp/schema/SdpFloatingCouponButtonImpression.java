/*
 * Records one floating-coupon-button impression for the SchemaModel logger. It carries the same
 * five nullable fields as the click class, but under the impression category and log type, the
 * imp_ event name and schema id 2770. Values flow from the chained builder setters into the
 * instance at build(), and from the instance into the shared mandatory map each time getMandatory
 * runs.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpFloatingCouponButtonImpression implements SchemaModel {
    /**
     * Created once per instance and returned by every getMandatory call, so all callers share one
     * mutable map.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    // NULLABLE
    @Nullable
    private Long productId;
    // NULLABLE
    @Nullable
    private Long itemId;
    // NULLABLE
    @Nullable
    private Long vendorItemId;
    // NULLABLE
    @Nullable
    private String sdpVisitKey;
    // NULLABLE
    @Nullable
    private String type; // 버튼 타입

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Puts the constants back on each call, so a caller that overwrote domain or eventName in the
     * returned map sees the original values again after the next call.
     */
    @Override
    public Map<String, Object> getMandatory() {
        // Only Mandatory fields
        mandatoryParams.put("domain", "sdp"); // 도메인 명칭
        mandatoryParams.put("logCategory", "impression"); // 기능 명칭 - impression
        mandatoryParams.put("logType", "impression"); // 이벤트 타입 - impression
        mandatoryParams.put("pageName", "sdp"); // 페이지 명칭
        mandatoryParams.put("eventName", "imp_floating_coupon_button"); // 이벤트 명칭
        // Field values go in as references; with nothing set on the builder, all five keys map to
        // null.
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("type", type);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2770";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Runs only from build(); the builder keeps its own fields, so reusing it after build() leaves
     * this instance unchanged.
     */
    private SdpFloatingCouponButtonImpression(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        type = builder.type;

        // Put all extra parameters you declared
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Setters can be called in any order, and the last value given for a field wins. The builder
     * has no method to add extras, so the copied extras map is empty.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String type;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpFloatingCouponButtonImpression build() {
            return new SdpFloatingCouponButtonImpression(this);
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

        public Builder setType(@Nullable String type) {
            this.type = type;
            return this;
        }

        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
