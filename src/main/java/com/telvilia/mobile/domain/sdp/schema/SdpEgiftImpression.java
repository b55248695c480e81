/*
 * Models an egift impression on the sdp page with the same eleven fields, Builder setters and key
 * set as SdpEgiftClick; its map differs only in the logCategory and logType literals, and getId
 * returns a different constant. Builder.build passes the builder to a private constructor that
 * copies each field and the builder's extras, and getMandatory then writes five literals plus one
 * entry per field into a reused map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Event log for egift impression on sdp.
 *
 */
public final class SdpEgiftImpression implements SchemaModel {

    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private String sdpVisitKey;
    @NonNull
    private String sourceType;
    /**
     * As a Boolean object this stays null when setCanEGift was never called, and then the
     * "canEGift" entry holds null.
     */
    @NonNull
    private Boolean canEGift;

    @Nullable
    private String validationType;
    @Nullable
    private String position;
    @Nullable
    private Boolean fromGiftStore;
    @Nullable
    private Boolean isFresh;
    @Nullable
    private String area;

    /**
     * Constant id for every instance; no field value affects it.
     */
    @Override
    @NonNull
    public String getId() {
        return "3440";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "4";
    }

    public final static class Builder {
        @NonNull
        private Long productId;
        @NonNull
        private Long itemId;
        @NonNull
        private Long vendorItemId;
        @NonNull
        private String sdpVisitKey;
        @NonNull
        private String sourceType;
        @NonNull
        private Boolean canEGift;

        @Nullable
        private String validationType;
        @Nullable
        private String position;
        @Nullable
        private Boolean fromGiftStore;
        @Nullable
        private Boolean isFresh;
        @Nullable
        private String area;

        @NonNull
        private Map<String, Object> extraParams;

        public Builder() {
            extraParams = new HashMap<>();
        }

        /**
         * Builds a new instance each time from whatever the builder holds at that moment.
         */
        @NonNull
        public SdpEgiftImpression build() {
            return new SdpEgiftImpression(this);
        }

        @NonNull
        public Builder setCanEGift(@NonNull Boolean canEGift) {
            this.canEGift = canEGift;
            return this;
        }

        @NonNull
        public Builder setFromGiftStore(@Nullable Boolean fromGiftStore) {
            this.fromGiftStore = fromGiftStore;
            return this;
        }

        @NonNull
        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        @NonNull
        public Builder setPosition(@Nullable String position) {
            this.position = position;
            return this;
        }

        @NonNull
        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        @NonNull
        public Builder setSdpVisitKey(@NonNull String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        @NonNull
        public Builder setSourceType(@NonNull String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        @NonNull
        public Builder setValidationType(@Nullable String validationType) {
            this.validationType = validationType;
            return this;
        }

        @NonNull
        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    private final Map<String, Object> extraParams;
    @NonNull
    private final Map<String, Object> mandatoryParams;

    {
        // Runs before the constructor body, so extraParams exists when the constructor calls
        // putAll.
        mandatoryParams = new HashMap<>();
        extraParams = new HashMap<>();
    }

    @NonNull
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @NonNull
    @Override
    public Map<String, Object> getMandatory() {
        // "impression" is used for both logCategory and logType here, where the click variant
        // writes "event" and "click"; changing one class's literals does not carry over to the
        // other.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "egift");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("canEGift", canEGift);
        // Nullable fields are written even when null, which HashMap allows, so all 16 keys are
        // always present.
        mandatoryParams.put("validationType", validationType);
        mandatoryParams.put("position", position);
        mandatoryParams.put("fromGiftStore", fromGiftStore);
        mandatoryParams.put("isFresh", isFresh);
        mandatoryParams.put("area", area);

        // Returns the same map object on each call, so a caller keeping it from an earlier call
        // sees it rewritten by the next one.
        return mandatoryParams;
    }

    private SdpEgiftImpression(@NonNull Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        sourceType = builder.sourceType;
        canEGift = builder.canEGift;
        validationType = builder.validationType;
        position = builder.position;
        fromGiftStore = builder.fromGiftStore;
        isFresh = builder.isFresh;
        area = builder.area;

        // The instance's extras are a separate HashMap filled from the builder's map at
        // construction.
        extraParams.putAll(builder.extraParams);
    }

}
