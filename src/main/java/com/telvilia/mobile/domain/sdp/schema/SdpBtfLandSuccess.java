/*
 * Describes one log record through the SchemaModel contract. A Builder collects four identifiers,
 * build() hands them to the private constructor, and getMandatory() later merges them with five
 * fixed strings into a single map. getId() and getVersion() return constant strings that identify
 * the record's schema. getExtra() exposes a second, separate map of extra fields.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBtfLandSuccess implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @NonNull private Long productId;
    @NonNull private Long itemId;
    @NonNull private Long vendorItemId;
    @NonNull private String sdpVisitKey;

    private SdpBtfLandSuccess(final Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;

        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1409";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Each call puts all nine keys again into the same map, overwriting anything a caller
        // changed there. For example, ids 10, 20 and 30 with visit key "k" give the five constants
        // plus productId 10, itemId 20, vendorItemId 30 and sdpVisitKey "k".
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "sdp_btf_land_success");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        // The internal map itself is returned, not a copy, so entries a caller adds here are seen
        // by every later call.
        return extraFields;
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;

        private Map<String, Object> extraFields = new HashMap<>();

        public SdpBtfLandSuccess build() {
            return new SdpBtfLandSuccess(this);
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
