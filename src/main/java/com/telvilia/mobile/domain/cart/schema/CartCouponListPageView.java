/*
 * Log record for a page view of the cart coupon list. It carries how the page was entered, coupon
 * group and coupon totals, promotion and coupon ids, held and used counts, the best-offer flag,
 * the coupon discount and a scrollable product count. Builder collects the values, the private
 * constructor copies them, and getMandatory writes them after a fixed view/page header. The logger
 * sees schema "2372" version "1".
 */
package com.telvilia.mobile.domain.cart.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartCouponListPageView implements SchemaModel {

    /**
     * getMandatory refills and returns this same instance, so edits to the returned map change the
     * record.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * The values mix strings, boxed counts and a boxed flag. Any value left unset is written under
     * its key as null.
     */
    private String entryType;
    private Long totalCouponGroup;
    /**
     * Promotion and coupon ids are each taken as one String, and no joining or splitting is done
     * here.
     */
    private String promotionIds;
    private String couponIds;
    private Long totalCoupon;
    private Long hasCoupon;
    private Long useCoupon;
    private Boolean isBestOffer;
    private Long couponDiscountPrice;
    private Long scrollableProductListCount;

    private CartCouponListPageView(Builder builder) {
        entryType = builder.entryType;
        totalCouponGroup = builder.totalCouponGroup;
        promotionIds = builder.promotionIds;
        couponIds = builder.couponIds;
        totalCoupon = builder.totalCoupon;
        hasCoupon = builder.hasCoupon;
        useCoupon = builder.useCoupon;
        isBestOffer = builder.isBestOffer;
        couponDiscountPrice = builder.couponDiscountPrice;
        scrollableProductListCount = builder.scrollableProductListCount;
        // A copy of the builder's extras, so the record is unaffected if the builder is reused.
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "cart_coupon_list");
        mandatoryParams.put("entryType", entryType);
        mandatoryParams.put("totalCouponGroup", totalCouponGroup);
        mandatoryParams.put("promotionIds", promotionIds);
        mandatoryParams.put("couponIds", couponIds);
        mandatoryParams.put("totalCoupon", totalCoupon);
        mandatoryParams.put("hasCoupon", hasCoupon);
        mandatoryParams.put("useCoupon", useCoupon);
        mandatoryParams.put("isBestOffer", isBestOffer);
        mandatoryParams.put("couponDiscountPrice", couponDiscountPrice);
        mandatoryParams.put("scrollableProductListCount", scrollableProductListCount);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2372";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Each setter returns the builder for chaining, and the last value set wins. Every build call
     * creates a new record from the builder's current values.
     */
    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private String entryType;
        private Long totalCouponGroup;
        private String promotionIds;
        private String couponIds;
        private Long totalCoupon;
        private Long hasCoupon;
        private Long useCoupon;
        private Boolean isBestOffer;
        private Long couponDiscountPrice;
        private Long scrollableProductListCount;

        public Builder setEntryType(String entryType) {
            this.entryType = entryType;
            return this;
        }

        public Builder setTotalCouponGroup(Long totalCouponGroup) {
            this.totalCouponGroup = totalCouponGroup;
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

        public Builder setTotalCoupon(Long totalCoupon) {
            this.totalCoupon = totalCoupon;
            return this;
        }

        public Builder setHasCoupon(Long hasCoupon) {
            this.hasCoupon = hasCoupon;
            return this;
        }

        public Builder setUseCoupon(Long useCoupon) {
            this.useCoupon = useCoupon;
            return this;
        }

        public Builder setIsBestOffer(Boolean isBestOffer) {
            this.isBestOffer = isBestOffer;
            return this;
        }

        public Builder setCouponDiscountPrice(Long couponDiscountPrice) {
            this.couponDiscountPrice = couponDiscountPrice;
            return this;
        }

        public Builder setScrollableProductListCount(Long scrollableProductListCount) {
            this.scrollableProductListCount = scrollableProductListCount;
            return this;
        }

        public CartCouponListPageView build() {
            return new CartCouponListPageView(this);
        }
    }
}
