/*
 * Models a click on a fashion option item on the sdp page: the Builder gathers seven required
 * values and an optional visit key, build hands them to a private constructor that copies them,
 * and getMandatory adds five literals for a 13-entry map. vendorItemId and clickedVendorItemId are
 * separate fields under separate keys, so setting one never fills the other.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Event log for click on option item.
 *
 */
public final class SdpFashionOptionItemClick implements SchemaModel {

    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    /**
     * attributeId, attributeName and attributeType are three independent fields, each written
     * under its own key; no code checks that they agree with one another.
     */
    @NonNull
    private Long attributeId;
    @NonNull
    private String attributeName;
    @NonNull
    private String attributeType;
    /**
     * Kept apart from vendorItemId; it is null in the map unless setClickedVendorItemId was
     * called.
     */
    @NonNull
    private Long clickedVendorItemId;

    /**
     * Nullable here, unlike in SdpExit or the egift schemas, so building without a visit key is
     * allowed and the "sdpVisitKey" entry is then null.
     */
    @Nullable
    private String sdpVisitKey;

    /**
     * Constant id and version for every instance.
     */
    @Override
    @NonNull
    public String getId() {
        return "188";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "3";
    }

    public final static class Builder {
        @NonNull
        private Long productId;
        @NonNull
        private Long itemId;
        @NonNull
        private Long vendorItemId;
        @NonNull
        private Long attributeId;
        @NonNull
        private String attributeName;
        @NonNull
        private String attributeType;
        @NonNull
        private Long clickedVendorItemId;

        @Nullable
        private String sdpVisitKey;

        @NonNull
        private Map<String, Object> extraParams;

        public Builder() {
            extraParams = new HashMap<>();
        }

        @NonNull
        public SdpFashionOptionItemClick build() {
            return new SdpFashionOptionItemClick(this);
        }

        @NonNull
        public Builder setAttributeId(@NonNull Long attributeId) {
            this.attributeId = attributeId;
            return this;
        }

        @NonNull
        public Builder setAttributeName(@NonNull String attributeName) {
            this.attributeName = attributeName;
            return this;
        }

        @NonNull
        public Builder setAttributeType(@NonNull String attributeType) {
            this.attributeType = attributeType;
            return this;
        }

        @NonNull
        public Builder setClickedVendorItemId(@NonNull Long clickedVendorItemId) {
            this.clickedVendorItemId = clickedVendorItemId;
            return this;
        }

        @NonNull
        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        @NonNull
        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        @NonNull
        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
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
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        // eventName is the literal "fashion_option_item"; all 13 keys are rewritten into the same
        // map on each call.
        mandatoryParams.put("eventName", "fashion_option_item");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("attributeId", attributeId);
        mandatoryParams.put("attributeName", attributeName);
        mandatoryParams.put("attributeType", attributeType);
        mandatoryParams.put("clickedVendorItemId", clickedVendorItemId);

        return mandatoryParams;
    }

    /**
     * Private, reached only through Builder.build; fields and extras are copied at this point, so
     * later builder changes affect only later builds.
     */
    private SdpFashionOptionItemClick(@NonNull Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        attributeId = builder.attributeId;
        attributeName = builder.attributeName;
        attributeType = builder.attributeType;
        clickedVendorItemId = builder.clickedVendorItemId;

        extraParams.putAll(builder.extraParams);
    }

}
