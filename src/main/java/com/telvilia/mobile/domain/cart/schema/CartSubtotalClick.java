/*
 * Models the cart subtotal click event as a schema payload that a logger reads through getId,
 * getVersion, getMandatory and getExtra. Callers chain setters on the Builder and then call
 * build(), which copies the seven captured values and the builder's extra entries into a new
 * instance. getMandatory writes five fixed keys and those seven values into one map that the
 * instance keeps, then returns that map.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSubtotalClick implements SchemaModel {

    /**
     * This one map is reused by every getMandatory call, so repeated calls return the same object;
     * the same twelve keys are overwritten each time rather than added again.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String cartSessionId;

    /**
     * Boxed so that an unset flag stays null and is put into the map as null instead of defaulting
     * to false.
     */
    @Nullable
    private Boolean valid;

    @NonNull
    private String bundleType;

    @NonNull
    private String groupId;

    @Nullable
    private String deliveryFee;

    @Nullable
    private String shippingPlaceId;

    @Nullable
    private String vendorId;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        // The schema id and the version from getVersion are fixed strings, and the logger receives
        // them alongside the payload maps.
        return "2464";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the instance's own map, so a caller that edits it changes what later callers
        // see.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Fixed keys describing the event go in first, then the per-instance values; HashMap keeps
        // no order, so the order of these puts does not affect the result.
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", "subtotal_add_item");

        // Nothing checks the @NonNull fields, so a value never given to the builder goes into the
        // map as null under its key.
        mandatoryParams.put("cartSessionId", cartSessionId);
        mandatoryParams.put("valid", valid);
        mandatoryParams.put("bundleType", bundleType);
        mandatoryParams.put("groupId", groupId);
        mandatoryParams.put("deliveryFee", deliveryFee);
        mandatoryParams.put("shippingPlaceId", shippingPlaceId);
        mandatoryParams.put("vendorId", vendorId);

        return mandatoryParams;
    }

    private CartSubtotalClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        this.bundleType = builder.bundleType;
        this.groupId = builder.groupId;
        this.deliveryFee = builder.deliveryFee;
        this.shippingPlaceId = builder.shippingPlaceId;
        this.vendorId = builder.vendorId;
        // Entries are copied into this instance's own map, so adding to the builder's map after
        // build() does not change an instance already built.
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Each setter stores one value and returns the same builder for chaining; build() can be
     * called again, and each call makes a new instance from the builder's current values.
     */
    public static final class Builder {
        private String cartSessionId;
        private Boolean valid;
        private String bundleType;
        private String groupId;
        private String deliveryFee;
        private String shippingPlaceId;
        private String vendorId;

        private Map<String, Object> extraParams = new HashMap<>();

        public CartSubtotalClick build() {
            return new CartSubtotalClick(this);
        }

        public Builder bundleType(@NonNull String bundleType) {
            this.bundleType = bundleType;
            return this;
        }

        public Builder cartSessionId(@NonNull String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        public Builder deliveryFee(@Nullable String deliveryFee) {
            this.deliveryFee = deliveryFee;
            return this;
        }

        public Builder groupId(@NonNull String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder shippingPlaceId(@Nullable String shippingPlaceId) {
            this.shippingPlaceId = shippingPlaceId;
            return this;
        }

        public Builder valid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }

        public Builder vendorId(@Nullable String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }
}
