/*
 * Builds the click log payload for the share action on the sdp page. Besides the usual product,
 * item and vendor item ids and the optional visit key, it carries a Boolean "invalid" flag. The
 * caller sets everything through the Builder and calls build, which copies the values into a new
 * instance. getMandatory writes the fixed routing strings, with "share" as the event name, and
 * these values into one reused map. getExtra exposes entries copied from the builder.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpShareClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;
    /**
     * A boxed Boolean with no default: if setInvalid is not called, the payload carries null, not
     * false.
     */
    @NonNull
    private Boolean invalid;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "share");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        // Added after the shared id fields; it is the only flag in this payload and is passed
        // through as given.
        mandatoryParams.put("invalid", invalid);
        return mandatoryParams;
    }

    private SdpShareClick(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        invalid = builder.invalid;
        // Extras are copied entry by entry, so the builder's map and this event's map stay
        // separate.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Boolean invalid;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpShareClick build() {
            return new SdpShareClick(this);
        }

        /**
         * Takes a Boolean object, so passing null is not blocked here; only the annotation marks
         * it as required.
         */
        public Builder setInvalid(@NonNull Boolean invalid) {
            this.invalid = invalid;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    @Override
    public String getId() {
        return "168";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
