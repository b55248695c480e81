/*
 * Packages one click record for a promotion link as data for a logger, with id "196" and version
 * "6". Values flow from chained Builder setters and putExtra into a new instance when build() is
 * called. getMandatory writes four literal entries and thirteen stored fields into one reused map.
 * The extra map is copied at build time and returned as is by getExtra.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCouponListPromotionClick implements SchemaModel{
    /**
     * getMandatory refills and returns this same map each time. A reference from an earlier call
     * sees later writes, and keys added by a caller are never removed.
     */
    private final Map mandatory = new HashMap();

    /**
     * Filled from the builder in the constructor. Callers receive this map itself, not a copy.
     */
    private final Map extra = new HashMap();
    /**
     * Thirteen fields, each set only by the constructor and read only by getMandatory. Any field
     * left unset on the builder stays null.
     */
    private String pageName;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;
    private String promotionId;
    private String benefitFlag;
    private String couponTitle;
    private String couponId;
    private String promotionUrl;
    private String couponType;
    private Boolean isFarfetch;
    private Long couponDiscountAmount;

    @Override
    public String getId() {
        return "196";
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public Map getMandatory() {
        // Literal entries are rewritten on each call. All fields are put even when null, so the
        // result always has seventeen keys. Example: setCouponId("c1") alone yields four literals,
        // couponId "c1" and twelve null values.
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", this.pageName);
        // A literal rather than a stored field, so every record of this class reports the same
        // eventName.
        mandatory.put("eventName", "coupon_promotion");
        mandatory.put("productId", this.productId);
        mandatory.put("itemId", this.itemId);
        mandatory.put("vendorItemId", this.vendorItemId);
        mandatory.put("sdpVisitKey", this.sdpVisitKey);
        // Unlike the list records, this one carries a single promotionId and couponId plus a
        // promotionUrl.
        mandatory.put("promotionId", this.promotionId);
        mandatory.put("benefitFlag", this.benefitFlag);
        mandatory.put("couponTitle", this.couponTitle);
        mandatory.put("couponId", this.couponId);
        mandatory.put("promotionUrl", this.promotionUrl);
        mandatory.put("couponType", this.couponType);
        mandatory.put("isFarfetch", this.isFarfetch);
        mandatory.put("couponDiscountAmount", this.couponDiscountAmount);
        return mandatory;
    }

    @Override
    public String getVersion() {
        // Fixed version string, independent of the other classes' versions.
        return "6";
    }

    /**
     * Only build() reaches this. Values are read from the builder once, so later builder changes
     * do not affect this instance.
     */
    private SdpCouponListPromotionClick(Builder builder) {
        this.pageName = builder.getPageName();
        this.productId = builder.getProductId();
        this.itemId = builder.getItemId();
        this.vendorItemId = builder.getVendorItemId();
        this.sdpVisitKey = builder.getSdpVisitKey();
        this.promotionId = builder.getPromotionId();
        this.benefitFlag = builder.getBenefitFlag();
        this.couponTitle = builder.getCouponTitle();
        this.couponId = builder.getCouponId();
        this.promotionUrl = builder.getPromotionUrl();
        this.couponType = builder.getCouponType();
        this.isFarfetch = builder.getIsFarfetch();
        this.couponDiscountAmount = builder.getCouponDiscountAmount();
        // Copies the pairs into this instance's own map. The value objects are shared with the
        // builder's map.
        extra.putAll(builder.getExtra());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Keeps values between setter calls. Its private getters are read only by the outer
     * constructor.
     */
    static public final class Builder {
        private String pageName;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String promotionId;
        private String benefitFlag;
        private String couponTitle;
        private String couponId;
        private String promotionUrl;
        private String couponType;
        private Boolean isFarfetch;
        private Long couponDiscountAmount;
        /**
         * A repeated putExtra key overwrites its earlier value.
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

        private String getPromotionId() {
            return promotionId;
        }

        private String getPromotionUrl() {
            return promotionUrl;
        }

        private String getBenefitFlag() {
            return benefitFlag;
        }

        private String getCouponTitle() {
            return couponTitle;
        }

        private String getCouponId() {
            return couponId;
        }

        private String getCouponType() {
            return couponType;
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
         * Setters store the argument as given, null included, and return the same builder for
         * chaining. The last call for a field wins.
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

        public Builder setPromotionId(String promotionId) {
            this.promotionId = promotionId;
            return this;
        }

        public Builder setPromotionUrl(String promotionUrl) {
            this.promotionUrl = promotionUrl;
            return this;
        }

        public Builder setCouponId(String couponId) {
            this.couponId = couponId;
            return this;
        }

        public Builder setCouponType(String couponType) {
            this.couponType = couponType;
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
         * Each call builds a separate instance from the builder's current values.
         */
        public SdpCouponListPromotionClick build() {
            return new SdpCouponListPromotionClick(this);
        }

        /**
         * Adds or replaces one extra pair. It applies only to records built after this call.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
