/*
 * Records that the cart's refresh button was shown for one vendor item. The schema model carries
 * the vendor item id and the quantity as Long values. The Builder collects them, build() copies
 * them into a new instance, and getMandatory() writes them beside five constant keys. It mirrors
 * the click schema above, with its own id and its own event name.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartPddRefreshButtonImpression implements SchemaModel {
    @NonNull
    private  Long vendorItemId;
    @NonNull
    private  Long quantity;
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public String getId() {
        return "1378";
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

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain","cart");
        // Impressions use the value impression for both logCategory and logType, where the click
        // schema uses event and click. Together with the id (1378 here, 1379 for the click), these
        // constants separate the two records.
        mandatoryFields.put("logCategory","impression");
        mandatoryFields.put("logType","impression");
        mandatoryFields.put("pageName","cart");
        mandatoryFields.put("eventName","pdd_refresh_button_impression");
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("quantity", quantity);
        return mandatoryFields;
    }

    /**
     * Copies both Long values and the builder's extras into this instance. The extras land in this
     * instance's own map, not the builder's.
     */
    private CartPddRefreshButtonImpression(Builder builder) {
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

        public CartPddRefreshButtonImpression build() {
            return new CartPddRefreshButtonImpression(this);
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
