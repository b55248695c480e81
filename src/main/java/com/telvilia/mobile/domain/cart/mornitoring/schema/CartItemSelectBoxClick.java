/*
 * Records a click on a cart item's selection box. The caller constructs
 * CartItemSelectBoxClick.Builder directly, chains setters and calls build(). The private
 * constructor then copies all twelve builder fields and the builder's extra entries. Unlike the
 * other cart models here, the page name comes from the builder instead of being fixed, so each
 * caller tags the event with its own page. getMandatory merges the captured values with the
 * constant domain, category, type and event name, and getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartItemSelectBoxClick implements SchemaModel {
    /**
     * Reused result map. Each getMandatory call overwrites the same keys in it and returns this
     * one instance.
     */
    @NonNull
    private final Map mandatory = new HashMap<>();
    @NonNull
    private final Map extra = new java.util.HashMap<>();
    /**
     * Captured at build time. With private fields and no setters on the model, it can only be
     * changed through the two maps.
     */
    private String pageName;
    private String cartSessionId;
    private Boolean valid;
    private String section;
    private String categoryId;
    private Long vendorItemId;
    private Long checkoutId;
    private String clickType;
    private String extraAttributes;
    private String cartId;
    private String couponDisplayText;
    /**
     * Typed as String, so the logged value is whatever text the builder held, not a Boolean.
     */
    private String hasCouponAmountInBadge;

    /**
     * Invoked only by build(). Copying extra with putAll separates this map from the builder's,
     * although both refer to the same value objects.
     */
    private CartItemSelectBoxClick(final Builder builder) {
        this.pageName = Builder.getPageName(builder);
        this.cartSessionId = Builder.getCartSessionId(builder);
        this.valid = Builder.getValid(builder);
        this.section = Builder.getSection(builder);
        this.categoryId = Builder.getCategoryId(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.checkoutId = Builder.getCheckoutId(builder);
        this.clickType = Builder.getClickType(builder);
        this.extraAttributes = Builder.getExtraAttributes(builder);
        this.cartId = Builder.getCartId(builder);
        this.couponDisplayText = Builder.getCouponDisplayText(builder);
        this.hasCouponAmountInBadge = Builder.getHasCouponAmountInBadge(builder);

        extra.putAll(Builder.getExtra(builder));
    }

    /**
     * Returns the internal extra map itself, so caller mutations remain visible to later readers
     * of this model.
     */
    @NonNull
    @Override
    public Map getExtra() {
        return this.extra;
    }

    @NonNull
    @Override
    public String getId() {
        return "452";
    }

    /**
     * Fills sixteen keys: four constants and twelve captured fields. Example: a builder with only
     * pageName set to cart and valid set to true yields pageName cart, valid true, and the other
     * ten field keys mapped to null.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "cart");

        this.mandatory.put("logCategory", "event");

        this.mandatory.put("logType", "click");

        // Taken from the field, so a builder that never set it logs a null page name.
        this.mandatory.put("pageName", pageName);

        this.mandatory.put("eventName", "item_select");

        this.mandatory.put("cartSessionId", cartSessionId);

        this.mandatory.put("valid", valid);

        this.mandatory.put("section", section);

        this.mandatory.put("categoryId", categoryId);

        this.mandatory.put("vendorItemId", vendorItemId);

        this.mandatory.put("checkoutId", checkoutId);

        this.mandatory.put("clickType", this.clickType);

        this.mandatory.put("extraAttributes", this.extraAttributes);

        this.mandatory.put("cartId", this.cartId);

        this.mandatory.put("couponDisplayText", this.couponDisplayText);

        this.mandatory.put("hasCouponAmountInBadge", this.hasCouponAmountInBadge);

        return this.mandatory;
    }

    @NonNull
    @Override
    public String getVersion() {
        return "7";
    }

    /**
     * Collects values without checks. Any combination of set and unset fields builds without
     * error.
     */
    public static final class Builder {
        @NonNull
        private Map extra;
        private String pageName;
        private String cartSessionId;
        private Boolean valid;
        private String section;
        private String categoryId;
        private Long vendorItemId;
        private Long checkoutId;
        private String clickType;
        private String extraAttributes;
        private String cartId;
        private String couponDisplayText;
        private String hasCouponAmountInBadge;

        public Builder() {
            this.extra = new HashMap();
        }

        /**
         * Static accessors read by the model's constructor. They return stored values, nulls
         * included.
         */
        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static String getCartId(final Builder builder) {
            return builder.cartId;
        }

        static String getCartSessionId(final Builder builder) {
            return builder.cartSessionId;
        }

        static String getCategoryId(final Builder builder) {
            return builder.categoryId;
        }

        static Long getCheckoutId(final Builder builder) {
            return builder.checkoutId;
        }

        static String getClickType(final Builder builder) {
            return builder.clickType;
        }

        static String getCouponDisplayText(final Builder builder) {
            return builder.couponDisplayText;
        }

        static String getExtraAttributes(final Builder builder) {
            return builder.extraAttributes;
        }

        static String getHasCouponAmountInBadge(final Builder builder) {
            return builder.hasCouponAmountInBadge;
        }

        static String getPageName(final Builder builder) {
            return builder.pageName;
        }

        static String getSection(final Builder builder) {
            return builder.section;
        }

        static Boolean getValid(final Builder builder) {
            return builder.valid;
        }

        static Long getVendorItemId(final Builder builder) {
            return builder.vendorItemId;
        }

        /**
         * Each setter replaces its field, accepts null and returns this for chaining.
         */
        public Builder setCartId(final String cartId) {
            this.cartId = cartId;
            return this;
        }

        public Builder setCartSessionId(final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        public Builder setCouponDisplayText(final String couponDisplayText) {
            this.couponDisplayText = couponDisplayText;
            return this;
        }

        public Builder setHasCouponAmountInBadge(final String hasCouponAmountInBadge) {
            this.hasCouponAmountInBadge = hasCouponAmountInBadge;
            return this;
        }

        public Builder setPageName(final String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setSection(final String section) {
            this.section = section;
            return this;
        }

        public Builder setValid(final Boolean valid) {
            this.valid = valid;
            return this;
        }

        public Builder setVendorItemId(final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * Creates a new model on each call. The builder can be adjusted and built again without
         * touching earlier models.
         */
        public CartItemSelectBoxClick build() {
            return new CartItemSelectBoxClick(this);
        }
    }
}
