/*
 * Records that the pdd refresh button was shown on the cart page, with the same vendor item id and
 * quantity as the matching click schema. Values flow from the Builder's chained setters through
 * build into a private constructor that copies them. getMandatory then fills a map kept by the
 * instance with constant keys and the two values, and getId and getVersion return fixed strings.
 * Because the map is reused, the logger gets the same map object on each call.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartPddRefreshButtonImpression implements SchemaModel {
    private final Map extraParams;
    private final Map mandatoryParams;
    private Long vendorItemId;
    private Long quantity;

    public static final class Builder {
        private Long vendorItemId;
        private Long quantity;
        private Map extraParams;

        public Builder() {
            extraParams = new HashMap();
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static Long getQuantity(Builder builder) {
            return builder.quantity;
        }

        static Long getVendorItemId(Builder builder) {
            return builder.vendorItemId;
        }

        public CartPddRefreshButtonImpression build() {
            return new CartPddRefreshButtonImpression(this);
        }

        public Builder setQuantity(Long quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1378";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "cart");
        // Unlike the matching click schema, both the category and the type are impression here;
        // the page, the domain and the two value keys are the same, and the id string differs.
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", "pdd_refresh_button_impression");
        mandatoryParams.put("vendorItemId", vendorItemId);
        // A quantity that was never set is written as a null value, not 0, so the key is always
        // present.
        mandatoryParams.put("quantity", quantity);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private CartPddRefreshButtonImpression(Builder builder) {
        mandatoryParams = new HashMap();
        extraParams = new HashMap();
        vendorItemId = Builder.getVendorItemId(builder);
        quantity = Builder.getQuantity(builder);
        // The entries are copied, so the builder can be changed or reused afterwards without
        // affecting this event.
        extraParams.putAll(Builder.getExtraParams(builder));
    }
}
