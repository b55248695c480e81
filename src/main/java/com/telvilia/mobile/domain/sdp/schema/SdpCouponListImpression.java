/*
 * Builds the payload for a coupon-list impression with schema ID 194, version 5, and a fixed event
 * name coupon_list. A caller sets the page name, product identifiers, promotion and coupon ID
 * strings, and optional category and loyalty values on a Builder, and can add extra pairs through
 * addExtra. build() hands the builder to a private constructor that copies each field and the
 * extra entries. The logger then reads getMandatory(), filled from the fields on each call, and
 * getExtra().
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCouponListImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams;
    /**
     * Receives a copy of the builder's extras, so the builder can keep being changed or reused
     * without affecting this instance.
     */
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
     * Both promotionIds and couponIds are single strings the caller has already formatted; this
     * class stores and emits them unchanged.
     */
    @NonNull
    private String promotionIds;
    @NonNull
    private String couponIds;
    @Nullable
    private String benefitFlag;
    @Nullable
    private String couponCategories;
    /**
     * Written to the map under the key isLoyaltyMember rather than under the field name.
     */
    @Nullable
    private String loyaltyMemberFlag;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "194";
    }

    @Override
    public String getVersion() {
        return "5";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "coupon_list");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("promotionIds", promotionIds);
        mandatoryParams.put("couponIds", couponIds);
        mandatoryParams.put("benefitFlag", benefitFlag);
        mandatoryParams.put("couponCategories", couponCategories);
        mandatoryParams.put("isLoyaltyMember", loyaltyMemberFlag);
        return mandatoryParams;
    }

    /**
     * Reachable only from Builder.build(); it creates the instance's two maps, copies each field
     * reference, then copies the builder's extras with putAll.
     */
    private SdpCouponListImpression(Builder builder) {

        mandatoryParams = new HashMap<>();
        extraParams = new HashMap<>();
        this.pageName = builder.pageName;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.promotionIds = builder.promotionIds;
        this.couponIds = builder.couponIds;
        this.benefitFlag = builder.benefitFlag;
        this.couponCategories = builder.couponCategories;
        this.loyaltyMemberFlag = builder.loyaltyMemberFlag;

        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Accumulates values until build(); setters return this for chaining, and calling build()
     * again after more setter or addExtra calls yields a new instance with the updated values,
     * leaving earlier ones as they were.
     */
    public static final class Builder {
        private Map<String, Object> extraParams;

        private String pageName;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String promotionIds;
        private String couponIds;
        private String benefitFlag;
        private String couponCategories;
        private String loyaltyMemberFlag;

        public SdpCouponListImpression build() {
            return new SdpCouponListImpression(this);
        }

        public Builder() {

            this.extraParams = new HashMap<>();
        }

        /**
         * Adds to the builder's own map; a later call with the same key replaces the earlier value
         * before build() copies the map.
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

        /**
         * Not checked for null despite the annotation; a missing value is emitted as
         * promotionIds→null.
         */
        public Builder setPromotionIds(@NonNull String promotionIds) {

            this.promotionIds = promotionIds;
            return this;
        }

        public Builder setCouponIds(@NonNull String couponIds) {

            this.couponIds = couponIds;
            return this;
        }

        public Builder setCouponCategories(@Nullable String couponCategories) {

            this.couponCategories = couponCategories;
            return this;
        }

        /**
         * Feeds the isLoyaltyMember entry of the mandatory map.
         */
        public Builder setLoyaltyMemberFlag(@Nullable String loyaltyMemberFlag) {

            this.loyaltyMemberFlag = loyaltyMemberFlag;
            return this;
        }

    }
}
