/*
 * Describes one click log record through the SchemaModel contract, with category "event" and type
 * "click". A Builder collects four identifiers and an optional bundle option type, and build()
 * copies them into the record through the private constructor. getMandatory() combines them with
 * five constant strings into one map held by the instance. getExtra() exposes a separate
 * extra-fields map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBundleOptionChangeButtonClick implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @NonNull private Long productId;
    @NonNull private Long itemId;
    @NonNull private Long vendorItemId;
    @NonNull private String sdpVisitKey;
    /**
     * Optional; a record built without it still carries the key, with a null value.
     */
    @Nullable private String bundleOptionType;

    private SdpBundleOptionChangeButtonClick(final Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        bundleOptionType = builder.bundleOptionType;

        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "4099";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Ten keys are written on every call into the same map. For example, ids 5, 6 and 7, visit
        // key "a" and no option type give the five constants, the four values, and
        // bundleOptionType mapped to null.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "bundle_option_change");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("bundleOptionType", bundleOptionType);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        // The internal map is handed out directly, so changes made through it remain visible
        // later.
        return extraFields;
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String bundleOptionType;

        private Map<String, Object> extraFields = new HashMap<>();

        public SdpBundleOptionChangeButtonClick build() {
            return new SdpBundleOptionChangeButtonClick(this);
        }

        /**
         * Accepts null, so passing null clears a type set earlier on the same builder.
         */
        public Builder setBundleOptionType(@Nullable final String bundleOptionType) {
            this.bundleOptionType = bundleOptionType;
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
