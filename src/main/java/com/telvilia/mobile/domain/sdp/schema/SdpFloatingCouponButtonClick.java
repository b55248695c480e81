/*
 * Records one floating-coupon-button click for the SchemaModel logger. A builder gathers up to
 * five nullable values, build() copies them into the instance, and getMandatory returns them
 * together with five constant keys. Its field set matches SdpFloatingCouponButtonImpression; the
 * two classes differ only in the constant category, log type, event name and id.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpFloatingCouponButtonClick implements SchemaModel {
    /**
     * Refilled in place by each getMandatory call and returned directly, so entries a caller adds
     * stay in it.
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
     * All five field keys are always present in the result; an unset field is stored as a null
     * value rather than left out.
     */
    @Override
    public Map<String, Object> getMandatory() {
        // Only Mandatory fields
        mandatoryParams.put("domain", "sdp"); // 도메인 명칭
        mandatoryParams.put("logCategory", "event"); // 기능 명칭 - event
        mandatoryParams.put("logType", "click"); // 이벤트 타입 - click
        mandatoryParams.put("pageName", "sdp"); // 페이지 명칭
        mandatoryParams.put("eventName", "click_floating_coupon_button"); // 이벤트 명칭
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        // type is passed through as given, and no set of allowed values is checked here.
        mandatoryParams.put("type", type);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        // Schema id for the click record; the matching impression class returns 2770.
        return "2771";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the builder's values once, so later changes to the builder do not affect an instance
     * that was already built.
     */
    private SdpFloatingCouponButtonClick(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        type = builder.type;

        // Put all extra parameters you declared
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Every setter accepts null and returns the builder for chaining. If no setter is called,
     * build() yields a record whose five field values are all null.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String type;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpFloatingCouponButtonClick build() {
            return new SdpFloatingCouponButtonClick(this);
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
