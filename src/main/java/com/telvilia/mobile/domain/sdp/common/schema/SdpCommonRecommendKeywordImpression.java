/*
 * Describes the impression event for recommended keywords on the SDP. Callers fill a Builder,
 * build() copies its values into a new instance, and getMandatory() joins them with fixed domain,
 * logCategory, logType, pageName and eventName entries. eventType and keywords are the @NonNull
 * values; the product, item and vendor item ids and sdpVisitKey may be absent and are then sent as
 * null.
 */
package com.telvilia.mobile.domain.sdp.common.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCommonRecommendKeywordImpression implements SchemaModel {
    // @codegen:start(configuration)

    // Mandatory fields
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    @NonNull   private String eventType;
    /**
     * keywords is a single String put as is; no splitting or joining happens here.
     */
    @NonNull   private String keywords;
    @Nullable   private Long productId;
    @Nullable   private Long itemId;
    @Nullable   private Long vendorItemId;
    @Nullable   private String sdpVisitKey;
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // pageName is fixed to sdp, so callers have no way to set it for this event.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "impression_sdp_common_recommend_keyword");
        mandatoryFields.put("eventType", eventType);
        mandatoryFields.put("keywords", keywords);
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        // Refills and returns the same map on every call; unset fields appear as null-valued keys.
        return mandatoryFields;
    }

    public static Builder newBuilder() { return new Builder(); }
    // @codegen:end

    private SdpCommonRecommendKeywordImpression(Builder builder) {
        // @codegen:start(extraInitialization)
        eventType = builder.eventType;
        keywords = builder.keywords;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        // Copies the builder's extra entries at build time, so the instance keeps its own map.
        extraFields.putAll(builder.extraFields);
        // @codegen:end
    }

    @Override
    public String getId() {
        // Fixed schema identifier and, in getVersion, fixed version for this event.
        return "3966";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {
        // @codegen:start(configurationBuilder)
        private String eventType;
        private String keywords;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraFields = new HashMap<>();

        /**
         * No field is checked, so an unset eventType or keywords reaches the map as null.
         */
        public SdpCommonRecommendKeywordImpression build() {
            return new SdpCommonRecommendKeywordImpression(this);
        }

        /**
         * Each setter stores its argument and returns this for chaining; a second call keeps the
         * last value.
         */
        public Builder setEventType(@NonNull String eventType) {
            this.eventType = eventType;
            return this;
        }
        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }
        public Builder setKeywords(@NonNull String keywords) {
            this.keywords = keywords;
            return this;
        }
        public Builder setProductId(@Nullable Long productId) {
            this.productId = productId;
            return this;
        }
        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }
        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
