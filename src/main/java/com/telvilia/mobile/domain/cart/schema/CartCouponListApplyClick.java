/*
 * Log record for the apply button on the cart coupon list. Builder collects the coupon group and
 * coupon totals, counts of coupons held and used, the best-offer flag and the coupon discount. The
 * constructor copies these into fields that getMandatory writes after a fixed click-event header.
 * The logger sees schema "2373" version "1".
 */
package com.telvilia.mobile.domain.cart.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartCouponListApplyClick implements SchemaModel {

    /**
     * Reused on every getMandatory call: the same keys are overwritten and the same instance is
     * returned.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * All the values are boxed, so any setter left uncalled puts its key into the map with a null
     * value.
     */
    private Long totalCouponGroup;
    private Long totalCoupon;
    private Long hasCoupon;
    private Long useCoupon;
    private Boolean isBestOffer;
    private Long couponDiscountPrice;

    private CartCouponListApplyClick(Builder builder) {
        totalCouponGroup = builder.totalCouponGroup;
        totalCoupon = builder.totalCoupon;
        hasCoupon = builder.hasCoupon;
        useCoupon = builder.useCoupon;
        isBestOffer = builder.isBestOffer;
        couponDiscountPrice = builder.couponDiscountPrice;
        // Copies the builder's extras, so each built record owns its own extra map.
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart_coupon_list");
        mandatoryParams.put("eventName", "apply_button");
        mandatoryParams.put("totalCouponGroup", totalCouponGroup);
        mandatoryParams.put("totalCoupon", totalCoupon);
        mandatoryParams.put("hasCoupon", hasCoupon);
        mandatoryParams.put("useCoupon", useCoupon);
        mandatoryParams.put("isBestOffer", isBestOffer);
        mandatoryParams.put("couponDiscountPrice", couponDiscountPrice);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2373";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Each setter returns the builder for chaining, and calling a setter twice keeps the last
     * value. build may be called more than once, and each call gives a separate record.
     */
    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private Long totalCouponGroup;
        private Long totalCoupon;
        private Long hasCoupon;
        private Long useCoupon;
        private Boolean isBestOffer;
        private Long couponDiscountPrice;

        public Builder setTotalCouponGroup(Long totalCouponGroup) {
            this.totalCouponGroup = totalCouponGroup;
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

        public CartCouponListApplyClick build() {
            return new CartCouponListApplyClick(this);
        }
    }
}
