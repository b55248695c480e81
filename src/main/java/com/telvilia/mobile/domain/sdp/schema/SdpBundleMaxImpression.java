/*
 * Describes one impression log record through the SchemaModel contract, with an optional style
 * value alongside four identifiers. A Builder collects the values and build() hands them to the
 * private constructor. getMandatory() merges them with five constant strings into a map held by
 * the instance, and getExtra() returns the separate extra-fields map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBundleMaxImpression implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @NonNull private Long productId;
    @NonNull private Long itemId;
    @NonNull private Long vendorItemId;
    @NonNull private String sdpVisitKey;
    @Nullable private String style;

    /**
     * Copies every builder field as it is, with no null checks, including style.
     */
    private SdpBundleMaxImpression(final Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        style = builder.style;

        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "4912";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "sdp_bundle_max_impression");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        // HashMap accepts null values, so the "style" key is always present, holding null when no
        // style was given. The map therefore has ten keys on every call: five constants plus five
        // record values.
        mandatoryFields.put("style", style);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the live internal map, not a copy, so a caller's additions persist in this
        // record.
        return extraFields;
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String style;

        private Map<String, Object> extraFields = new HashMap<>();

        public SdpBundleMaxImpression build() {
            return new SdpBundleMaxImpression(this);
        }

        public Builder setItemId(@NonNull final Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull final Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(@NonNull final String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@NonNull final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
