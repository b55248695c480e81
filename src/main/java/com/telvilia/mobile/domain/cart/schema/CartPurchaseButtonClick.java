/*
 * Records the cart purchase click as a schema model with twenty-five optional payload values:
 * prices, counts, id lists, flags and session data. The Builder collects the values through
 * chained setters, and build() hands the builder to the private constructor, which copies each
 * value once. getMandatory() then writes the values, together with five constant keys, into a
 * shared map that is rebuilt in place on every call. Id and version are constant strings, and the
 * version here is 10.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartPurchaseButtonClick implements SchemaModel {
    /**
     * The Boolean flags are boxed and nullable, so each one can be true, false or null in the
     * emitted map.
     */
    @Nullable
    private Boolean isReminderFBI;
    @Nullable
    private String addedItems;
    @Nullable
    private Boolean isReminderPage;
    @Nullable
    private String changedItems;
    @Nullable
    private Boolean isConfirmPage;
    /**
     * Unlike the other is- flags, this one is a String. The map gets whatever text the caller
     * supplies, not a Boolean.
     */
    @Nullable
    private String isFreePassItemIncluded;
    @Nullable
    private Long totalPrice;
    /**
     * Several ids are packed into one String. This class neither splits nor checks the format.
     */
    @Nullable
    private String vendorItemIds;
    @Nullable
    private String cartItemIds;
    @Nullable
    private String validationResult;
    @Nullable
    private String platform;
    /**
     * Kept as a String formatted by the caller. No date parsing or formatting happens in this
     * class.
     */
    @Nullable
    private String date;
    @Nullable
    private Long freeRocketDeliveryLackPrice;
    @Nullable
    private String cartSessionId;
    @Nullable
    private Boolean valid;
    @Nullable
    private Long totalCoupon;
    /**
     * hasCoupon and useCoupon are Long values rather than Boolean flags, so they reach the map as
     * numbers.
     */
    @Nullable
    private Long hasCoupon;
    @Nullable
    private Long useCoupon;
    @Nullable
    private Long totalItem;
    @Nullable
    private Boolean isBestOffer;
    @Nullable
    private Long couponDiscountPrice;
    @Nullable
    private Long totalWowCoupon;
    @Nullable
    private Long hasWowCoupon;
    @Nullable
    private Long useWowCoupon;

    @Nullable
    private Boolean isHomeFitting;

    /**
     * Shared by every getMandatory() call. Keys are overwritten in place, so the map keeps thirty
     * entries however often it is called.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public String getId() {
        return "444";
    }

    /**
     * Both id and version are constant strings. Neither one depends on any field value.
     */
    @Override
    public String getVersion() {return "10"; }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * Emits five constant keys, then twenty-five payload keys, each named exactly like its field.
     * Null values are kept. For example, with only setTotalPrice(15000L) applied, totalPrice maps
     * to 15000 and the other twenty-four payload keys map to null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "cart");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "cart");
        mandatoryFields.put("eventName", "purchase");
        mandatoryFields.put("totalPrice", totalPrice);
        mandatoryFields.put("vendorItemIds", vendorItemIds);
        mandatoryFields.put("cartItemIds", cartItemIds);
        mandatoryFields.put("validationResult", validationResult);
        mandatoryFields.put("platform", platform);
        mandatoryFields.put("date", date);
        mandatoryFields.put("freeRocketDeliveryLackPrice", freeRocketDeliveryLackPrice);
        mandatoryFields.put("cartSessionId", cartSessionId);
        mandatoryFields.put("valid", valid);
        mandatoryFields.put("totalCoupon", totalCoupon);
        mandatoryFields.put("hasCoupon", hasCoupon);
        mandatoryFields.put("useCoupon", useCoupon);
        mandatoryFields.put("totalItem", totalItem);
        mandatoryFields.put("isBestOffer", isBestOffer);
        mandatoryFields.put("couponDiscountPrice", couponDiscountPrice);
        mandatoryFields.put("totalWowCoupon", totalWowCoupon);
        mandatoryFields.put("hasWowCoupon", hasWowCoupon);
        mandatoryFields.put("useWowCoupon", useWowCoupon);
        mandatoryFields.put("isReminderFBI", isReminderFBI);
        mandatoryFields.put("addedItems", addedItems);
        mandatoryFields.put("isReminderPage", isReminderPage);
        mandatoryFields.put("changedItems", changedItems);
        mandatoryFields.put("isConfirmPage", isConfirmPage);
        mandatoryFields.put("isFreePassItemIncluded", isFreePassItemIncluded);
        mandatoryFields.put("isHomeFitting", isHomeFitting);

        return mandatoryFields;
    }

    /**
     * Copies the twenty-five builder values one by one. A new field must be added here, to the
     * Builder and to getMandatory(); otherwise it stays null or is left out of the map.
     */
    private CartPurchaseButtonClick(Builder builder) {
        this.totalPrice = builder.totalPrice;
        this.vendorItemIds = builder.vendorItemIds;
        this.cartItemIds = builder.cartItemIds;
        this.validationResult = builder.validationResult;
        this.platform = builder.platform;
        this.date = builder.date;
        this.freeRocketDeliveryLackPrice = builder.freeRocketDeliveryLackPrice;
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        this.totalCoupon = builder.totalCoupon;
        this.hasCoupon = builder.hasCoupon;
        this.useCoupon = builder.useCoupon;
        this.totalItem = builder.totalItem;
        this.isBestOffer = builder.isBestOffer;
        this.couponDiscountPrice = builder.couponDiscountPrice;
        this.totalWowCoupon = builder.totalWowCoupon;
        this.hasWowCoupon = builder.hasWowCoupon;
        this.useWowCoupon = builder.useWowCoupon;
        this.isReminderFBI = builder.isReminderFBI;
        this.addedItems = builder.addedItems;
        this.isReminderPage = builder.isReminderPage;
        this.changedItems = builder.changedItems;
        this.isConfirmPage = builder.isConfirmPage;
        this.isFreePassItemIncluded = builder.isFreePassItemIncluded;
        this.isHomeFitting = builder.isHomeFitting;


        // Extras are copied last, into this instance's own map, so the builder's map is not shared
        // with the event.
        extraFields.putAll(builder.extraFields);
    }

    /**
     * Holds the same fields as the outer class. Each setter overwrites any earlier value and
     * returns this for chaining, so the last call for a field wins.
     */
    public static final class Builder {
        @Nullable
        private Boolean isReminderFBI;
        @Nullable
        private String addedItems;
        @Nullable
        private Boolean isReminderPage;
        @Nullable
        private String changedItems;
        @Nullable
        private Boolean isConfirmPage;
        @Nullable
        private String isFreePassItemIncluded;
        @Nullable
        private Long totalPrice;
        @Nullable
        private String vendorItemIds;
        @Nullable
        private String cartItemIds;
        @Nullable
        private String validationResult;
        @Nullable
        private String platform;
        @Nullable
        private String date;
        @Nullable
        private Long freeRocketDeliveryLackPrice;
        @Nullable
        private String cartSessionId;
        @Nullable
        private Boolean valid;
        @Nullable
        private Long totalCoupon;
        @Nullable
        private Long hasCoupon;
        @Nullable
        private Long useCoupon;
        @Nullable
        private Long totalItem;
        @Nullable
        private Boolean isBestOffer;
        @Nullable
        private Long couponDiscountPrice;
        @Nullable
        private Long totalWowCoupon;
        @Nullable
        private Long hasWowCoupon;
        @Nullable
        private Long useWowCoupon;
        @Nullable
        private Boolean isHomeFitting;


        private Map<String, Object> extraFields = new HashMap<>();

        /**
         * Builds with whatever has been set so far, and no field is required. Calling it twice
         * gives two independent events with equal values.
         */
        public CartPurchaseButtonClick build() {
            return new CartPurchaseButtonClick(this);
        }

        public Builder setIsReminderFBI(@Nullable Boolean isReminderFBI) {
            this.isReminderFBI = isReminderFBI;
            return this;
        }

        public Builder setAddedItems(@Nullable String addedItems) {
            this.addedItems = addedItems;
            return this;
        }

        public Builder setIsReminderPage(@Nullable Boolean isReminderPage) {
            this.isReminderPage = isReminderPage;
            return this;
        }

        public Builder setChangedItems(@Nullable String changedItems) {
            this.changedItems = changedItems;
            return this;
        }

        public Builder setIsConfirmPage(@Nullable Boolean isConfirmPage) {
            this.isConfirmPage = isConfirmPage;
            return this;
        }

        /**
         * Takes a String despite the flag-like name. The value is stored without conversion.
         */
        public Builder setIsFreePassItemIncluded(@Nullable String isFreePassItemIncluded) {
            this.isFreePassItemIncluded = isFreePassItemIncluded;
            return this;
        }

        /**
         * Stored as given. There are no sign or range checks, so zero or negative totals pass
         * through unchanged.
         */
        public Builder setTotalPrice(@Nullable Long totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        public Builder setVendorItemIds(@Nullable String vendorItemIds) {
            this.vendorItemIds = vendorItemIds;
            return this;
        }

        public Builder setCartItemIds(@Nullable String cartItemIds) {
            this.cartItemIds = cartItemIds;
            return this;
        }

        public Builder setValidationResult(@Nullable String validationResult) {
            this.validationResult = validationResult;
            return this;
        }

        public Builder setPlatform(@Nullable String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setDate(@Nullable String date) {
            this.date = date;
            return this;
        }

        public Builder setFreeRocketDeliveryLackPrice(@Nullable Long freeRocketDeliveryLackPrice) {
            this.freeRocketDeliveryLackPrice = freeRocketDeliveryLackPrice;
            return this;
        }

        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        public Builder setValid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }

        public Builder setTotalCoupon(@Nullable Long totalCoupon) {
            this.totalCoupon = totalCoupon;
            return this;
        }

        /**
         * The value is a count carried as a Long. Null here means not supplied, which is different
         * from zero.
         */
        public Builder setHasCoupon(@Nullable Long hasCoupon) {
            this.hasCoupon = hasCoupon;
            return this;
        }

        public Builder setUseCoupon(@Nullable Long useCoupon) {
            this.useCoupon = useCoupon;
            return this;
        }

        public Builder setTotalItem(@Nullable Long totalItem) {
            this.totalItem = totalItem;
            return this;
        }

        public Builder setCouponDiscountPrice(@Nullable Long couponDiscountPrice) {
            this.couponDiscountPrice = couponDiscountPrice;
            return this;
        }

        public Builder setTotalWowCoupon(@Nullable Long totalWowCoupon) {
            this.totalWowCoupon = totalWowCoupon;
            return this;
        }

        public Builder setHasWowCoupon(@Nullable Long hasWowCoupon) {
            this.hasWowCoupon = hasWowCoupon;
            return this;
        }

        public Builder setUseWowCoupon(@Nullable Long useWowCoupon) {
            this.useWowCoupon = useWowCoupon;
            return this;
        }

        /**
         * Stored as a nullable Boolean. Leaving it unset puts null, not false, under
         * isHomeFitting.
         */
        public Builder setIsHomeFitting(@Nullable Boolean isHomeFitting) {
            this.isHomeFitting = isHomeFitting;
            return this;
        }

    }
}
