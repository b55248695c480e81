/*
 * Records a cart-page click on the pdd refresh button, tagged with a vendor item id and a
 * quantity. Callers chain setVendorItemId and setQuantity on a Builder from newBuilder, then call
 * build. The private constructor copies both values and the builder's extra entries into the new
 * instance. The logger reads fixed id and version strings, plus getMandatory, which writes five
 * constant keys and the two values into a map the instance keeps.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartPddRefreshButtonClick implements SchemaModel {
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

        public CartPddRefreshButtonClick build() {
            return new CartPddRefreshButtonClick(this);
        }

        /**
         * Setters return the same builder so they can be chained in either order. Calling build
         * more than once gives separate objects, each holding the values present at that call.
         */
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
        return "1379";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", "pdd_refresh_button_click");
        // Both values are boxed Longs, so an unset id or quantity is stored as a null value under
        // its key rather than as zero.
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("quantity", quantity);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private CartPddRefreshButtonClick(Builder builder) {
        mandatoryParams = new HashMap();
        extraParams = new HashMap();
        vendorItemId = Builder.getVendorItemId(builder);
        quantity = Builder.getQuantity(builder);
        // putAll copies the entries, so the instance's extra map is separate from the builder's
        // map.
        extraParams.putAll(Builder.getExtraParams(builder));
    }
}
