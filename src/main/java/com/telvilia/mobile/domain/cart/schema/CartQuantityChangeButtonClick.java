/*
 * Records a quantity-change click in the cart as a schema model. It carries four optional values:
 * session id, validity flag, vendor item id and popup text. The Builder collects values, build()
 * passes them to the private constructor, and getMandatory() writes them beside five constant
 * keys. The schema version string is 3.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartQuantityChangeButtonClick implements SchemaModel {
    @Nullable
    private  String cartSessionId;
    @Nullable
    private  Boolean valid;
    @Nullable
    private  Long vendorItemId;
    @Nullable
    private  String textFormPopup;
    /**
     * Reused across getMandatory() calls. The same eight keys are written each time, so the map
     * size stays fixed.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public String getId() {
        return "454";
    }

    @Override
    public String getVersion() {
        return "3";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * Produces eight entries, and any value not supplied stays null. For example, if only
     * setValid(true) was called, valid is true and the other three payload keys are null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain","cart");
        mandatoryFields.put("logCategory","event");
        mandatoryFields.put("logType","click");
        mandatoryFields.put("pageName","cart");
        mandatoryFields.put("eventName","quantity_change");
        mandatoryFields.put("cartSessionId", cartSessionId);
        mandatoryFields.put("valid", valid);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("textFormPopup", textFormPopup);
        return mandatoryFields;
    }

    /**
     * Copies all four builder fields and the builder's extras. Later changes to the builder do not
     * affect this event.
     */
    private CartQuantityChangeButtonClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        this.vendorItemId = builder.vendorItemId;
        this.textFormPopup = builder.textFormPopup;
        extraFields.putAll(builder.extraFields);
    }
    public static final class Builder {
        @Nullable
        private  String cartSessionId;
        @Nullable
        private  Boolean valid;
        @Nullable
        private  Long vendorItemId;
        @Nullable
        private  String textFormPopup;
         private Map<String, Object> extraFields = new HashMap<>();

        /**
         * Each call returns a new event, and no required fields are checked.
         */
        public CartQuantityChangeButtonClick build() {
            return new CartQuantityChangeButtonClick(this);
        }
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        /**
         * Takes a nullable Boolean, so the map can record true, false or null for valid.
         */
        public Builder setValid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }
    }
}
