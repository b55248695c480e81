/*
 * Packages one impression record as data for a logger, with id "194" and version "10". Values go
 * into the nested Builder through chained setters and putExtra, and build() copies them into a new
 * instance. getMandatory then writes four literal entries and the twenty stored fields into one
 * reused map. Of the four literals, domain, logCategory and logType come first and eventName
 * follows pageName. The extra map is copied at build time, so later builder calls do not change
 * built records.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCouponListImpression implements SchemaModel{
    /**
     * The same map is refilled and returned by every getMandatory call. Earlier results therefore
     * reflect later calls, and keys a caller adds are kept because nothing clears it.
     */
    private final Map mandatory = new HashMap();

    /**
     * Copied from the builder once in the constructor. getExtra hands out this map itself rather
     * than a copy of it.
     */
    private final Map extra = new HashMap();
    /**
     * These twenty fields are assigned only in the constructor and read only in getMandatory.
     * Unset ones stay null.
     */
    private String pageName;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;
    private String promotionIds;
    private String couponIds;
    private String benefitFlag;
    private String couponCategories;
    private String isLoyaltyMember;
    private String infoType;
    private String couponThreshold;
    private String couponType;
    private String discountType;
    private Long wowInstantDiscountAmount;
    private Long instantDiscountAmount;
    private Long wowCouponDiscountAmount;
    private Long totalDiscountAmount;
    private Boolean isFarfetch;
    private Long couponDiscountAmount;

    @Override
    public String getId() {
        // Fixed identifier string returned by every instance of this class.
        return "194";
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public Map getMandatory() {
        // The literal entries are rewritten on each call and override any caller changes to those
        // keys. Every field is put even when null, so the result always holds twenty-four keys.
        // Example: setProductId(7L) and setCouponIds("a") alone give two set values, four literals
        // and eighteen nulls.
        mandatory.put("domain", "sdp");
        // Both logCategory and logType carry the same literal here, unlike the click records,
        // which use "event" and "click".
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", this.pageName);
        // eventName is a literal, so no field or setter feeds it and every record reports the same
        // value.
        mandatory.put("eventName", "coupon_list");
        mandatory.put("productId", this.productId);
        mandatory.put("itemId", this.itemId);
        mandatory.put("vendorItemId", this.vendorItemId);
        mandatory.put("sdpVisitKey", this.sdpVisitKey);
        mandatory.put("promotionIds", this.promotionIds);
        mandatory.put("couponIds", this.couponIds);
        mandatory.put("benefitFlag", this.benefitFlag);
        mandatory.put("couponCategories", this.couponCategories);
        mandatory.put("isLoyaltyMember", this.isLoyaltyMember);
        mandatory.put("infoType", this.infoType);
        mandatory.put("couponThreshold", this.couponThreshold);
        mandatory.put("couponType", this.couponType);
        mandatory.put("discountType", this.discountType);
        mandatory.put("wowInstantDiscountAmount", this.wowInstantDiscountAmount);
        mandatory.put("instantDiscountAmount", this.instantDiscountAmount);
        mandatory.put("wowCouponDiscountAmount", this.wowCouponDiscountAmount);
        mandatory.put("totalDiscountAmount", this.totalDiscountAmount);
        mandatory.put("isFarfetch", this.isFarfetch);
        mandatory.put("couponDiscountAmount", this.couponDiscountAmount);
        return mandatory;
    }

    @Override
    public String getVersion() {
        // Fixed version string returned alongside the id.
        return "10";
    }

    /**
     * Only Builder.build() calls this. Each builder value is read once, so builder changes made
     * afterwards leave this instance as it was.
     */
    private SdpCouponListImpression(Builder builder) {
        this.pageName = builder.getPageName();
        this.productId = builder.getProductId();
        this.itemId = builder.getItemId();
        this.vendorItemId = builder.getVendorItemId();
        this.sdpVisitKey = builder.getSdpVisitKey();
        this.promotionIds = builder.getPromotionIds();
        this.couponIds = builder.getCouponIds();
        this.benefitFlag = builder.getBenefitFlag();
        this.couponCategories = builder.getCouponCategories();
        this.isLoyaltyMember = builder.getIsLoyaltyMember();
        this.infoType = builder.getInfoType();
        this.couponThreshold = builder.getCouponThreshold();
        this.couponType = builder.getCouponType();
        this.discountType = builder.getDiscountType();
        this.wowInstantDiscountAmount = builder.getWowInstantDiscountAmount();
        this.instantDiscountAmount = builder.getInstantDiscountAmount();
        this.wowCouponDiscountAmount = builder.getWowCouponDiscountAmount();
        this.totalDiscountAmount = builder.getTotalDiscountAmount();
        this.isFarfetch = builder.getIsFarfetch();
        this.couponDiscountAmount = builder.getCouponDiscountAmount();
        // putAll copies the pairs into this instance's own map. The value objects are shared with
        // the builder's map, not cloned.
        extra.putAll(builder.getExtra());
    }

    /**
     * Starts a builder with all fields null and an empty extra map.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Accumulates values between setter calls. Its private getters exist only for the outer
     * constructor to read.
     */
    static public final class Builder {
        private String pageName;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String promotionIds;
        private String couponIds;
        private String benefitFlag;
        private String couponCategories;
        private String isLoyaltyMember;
        private String infoType;
        private String couponThreshold;
        private String couponType;
        private String discountType;
        private Long wowInstantDiscountAmount;
        private Long instantDiscountAmount;
        private Long wowCouponDiscountAmount;
        private Long totalDiscountAmount;
        private Boolean isFarfetch;
        private Long couponDiscountAmount;
        /**
         * A repeated putExtra key keeps only its last value, following HashMap rules.
         */
        private Map extra = new HashMap();

        private String getPageName() {
            return pageName;
        }

        private Long getProductId() {
            return productId;
        }

        private Long getItemId() {
            return itemId;
        }

        private Long getVendorItemId() {
            return vendorItemId;
        }

        private String getSdpVisitKey() {
            return sdpVisitKey;
        }

        private String getPromotionIds() {
            return promotionIds;
        }

        private String getCouponIds() {
            return couponIds;
        }

        private String getBenefitFlag() {
            return benefitFlag;
        }

        private String getCouponCategories() {
            return couponCategories;
        }

        private String getIsLoyaltyMember() {
            return isLoyaltyMember;
        }

        private String getInfoType() {
            return infoType;
        }

        private String getCouponThreshold() {
            return couponThreshold;
        }

        private String getCouponType() {
            return couponType;
        }

        private String getDiscountType() {
            return discountType;
        }

        private Long getWowInstantDiscountAmount() {
            return wowInstantDiscountAmount;
        }

        private Long getInstantDiscountAmount() {
            return instantDiscountAmount;
        }

        private Long getWowCouponDiscountAmount() {
            return wowCouponDiscountAmount;
        }

        private Long getTotalDiscountAmount() {
            return totalDiscountAmount;
        }

        private Boolean getIsFarfetch() {
            return isFarfetch;
        }

        private Long getCouponDiscountAmount() {
            return couponDiscountAmount;
        }

        private Map getExtra() {
            return extra;
        }

        /**
         * Every setter stores its argument unchanged, null included, and returns the same builder
         * for chaining. A second call with the same setter replaces the first value.
         */
        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setPromotionIds(String promotionIds) {
            this.promotionIds = promotionIds;
            return this;
        }

        public Builder setCouponIds(String couponIds) {
            this.couponIds = couponIds;
            return this;
        }

        public Builder setCouponCategories(String couponCategories) {
            this.couponCategories = couponCategories;
            return this;
        }

        public Builder setIsLoyaltyMember(String isLoyaltyMember) {
            this.isLoyaltyMember = isLoyaltyMember;
            return this;
        }

        public Builder setCouponType(String couponType) {
            this.couponType = couponType;
            return this;
        }

        public Builder setDiscountType(String discountType) {
            this.discountType = discountType;
            return this;
        }

        public Builder setIsFarfetch(Boolean isFarfetch) {
            this.isFarfetch = isFarfetch;
            return this;
        }

        public Builder setCouponDiscountAmount(Long couponDiscountAmount) {
            this.couponDiscountAmount = couponDiscountAmount;
            return this;
        }

        /**
         * Creates a new instance on each call, so one builder can yield several independent
         * records.
         */
        public SdpCouponListImpression build() {
            return new SdpCouponListImpression(this);
        }

        /**
         * Adds or replaces one extra pair. It only affects records built after this call.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
