/*
 * Packages a cart coupon-list impression as a SchemaModel. A caller chains Builder setters and
 * calls build(), and the private constructor copies all thirteen builder fields plus the builder's
 * extra entries into a new model. Through SchemaModel, getId and getVersion return fixed strings,
 * and getMandatory assembles the payload on every call from constant domain, category, type, page
 * and event values followed by the captured fields. After build the model keeps only references to
 * String, Long and Boolean values, which are immutable, so later builder changes do not reach it.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartCouponListImpression implements SchemaModel {
    /**
     * Created once per model and refilled by each getMandatory call. The same instance is returned
     * every time, so a caller holding an earlier result sees later writes.
     */
    @NonNull
    private final Map mandatory = new HashMap<>();
    /**
     * Receives a copy of the builder's extra entries in the constructor and is not written again
     * by this class. getExtra hands out this map itself.
     */
    @NonNull
    private final Map extra = new java.util.HashMap<>();
    /**
     * Values captured at build time. A value that was never set stays null and is still written to
     * the mandatory map, since HashMap accepts null values.
     */
    private Long totalCoupon;
    private Long hasCoupon;
    private Long useCoupon;
    private Boolean isBestOffer;
    private Long couponDiscountPrice;
    private Long totalWowCoupon;
    private Long hasWowCoupon;
    private Long useWowCoupon;
    private String couponEligibleCouponId;
    private String couponEligibleViids;
    private Long instantDiscountPrice;
    private Long ccidDiscountPrice;
    private String cartId;

    /**
     * Reached only through Builder.build(). Reads each field through the Builder's static
     * accessors, then copies the extra entries with putAll. Entries added to the builder's map
     * after build() therefore do not appear here, although the entry values themselves are shared,
     * not cloned.
     */
    private CartCouponListImpression(final Builder builder) {
        this.totalCoupon = Builder.getTotalCoupon(builder);
        this.hasCoupon = Builder.getHasCoupon(builder);
        this.useCoupon = Builder.getUseCoupon(builder);
        this.isBestOffer = Builder.getIsBestOffer(builder);
        this.couponDiscountPrice = Builder.getCouponDiscountPrice(builder);
        this.totalWowCoupon = Builder.getTotalWowCoupon(builder);
        this.hasWowCoupon = Builder.getHasWowCoupon(builder);
        this.useWowCoupon = Builder.getUseWowCoupon(builder);
        this.couponEligibleCouponId = Builder.getCouponEligibleCouponId(builder);
        this.couponEligibleViids = Builder.getCouponEligibleViids(builder);
        this.instantDiscountPrice = Builder.getInstantDiscountPrice(builder);
        this.ccidDiscountPrice = Builder.getCcidDiscountPrice(builder);
        this.cartId = Builder.getCartId(builder);

        extra.putAll(Builder.getExtra(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns the live map rather than a copy, so changes a caller makes persist for later readers
     * of the same model.
     */
    @NonNull
    @Override
    public Map getExtra() {
        return this.extra;
    }

    /**
     * Fixed identifier reported alongside the version string from getVersion. It does not depend
     * on any field.
     */
    @NonNull
    @Override
    public String getId() {
        return "2331";
    }

    /**
     * Rewrites the same 18 keys on every call: five constant descriptors, then the thirteen
     * fields. Because put replaces an existing key, repeated calls give the same content, and keys
     * a caller added to the returned map earlier remain. Example: with only totalCoupon set to 3,
     * the result maps totalCoupon to 3 and the other twelve field keys to null.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "cart");

        this.mandatory.put("logCategory", "impression");

        this.mandatory.put("logType", "impression");

        this.mandatory.put("pageName", "cart");

        this.mandatory.put("eventName", "coupon_list");

        this.mandatory.put("totalCoupon", totalCoupon);

        this.mandatory.put("hasCoupon", hasCoupon);

        this.mandatory.put("useCoupon", useCoupon);

        this.mandatory.put("isBestOffer", isBestOffer);

        this.mandatory.put("couponDiscountPrice", couponDiscountPrice);

        this.mandatory.put("totalWowCoupon", totalWowCoupon);

        this.mandatory.put("hasWowCoupon", hasWowCoupon);

        this.mandatory.put("useWowCoupon", useWowCoupon);

        this.mandatory.put("couponEligibleCouponId", couponEligibleCouponId);

        this.mandatory.put("couponEligibleViids", couponEligibleViids);

        this.mandatory.put("instantDiscountPrice", instantDiscountPrice);

        this.mandatory.put("ccidDiscountPrice", ccidDiscountPrice);

        this.mandatory.put("cartId", this.cartId);

        return this.mandatory;
    }

    @NonNull
    @Override
    public String getVersion() {
        return "5";
    }

    /**
     * Mutable accumulator with no validation, so any subset of fields, including none, may be set
     * before build().
     */
    public static final class Builder {
        @NonNull
        private Map extra;
        private Long totalCoupon;
        private Long hasCoupon;
        private Long useCoupon;
        private Boolean isBestOffer;
        private Long couponDiscountPrice;
        private Long totalWowCoupon;
        private Long hasWowCoupon;
        private Long useWowCoupon;
        private String couponEligibleCouponId;
        private String couponEligibleViids;
        private Long instantDiscountPrice;
        private Long ccidDiscountPrice;
        private String cartId;

        public Builder() {
            this.extra = new HashMap();
        }

        /**
         * Package-private accessors that the model's constructor uses to read builder state. Each
         * returns the stored value unchanged, null included.
         */
        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static String getCartId(final Builder builder) {
            return builder.cartId;
        }

        static Long getCcidDiscountPrice(final Builder builder) {
            return builder.ccidDiscountPrice;
        }

        static Long getCouponDiscountPrice(final Builder builder) {
            return builder.couponDiscountPrice;
        }

        static String getCouponEligibleCouponId(final Builder builder) {
            return builder.couponEligibleCouponId;
        }

        static String getCouponEligibleViids(final Builder builder) {
            return builder.couponEligibleViids;
        }

        static Long getHasCoupon(final Builder builder) {
            return builder.hasCoupon;
        }

        static Long getHasWowCoupon(final Builder builder) {
            return builder.hasWowCoupon;
        }

        static Long getInstantDiscountPrice(final Builder builder) {
            return builder.instantDiscountPrice;
        }

        static Boolean getIsBestOffer(final Builder builder) {
            return builder.isBestOffer;
        }

        static Long getTotalCoupon(final Builder builder) {
            return builder.totalCoupon;
        }

        static Long getTotalWowCoupon(final Builder builder) {
            return builder.totalWowCoupon;
        }

        static Long getUseCoupon(final Builder builder) {
            return builder.useCoupon;
        }

        static Long getUseWowCoupon(final Builder builder) {
            return builder.useWowCoupon;
        }

        /**
         * Each setter stores the argument as given, null included, overwrites any earlier value
         * and returns this for chaining.
         */
        public Builder setCartId(final String cartId) {
            this.cartId = cartId;
            return this;
        }

        public Builder setCcidDiscountPrice(final Long ccidDiscountPrice) {
            this.ccidDiscountPrice = ccidDiscountPrice;
            return this;
        }

        public Builder setCouponDiscountPrice(final Long couponDiscountPrice) {
            this.couponDiscountPrice = couponDiscountPrice;
            return this;
        }

        public Builder setCouponEligibleCouponId(final String couponEligibleCouponId) {
            this.couponEligibleCouponId = couponEligibleCouponId;
            return this;
        }

        public Builder setCouponEligibleViids(final String couponEligibleViids) {
            this.couponEligibleViids = couponEligibleViids;
            return this;
        }

        public Builder setHasCoupon(final Long hasCoupon) {
            this.hasCoupon = hasCoupon;
            return this;
        }

        public Builder setHasWowCoupon(final Long hasWowCoupon) {
            this.hasWowCoupon = hasWowCoupon;
            return this;
        }

        public Builder setInstantDiscountPrice(final Long instantDiscountPrice) {
            this.instantDiscountPrice = instantDiscountPrice;
            return this;
        }

        public Builder setTotalCoupon(final Long totalCoupon) {
            this.totalCoupon = totalCoupon;
            return this;
        }

        public Builder setTotalWowCoupon(final Long totalWowCoupon) {
            this.totalWowCoupon = totalWowCoupon;
            return this;
        }

        public Builder setUseCoupon(final Long useCoupon) {
            this.useCoupon = useCoupon;
            return this;
        }

        public Builder setUseWowCoupon(final Long useWowCoupon) {
            this.useWowCoupon = useWowCoupon;
            return this;
        }

        /**
         * Creates a separate model from the builder's current values. The builder can then be
         * changed and built again without affecting models already built.
         */
        public CartCouponListImpression build() {
            return new CartCouponListImpression(this);
        }
    }
}
