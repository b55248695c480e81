/*
 * Describes a system-category error log event named sdp_landing_data_error. It carries product,
 * item and vendor item ids, a source type, a landing type and an error message. Values flow from
 * the chained Builder setters through build() into private fields. getMandatory() writes them into
 * a reused map next to the constant keys, and getId() and getVersion() return fixed strings.
 */
package com.telvilia.mobile.domain.sdp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpLandingDataFormatError implements SchemaModel {
    /**
     * Reused on every getMandatory() call, which overwrites the same keys and returns this same
     * map instance.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sourceType;
    private String landingType;
    private String errorMessage;

    private SdpLandingDataFormatError(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sourceType = builder.sourceType;
        landingType = builder.landingType;
        errorMessage = builder.errorMessage;
        // Copies the builder's extra entries into a map owned by this event, so the two maps are
        // independent after construction.
        extraFields.putAll(builder.extraFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Unlike the page-level schemas in this package, no pageName key is written; the category
        // is system and the type is error. Unset values appear as null entries.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "system");
        mandatoryFields.put("logType", "error");
        mandatoryFields.put("eventName", "sdp_landing_data_error");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sourceType", sourceType);
        mandatoryFields.put("landingType", landingType);
        mandatoryFields.put("errorMessage", errorMessage);
        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        // Fixed schema id; this schema reports version 3, whereas the other schemas here report
        // version 1.
        return "1151";
    }

    @Override
    public String getVersion() {
        return "3";
    }

    /**
     * Mutable builder whose setters return itself for chaining; build() may be called repeatedly,
     * and each call gives a new event.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sourceType;
        private String landingType;
        private String errorMessage;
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

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setLandingType(String landingType) {
            this.landingType = landingType;
            return this;
        }

        public SdpLandingDataFormatError build() {
            return new SdpLandingDataFormatError(this);
        }
    }
}
