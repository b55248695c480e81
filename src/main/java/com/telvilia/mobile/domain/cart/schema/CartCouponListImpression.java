/*
 * Models the cart coupon-list impression as a logging payload. Callers chain Builder setters, then
 * call build to copy the values into final fields, and the logger reads getMandatory, getExtra,
 * getId and getVersion. getMandatory combines five constant descriptor keys with the ten coupon
 * fields. After construction, only the two maps the getters hand out can change.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartCouponListImpression implements SchemaModel {
    /**
     * Each payload field is a nullable boxed type. A field the caller never set stays null and is
     * still written into the mandatory map under its key.
     */
    @Nullable private final Long totalCoupon;
    @Nullable private final Long hasCoupon;
    @Nullable private final Long useCoupon;
    @Nullable private final Boolean isBestOffer;
    @Nullable private final Long couponDiscountPrice;
    @Nullable private final Long totalWowCoupon;
    @Nullable private final Long hasWowCoupon;
    @Nullable private final Long useWowCoupon;
    @Nullable private final String couponEligibleCouponId;
    @Nullable private final String couponEligibleViids;
    /**
     * Both maps are created per instance and returned directly by their getters, so a change a
     * caller makes to a returned map stays in this instance.
     */
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();


    /**
     * The only way to construct an instance, since the constructor is private. Each call returns a
     * fresh Builder with every field null.
     */
    public static Builder newBuilder() { return new Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Writes the same fifteen keys on every call, so repeated calls overwrite values rather than
     * adding entries. Calling it twice still leaves 15 keys, plus any keys a caller added to the
     * returned map.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "coupon_list");
        // Null fields are stored as null values, which HashMap permits, so the key set is the same
        // whether or not a value was supplied.
        mandatory.put("totalCoupon", this.totalCoupon);
        mandatory.put("hasCoupon", this.hasCoupon);
        mandatory.put("useCoupon", this.useCoupon);
        mandatory.put("isBestOffer", this.isBestOffer);
        mandatory.put("couponDiscountPrice", this.couponDiscountPrice);
        mandatory.put("totalWowCoupon", this.totalWowCoupon);
        mandatory.put("hasWowCoupon", this.hasWowCoupon);
        mandatory.put("useWowCoupon", this.useWowCoupon);
        mandatory.put("couponEligibleCouponId", this.couponEligibleCouponId);
        mandatory.put("couponEligibleViids", this.couponEligibleViids);
        return mandatory;
    }

    /**
     * Reads the builder once. Setter calls made on the same builder afterwards do not change an
     * instance already built.
     */
    private CartCouponListImpression(final Builder builder){
        this.totalCoupon = builder.totalCoupon;
        this.hasCoupon = builder.hasCoupon;
        this.useCoupon = builder.useCoupon;
        this.isBestOffer = builder.isBestOffer;
        this.couponDiscountPrice = builder.couponDiscountPrice;
        this.totalWowCoupon = builder.totalWowCoupon;
        this.hasWowCoupon = builder.hasWowCoupon;
        this.useWowCoupon = builder.useWowCoupon;
        this.couponEligibleCouponId = builder.couponEligibleCouponId;
        this.couponEligibleViids = builder.couponEligibleViids;
        // putAll copies the entries into this instance's own map, so the builder's extra map and
        // this one are separate objects.
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "2331";
    }

    @Override
    public String getVersion() {
        return "4";
    }

    public static final class Builder{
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
        private Map<String, Object> extra = new HashMap<>();

        /**
         * Each call creates a new instance from the builder's current state. One builder can
         * therefore produce several events, each a snapshot of the values at that moment.
         */
        @NonNull
        public CartCouponListImpression build() {
            return new CartCouponListImpression(this);
        }

        /**
         * Setters store the value as given, null included, and return this builder for chaining,
         * e.g. newBuilder().setTotalCoupon(3L).setUseCoupon(1L).build().
         */
        @NonNull
        public Builder setCouponDiscountPrice(@Nullable final Long couponDiscountPrice) {
            this.couponDiscountPrice = couponDiscountPrice;
            return this;
        }

        @NonNull
        public Builder setCouponEligibleCouponId(@Nullable final String couponEligibleCouponId) {
            this.couponEligibleCouponId = couponEligibleCouponId;
            return this;
        }

        @NonNull
        public Builder setCouponEligibleViids(@Nullable final String couponEligibleViids) {
            this.couponEligibleViids = couponEligibleViids;
            return this;
        }

        @NonNull
        public Builder setHasCoupon(@Nullable final Long hasCoupon) {
            this.hasCoupon = hasCoupon;
            return this;
        }

        @NonNull
        public Builder setHasWowCoupon(@Nullable final Long hasWowCoupon) {
            this.hasWowCoupon = hasWowCoupon;
            return this;
        }


        @NonNull
        public Builder setTotalCoupon(@Nullable final Long totalCoupon) {
            this.totalCoupon = totalCoupon;
            return this;
        }

        @NonNull
        public Builder setTotalWowCoupon(@Nullable final Long totalWowCoupon) {
            this.totalWowCoupon = totalWowCoupon;
            return this;
        }

        @NonNull
        public Builder setUseCoupon(@Nullable final Long useCoupon) {
            this.useCoupon = useCoupon;
            return this;
        }
        @NonNull
        public Builder setUseWowCoupon(@Nullable final Long useWowCoupon) {
            this.useWowCoupon = useWowCoupon;
            return this;
        }
    }
}
