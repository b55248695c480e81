/*
 * Builds a processing-type event record about video status on the sdp page from a visit key, three
 * ids and an attribute string, set through a chained Builder and build. getMandatory writes fixed
 * classification values and the five data values into one map held by the instance and returns it.
 * The extraAttributes value travels inside the mandatory map, separate from the getExtra map,
 * which is copied from the builder and never filled by it.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpVideoStatus implements SchemaModel {
    @NonNull
    private String sdpVisitKey;
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    /**
     * A single string, not a map: it is sent as one mandatory value and is not merged into
     * extraFields.
     */
    @NonNull
    private String extraAttributes;

    /**
     * Refilled and returned on every getMandatory call, so all callers share this one map.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }
	
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        // "processing" separates this record from the click and impression events that share the
        // "event" category.
        mandatoryFields.put("logType", "processing");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "status_sdp_video");
        // The visit key is @NonNull here, unlike in the banner schemas, but nothing in the builder
        // enforces it, so an unset key reaches the map as null.
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("extraAttributes", extraAttributes);
        return mandatoryFields;
    }

    /**
     * Copies each builder field in declaration order, then the builder's extras. Order has no
     * effect because the assignments are independent.
     */
    private SdpVideoStatus(Builder builder) {
        sdpVisitKey = builder.sdpVisitKey;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        extraAttributes = builder.extraAttributes;
        extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "5240";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {
        private String sdpVisitKey;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String extraAttributes;
        private Map<String, Object> extraFields = new HashMap<>();

        public SdpVideoStatus build() {
            return new SdpVideoStatus(this);
        }

        /**
         * Stores the string as given. Any structure inside it is left to whoever reads the record.
         */
        public Builder setExtraAttributes(@NonNull final String extraAttributes) {
            this.extraAttributes = extraAttributes;
            return this;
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
