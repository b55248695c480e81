/*
 * Describes the impression counterpart of the installment-payment click event. It has the same
 * event name and page, but the category and type are both impression and there is no click area.
 * Instances are made only through newBuilder(), the chained setters and build(). Consumers read
 * them through the SchemaModel accessors, whose mandatory map is rebuilt from the stored values on
 * each call.
 */
package com.telvilia.mobile.domain.sdp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpIfipImpression implements SchemaModel {
    /**
     * Shared between calls: getMandatory() overwrites the same keys in this map and hands back the
     * same instance each time.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;

    private SdpIfipImpression(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        // Takes its own copy of the builder's extra entries, so the built event and the builder no
        // longer share a map.
        extraFields.putAll(builder.extraFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Constants first, then the four per-instance values; any value left unset on the builder
        // is stored as a null entry, not omitted.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "interest_free_installment_payment");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        // Fixed schema id and version for this impression event, distinct from the click event's
        // id.
        return "890";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Holds values until build(); the builder can be reused, and every build() call creates a new
     * event from its current state.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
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

        public Builder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public SdpIfipImpression build() {
            return new SdpIfipImpression(this);
        }
    }
}
