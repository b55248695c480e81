/*
 * Records a click on the cart's refresh button for one vendor item. The schema model carries two
 * Long values: the vendor item id and the quantity. Values flow from the Builder setters through
 * build() into the private constructor, and getMandatory() emits them with five constant keys. The
 * impression schema below uses the same two payload keys but has a different id, event name and
 * log category.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartPddRefreshButtonClick implements SchemaModel {
    @NonNull
    private  Long vendorItemId;
    @NonNull
    private  Long quantity;
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public String getId() {
        return "1379";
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
     * Produces seven entries. The Long values are stored boxed as given; for example,
     * setQuantity(3L) puts the Long 3 under quantity, not a string.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain","cart");
        mandatoryFields.put("logCategory","event");
        mandatoryFields.put("logType","click");
        mandatoryFields.put("pageName","cart");
        mandatoryFields.put("eventName","pdd_refresh_button_click");
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("quantity", quantity);
        return mandatoryFields;
    }

    private CartPddRefreshButtonClick(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.quantity = builder.quantity;
        extraFields.putAll(builder.extraFields);
    }
    public static final class Builder {
        @NonNull
        private  Long vendorItemId;
        @NonNull
        private  Long quantity;
         private Map<String, Object> extraFields = new HashMap<>();

        /**
         * Builds no matter which setters ran. Any Long that was not set reaches the map as null.
         */
        public CartPddRefreshButtonClick build() {
            return new CartPddRefreshButtonClick(this);
        }
        public Builder setQuantity(@NonNull Long quantity) {
            this.quantity = quantity;
            return this;
        }
        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
