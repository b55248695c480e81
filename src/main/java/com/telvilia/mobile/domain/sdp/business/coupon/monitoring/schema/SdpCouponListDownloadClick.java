/*
 * Packages one click record as data for a logger. A caller fills the nested Builder with chained
 * setters and optional putExtra pairs, then calls build(), which copies those values into a new
 * instance. The instance answers the SchemaModel calls with a fixed id "195" and version "10". It
 * also returns an extra map copied from the builder, and a mandatory map that getMandatory refills
 * on each call from three constant keys plus the nineteen stored fields. The builder is not read
 * after build(), so it can be changed or reused without touching records already built.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCouponListDownloadClick implements SchemaModel{
    /**
     * Reused across calls: getMandatory writes into this same map each time and returns it. A
     * caller holding an earlier result sees it refilled, and any keys the caller added stay in it
     * because the map is never cleared.
     */
    private final Map mandatory = new HashMap();

    /**
     * Filled once in the constructor from the builder's extra map. getExtra returns this map
     * itself, so changes made through that reference change the record.
     */
    private final Map extra = new HashMap();
    /**
     * Each field below is assigned only by the constructor and read only by getMandatory. Any
     * field the builder never set stays null.
     */
    private String pageName;
    private String eventName;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;
    private String couponIds;
    private String benefitFlag;
    private String couponCategories;
    private String isLoyaltyMember;
    private String couponType;
    private String discountType;
    private String promotionIds;
    private Long wowInstantDiscountAmount;
    private Long instantDiscountAmount;
    private Long wowCouponDiscountAmount;
    private Long totalDiscountAmount;
    private Long couponDiscountAmount;
    private Boolean isFarfetch;

    @Override
    public String getId() {
        // Fixed identifier string, the same for every instance of this class.
        return "195";
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public Map getMandatory() {
        // The three constant entries are rewritten on every call, so they replace anything a
        // caller stored under those keys in the returned map. Every stored field is then put even
        // when it is null, since HashMap accepts null values, so the result always has the same
        // twenty-two keys. Example: a record built with only setPageName("sdp") yields pageName
        // "sdp", the three constants, and eighteen keys mapped to null.
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", this.pageName);
        mandatory.put("eventName", this.eventName);
        mandatory.put("productId", this.productId);
        mandatory.put("itemId", this.itemId);
        mandatory.put("vendorItemId", this.vendorItemId);
        mandatory.put("sdpVisitKey", this.sdpVisitKey);
        mandatory.put("couponIds", this.couponIds);
        mandatory.put("benefitFlag", this.benefitFlag);
        mandatory.put("couponCategories", this.couponCategories);
        mandatory.put("isLoyaltyMember", this.isLoyaltyMember);
        mandatory.put("couponType", this.couponType);
        mandatory.put("discountType", this.discountType);
        mandatory.put("promotionIds", this.promotionIds);
        mandatory.put("wowInstantDiscountAmount", this.wowInstantDiscountAmount);
        mandatory.put("instantDiscountAmount", this.instantDiscountAmount);
        mandatory.put("wowCouponDiscountAmount", this.wowCouponDiscountAmount);
        mandatory.put("totalDiscountAmount", this.totalDiscountAmount);
        mandatory.put("couponDiscountAmount", this.couponDiscountAmount);
        mandatory.put("isFarfetch", this.isFarfetch);
        return mandatory;
    }

    @Override
    public String getVersion() {
        // Fixed version string, kept apart from the id above.
        return "10";
    }

    /**
     * Reachable only through Builder.build(). It reads each builder value once, so later setter
     * calls on that builder leave this instance unchanged.
     */
    private SdpCouponListDownloadClick(Builder builder) {
        this.pageName = builder.getPageName();
        this.eventName = builder.getEventName();
        this.productId = builder.getProductId();
        this.itemId = builder.getItemId();
        this.vendorItemId = builder.getVendorItemId();
        this.sdpVisitKey = builder.getSdpVisitKey();
        this.couponIds = builder.getCouponIds();
        this.benefitFlag = builder.getBenefitFlag();
        this.couponCategories = builder.getCouponCategories();
        this.isLoyaltyMember = builder.getIsLoyaltyMember();
        this.couponType = builder.getCouponType();
        this.discountType = builder.getDiscountType();
        this.promotionIds = builder.getPromotionIds();
        this.wowInstantDiscountAmount = builder.getWowInstantDiscountAmount();
        this.instantDiscountAmount = builder.getInstantDiscountAmount();
        this.wowCouponDiscountAmount = builder.getWowCouponDiscountAmount();
        this.totalDiscountAmount = builder.getTotalDiscountAmount();
        this.couponDiscountAmount = builder.getCouponDiscountAmount();
        this.isFarfetch = builder.getIsFarfetch();
        // putAll copies the key/value pairs into this instance's own map, so later putExtra calls
        // on the builder do not reach it. The value objects themselves are shared between both
        // maps, not duplicated.
        extra.putAll(builder.getExtra());
    }

    /**
     * Returns a fresh builder with every field null and an empty extra map.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Holds values between setter calls. Its getters are private and read only by the outer
     * constructor, so outside callers can write to it but not read back from it.
     */
    static public final class Builder {
        private String pageName;
        private String eventName;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String couponIds;
        private String benefitFlag;
        private String couponCategories;
        private String isLoyaltyMember;
        private String couponType;
        private String discountType;
        private String promotionIds;
        private Long wowInstantDiscountAmount;
        private Long instantDiscountAmount;
        private Long wowCouponDiscountAmount;
        private Long totalDiscountAmount;
        private Long couponDiscountAmount;
        private Boolean isFarfetch;
        /**
         * Collects putExtra pairs. A repeated key keeps only the last value, as in any HashMap.
         */
        private Map extra = new HashMap();

        private String getPageName() {
            return pageName;
        }

        private String getEventName() {
            return eventName;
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

        private String getCouponType() {
            return couponType;
        }

        private String getDiscountType() {
            return discountType;
        }

        private String getPromotionIds() {
            return promotionIds;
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

        private Long getCouponDiscountAmount() {
            return couponDiscountAmount;
        }

        private Boolean getIsFarfetch() {
            return isFarfetch;
        }

        private Map getExtra() {
            return extra;
        }

        /**
         * Each setter stores its argument as given, null included, and returns the same builder so
         * calls can be chained. Calling a setter twice keeps the second value.
         */
        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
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

        public Builder setPromotionIds(String promotionIds) {
            this.promotionIds = promotionIds;
            return this;
        }

        public Builder setCouponDiscountAmount(Long couponDiscountAmount) {
            this.couponDiscountAmount = couponDiscountAmount;
            return this;
        }

        public Builder setIsFarfetch(Boolean isFarfetch) {
            this.isFarfetch = isFarfetch;
            return this;
        }

        /**
         * Each call makes a new, separate instance from the builder's current values, so one
         * builder can produce several records that differ only where setters were called in
         * between.
         */
        public SdpCouponListDownloadClick build() {
            return new SdpCouponListDownloadClick(this);
        }

        /**
         * Adds or replaces one pair in the builder's extra map. The pair reaches a record only if
         * it is put before build() is called for that record.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
