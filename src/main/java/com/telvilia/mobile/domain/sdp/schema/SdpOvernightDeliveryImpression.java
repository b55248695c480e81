/*
 * Describes an impression log event named overnight_delivery on the sdp page, carrying only
 * product, item and vendor item ids. A Builder collects the ids and build() copies them into a new
 * instance. The logger reads the event back through the SchemaModel accessors, where
 * getMandatory() refills one reused map on each call.
 */
package com.telvilia.mobile.domain.sdp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpOvernightDeliveryImpression implements SchemaModel {
    /**
     * Same instance returned from every getMandatory() call; its keys are overwritten each time,
     * not accumulated.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();
    private Long productId;
    private Long itemId;
    private Long vendorItemId;

    private SdpOvernightDeliveryImpression(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        // Copies the extra entries so this event owns a separate map from the builder's.
        extraFields.putAll(builder.extraFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The category and type are both impression; ids that were never set on the builder become
        // null values under their keys.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "overnight_delivery");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        // Fixed schema id and version string that the logger receives with every instance.
        return "1169";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Chainable builder; each build() call produces an independent event from the ids set so far.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private Map<String, Object> extraFields = new HashMap<>();

        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public SdpOvernightDeliveryImpression build() {
            return new SdpOvernightDeliveryImpression(this);
        }
    }
}
