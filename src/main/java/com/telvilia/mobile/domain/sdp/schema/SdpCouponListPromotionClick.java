/*
 * Builds the payload for a click on a promotion in the coupon list, with schema ID 196, version 2,
 * and a fixed event name coupon_promotion. Values flow from Builder setters and addExtra into
 * build(), which calls a private constructor that copies the fields and the extra entries into the
 * new instance. The logger then reads the identifiers through getMandatory(), which fills a reused
 * map on each call, and the extras through getExtra().
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCouponListPromotionClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams;
    private final Map<String, Object> extraParams;
    
    @NonNull
    private String pageName;
    @Nullable
    private Long productId;
    @Nullable
    private Long itemId;
    @Nullable
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;
    /**
     * Held as a String in this schema and written under promotionId unchanged.
     */
    @NonNull
    private String promotionId;
    @Nullable
    private String benefitFlag;

    
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "196";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }
    
    /**
     * Overwrites eleven keys and returns the same map each time. Event, category and type are
     * fixed to click values, and pageName and the identifiers come from the fields; any field left
     * null is stored as a null value, not dropped.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "coupon_promotion");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("promotionId", promotionId);
        mandatoryParams.put("benefitFlag", benefitFlag);
        return mandatoryParams;
    }

    /**
     * Makes fresh maps for this instance, copies the field references, and copies the builder's
     * extra entries, so later builder changes do not reach this object.
     */
    private SdpCouponListPromotionClick(Builder builder) {
        
        mandatoryParams = new HashMap<>();
        extraParams = new HashMap<>();
        this.pageName = builder.pageName;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.promotionId = builder.promotionId;
        this.benefitFlag = builder.benefitFlag;

        this.extraParams.putAll(builder.extraParams);
    }
    
    public static final class Builder {
        private Map<String, Object> extraParams;

        private String pageName;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String promotionId;
        private String benefitFlag;

        public SdpCouponListPromotionClick build() {
            return new SdpCouponListPromotionClick(this);
        }

        public Builder() {
    
            this.extraParams = new HashMap<>();
        }

        /**
         * Stores the pair in the builder's map; a duplicate key keeps the last value, and the
         * whole map is copied only when build() runs.
         */
        public Builder addExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setPageName(@NonNull String pageName) {
    
            this.pageName = pageName;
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

        public Builder setVendorItemId(@Nullable Long vendorItemId) {
    
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
    
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setPromotionId(@NonNull String promotionId) {
    
            this.promotionId = promotionId;
            return this;
        }

    }
}
