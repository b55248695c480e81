/*
 * Models an egift click on the sdp page as SchemaModel maps: getMandatory writes five literal
 * keys, including pageName "sdp" and eventName "egift", then one entry per field for 16 entries in
 * all, and getExtra returns the instance's own extras map. Values flow from the chained Builder
 * setters through build into a private constructor that copies each field and the builder's extras
 * map, after which no method reassigns the fields.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Event log for egift click on sdp.
 *
 */
public final class SdpEgiftClick implements SchemaModel {

    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private String sdpVisitKey;
    /**
     * Non-null here, unlike the nullable sourceType in SdpDirectPurchase; it goes under
     * "sourceType" exactly as given.
     */
    @NonNull
    private String sourceType;
    /**
     * A Boolean object, not a primitive, so an unset value reaches the map as null rather than
     * false.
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
     * Constant id shared by every instance; SdpEgiftImpression in this package returns a different
     * id with the same version string.
     */
    @Override
    @NonNull
    public String getId() {
        return "3441";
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
         * Each call creates a separate instance from the builder's current values, so one builder
         * can produce several events.
         */
        @NonNull
        public SdpEgiftClick build() {
            return new SdpEgiftClick(this);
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
        // The five literals are rewritten on each call ahead of the field-backed keys; "event" and
        // "click" under logCategory and logType are the only map entries that differ from
        // SdpEgiftImpression.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "egift");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("canEGift", canEGift);
        // The five nullable fields are still put when null, so the map always holds all 16 keys
        // and a reader sees null values rather than missing keys.
        mandatoryParams.put("validationType", validationType);
        mandatoryParams.put("position", position);
        mandatoryParams.put("fromGiftStore", fromGiftStore);
        mandatoryParams.put("isFresh", isFresh);
        mandatoryParams.put("area", area);

        return mandatoryParams;
    }

    /**
     * Private, so build is the only way in; each assignment is independent, so the copy order does
     * not matter.
     */
    private SdpEgiftClick(@NonNull Builder builder) {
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

        // Fills this instance's own map from the builder's, so the two maps are separate objects
        // after build.
        extraParams.putAll(builder.extraParams);
    }

}
