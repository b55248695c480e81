/*
 * Records a click that adds a substitute item from the oos_popup widget on the cart page. It
 * carries four Long ids, the cart session id and a validity flag. The Builder collects these six
 * optional values and build() copies them into a new instance. getMandatory() returns them beside
 * six constant keys, widgetName among them.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MiveLioAddSubstituteItemClick implements SchemaModel {
    @Nullable
    private  Long productId;
    @Nullable
    private  Long itemId;
    @Nullable
    private  Long vendorItemId;
    @Nullable
    private  Long cartItemId;
    @Nullable
    private  String cartSessionId;
    @Nullable
    private  Boolean valid;
    /**
     * Rebuilt in place on each getMandatory() call. The twelve keys are overwritten, never
     * duplicated.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public String getId() {
        return "445";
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
     * Returns twelve entries: six constants, including widgetName, and six payload values, which
     * are null where unset. For example, with only setProductId(7L) and setValid(false), productId
     * is 7, valid is false and the other four payload keys are null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain","cart");
        mandatoryFields.put("logCategory","event");
        mandatoryFields.put("logType","click");
        mandatoryFields.put("pageName","cart");
        // The widget name oos_popup is the same string that the impression schema below uses as
        // its event name.
        mandatoryFields.put("widgetName","oos_popup");
        mandatoryFields.put("eventName","add_substitute_item");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("cartItemId", cartItemId);
        mandatoryFields.put("cartSessionId", cartSessionId);
        mandatoryFields.put("valid", valid);
        return mandatoryFields;
    }

    /**
     * Copies each of the six builder values, then the extras, into this instance's own map. A
     * field added later must be copied here as well, or it stays null.
     */
    private MiveLioAddSubstituteItemClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.cartItemId = builder.cartItemId;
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
        private  Long cartItemId;
        @Nullable
        private  String cartSessionId;
        @Nullable
        private  Boolean valid;
         private Map<String, Object> extraFields = new HashMap<>();

        /**
         * Builds without checking any field. One builder can produce several independent events.
         */
        public MiveLioAddSubstituteItemClick build() {
            return new MiveLioAddSubstituteItemClick(this);
        }
        /**
         * Setters may be called in any order. Each replaces the earlier value for its field and
         * returns the builder for chaining.
         */
        public Builder setCartItemId(@Nullable Long cartItemId) {
            this.cartItemId = cartItemId;
            return this;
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
