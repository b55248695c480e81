/*
 * Describes one log record for the SchemaModel contract whose fixed category is "event" and whose
 * type is "processing", not an impression. A Builder gathers the product, vendor item and item ids
 * plus a visit key, and build() passes them to the private constructor. getMandatory() then merges
 * them with five constant strings into one reusable map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBtfLoadFailed implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @NonNull private Long productId;
    @NonNull private Long vendorItemId;
    @NonNull private Long itemId;
    @NonNull private String sdpVisitKey;

    private SdpBtfLoadFailed(final Builder builder) {
        productId = builder.productId;
        vendorItemId = builder.vendorItemId;
        itemId = builder.itemId;
        sdpVisitKey = builder.sdpVisitKey;

        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1680";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The order of these puts does not affect the map's iteration order, because HashMap keeps
        // no insertion order. All nine keys are rewritten on every call, and the same map instance
        // is returned each time.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "processing");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "sdp_btf_load_failed");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * A Builder can be reused. Each build() creates a new record from the values set so far, and
     * each setter returns the builder so calls can be chained.
     */
    public static final class Builder {
        private Long productId;
        private Long vendorItemId;
        private Long itemId;
        private String sdpVisitKey;

        private Map<String, Object> extraFields = new HashMap<>();

        public SdpBtfLoadFailed build() {
            return new SdpBtfLoadFailed(this);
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
