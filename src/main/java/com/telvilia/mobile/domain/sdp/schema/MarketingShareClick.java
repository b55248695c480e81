/*
 * Describes a share click on the page named "sdp" and turns it into log maps. The Builder collects
 * three required product identifiers, an optional visit key and a required Boolean flag, and
 * build() copies them into a new instance. getMandatory() writes the click's fixed keys and these
 * five values into one reused map; getExtra() returns the extras map taken from the builder. No
 * field is validated, so required values that were never set appear as nulls.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingShareClick implements SchemaModel {
    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    @Nullable
    private String sdpVisitKey;

    /**
     * Boxed Boolean written under the key "invalid"; setInvalid(true) yields Boolean.TRUE there,
     * and no call at all yields null despite the annotation.
     */
    @NonNull
    private Boolean invalid;

    /**
     * Reused across getMandatory() calls; the ten keys are put again each time, so the result
     * always reflects the current field values.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        // Marks the record as a click event; the impression records in this package use
        // "impression" for both category and type.
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        // This event name is the only value here that identifies a share; the other literals match
        // the other click records on the same page.
        mandatoryParams.put("eventName", "marketing_share");
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        mandatoryParams.put("invalid", this.invalid);
        return mandatoryParams;
    }

    private MarketingShareClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        // Field values are copied once at construction, so later setter calls on the builder do
        // not change an instance that was already built.
        this.invalid = builder.invalid;
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // A fixed id string, the same for every instance, paired with the version string returned
        // below.
        return "3522";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Each setter overwrites its field and returns this; calling one twice keeps only the last
     * value.
     */
    public static final class Builder {
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private String sdpVisitKey;

        private Boolean invalid;

        private Map<String, Object> extraParams = new HashMap<>();

        public MarketingShareClick build() {
            return new MarketingShareClick(this);
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setInvalid(@NonNull Boolean invalid) {
            this.invalid = invalid;
            return this;
        }
    }

}
