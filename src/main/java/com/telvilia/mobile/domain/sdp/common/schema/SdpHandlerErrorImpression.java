/*
 * Describes the SDP handler error impression event. Callers fill a Builder, build() copies its
 * values into a new instance, and getMandatory() adds fixed domain, logCategory, logType, pageName
 * and eventName entries to the six caller-set values. The three ids are marked @NonNull, while
 * sdpVisitKey, style and errorType may be null.
 */
package com.telvilia.mobile.domain.sdp.common.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpHandlerErrorImpression implements SchemaModel {
    // @codegen:start(configuration)

    // Mandatory fields
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    @NonNull   private Long productId;
    @NonNull   private Long itemId;
    @NonNull   private Long vendorItemId;
    @Nullable   private String sdpVisitKey;
    /**
     * style and errorType are free-form strings; no set of allowed values is enforced here.
     */
    @Nullable   private String style;
    @Nullable   private String errorType;
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // These five entries are constants, so every instance reports the same domain, category,
        // type, page and event name.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "sdp_handler_error_impression");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("style", style);
        mandatoryFields.put("errorType", errorType);
        // Returns the same map each time after overwriting all eleven keys, so a map obtained
        // earlier also shows the latest values.
        return mandatoryFields;
    }

    public static Builder newBuilder() { return new Builder(); }
    // @codegen:end

    private SdpHandlerErrorImpression(Builder builder) {
        // @codegen:start(extraInitialization)
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        style = builder.style;
        errorType = builder.errorType;
        // putAll copies the builder's extras, so the instance's map is separate from the
        // builder's.
        extraFields.putAll(builder.extraFields);
        // @codegen:end
    }

    @Override
    public String getId() {
        // Fixed schema identifier, returned with the version from getVersion.
        return "4911";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        // @codegen:start(configurationBuilder)
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String style;
        private String errorType;
        private Map<String, Object> extraFields = new HashMap<>();

        public SdpHandlerErrorImpression build() {
            return new SdpHandlerErrorImpression(this);
        }

        public Builder setErrorType(@Nullable String errorType) {
            this.errorType = errorType;
            return this;
        }
        /**
         * Ids are boxed Long, so int arguments need an L suffix or Long.valueOf.
         */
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
        public Builder setStyle(@Nullable String style) {
            this.style = style;
            return this;
        }
        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
