/*
 * Records that the oos_popup view was shown on the cart page. It carries product, item and vendor
 * item ids as Long values, the substitute vendor item ids as one String, the cart session id and a
 * validity flag. The Builder collects these six optional values, build() passes them to the
 * private constructor, and getMandatory() writes them with five constant keys into a map reused
 * across calls.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MiveLioImpression implements SchemaModel {
    @Nullable
    private  Long productId;
    @Nullable
    private  Long itemId;
    @Nullable
    private  Long vendorItemId;
    /**
     * Multiple substitute ids are carried in one String formatted by the caller. Nothing here
     * splits or checks it.
     */
    @Nullable
    private  String substituteVendorItemIds;
    @Nullable
    private  String cartSessionId;
    @Nullable
    private  Boolean valid;
    /**
     * Shared across getMandatory() calls. The same eleven keys are overwritten each time, so the
     * map size does not change.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public String getId() {
        return "443";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * Returns eleven entries: five constants and six payload values, which are null where unset.
     * The event name oos_popup is the same string the add-substitute click uses as its widgetName.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain","cart");
        // The value impression is used for both logCategory and logType. The add-substitute click
        // uses event and click instead.
        mandatoryFields.put("logCategory","impression");
        mandatoryFields.put("logType","impression");
        mandatoryFields.put("pageName","cart");
        mandatoryFields.put("eventName","oos_popup");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("substituteVendorItemIds", substituteVendorItemIds);
        mandatoryFields.put("cartSessionId", cartSessionId);
        mandatoryFields.put("valid", valid);
        return mandatoryFields;
    }

    /**
     * Copies the six builder values and the extras once. Later changes to the builder do not reach
     * this event.
     */
    private MiveLioImpression(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.substituteVendorItemIds = builder.substituteVendorItemIds;
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        extraFields.putAll(builder.extraFields);
    }
    public static final class Builder {
        @Nullable
        private  Long productId;
        @Nullable
        private  Long itemId;
        @Nullable
        private  Long vendorItemId;
        @Nullable
        private  String substituteVendorItemIds;
        @Nullable
        private  String cartSessionId;
        @Nullable
        private  Boolean valid;
         private Map<String, Object> extraFields = new HashMap<>();

        /**
         * No field is required, and a builder with nothing set yields six null payload values.
         * Each call creates a new instance.
         */
        public MiveLioImpression build() {
            return new MiveLioImpression(this);
        }
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }
        public Builder setProductId(@Nullable Long productId) {
            this.productId = productId;
            return this;
        }
        /**
         * The string is stored unchanged. An empty string and null both pass through as given.
         */
        public Builder setSubstituteVendorItemIds(@Nullable String substituteVendorItemIds) {
            this.substituteVendorItemIds = substituteVendorItemIds;
            return this;
        }
        public Builder setValid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }
        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
