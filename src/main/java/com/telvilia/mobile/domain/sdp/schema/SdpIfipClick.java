/*
 * Describes one click log event for the interest-free installment payment element on the sdp page,
 * carrying product, item and vendor item ids, a visit key and a click area. Callers get a Builder
 * from newBuilder(), chain its setters and call build(), which copies the builder's values into a
 * new instance. The logger side then reads the event through the SchemaModel methods:
 * getMandatory() for the keyed values, getExtra(), and the fixed id and version strings.
 */
package com.telvilia.mobile.domain.sdp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpIfipClick implements SchemaModel {
    /**
     * Reused across calls: getMandatory() refills this same map and returns it, so every caller
     * gets this one instance rather than a fresh copy.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;
    private String clickArea;

    private SdpIfipClick(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        clickArea = builder.clickArea;
        // putAll copies the entries into this object's own map, so later edits to the builder's
        // map do not reach an event that was already built.
        extraFields.putAll(builder.extraFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Five constant keys fix the event's identity and the five per-instance values follow; a
        // value stays null when its setter was never called, which HashMap accepts.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "interest_free_installment_payment");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("clickArea", clickArea);
        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        // Fixed schema id and version that the logger receives with every instance of this event.
        return "891";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Mutable value holder; each setter returns the builder for chaining, and each build() call
     * yields a separate event from the values held at that moment.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String clickArea;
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

        public Builder setClickArea(String clickArea) {
            this.clickArea = clickArea;
            return this;
        }

        public SdpIfipClick build() {
            return new SdpIfipClick(this);
        }
    }
}
