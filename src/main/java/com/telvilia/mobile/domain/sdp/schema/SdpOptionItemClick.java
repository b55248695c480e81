/*
 * Records a click on one option item of the sdp page together with that item's attribute. The
 * Builder collects three ids, a required attribute id, and an optional attribute type, attribute
 * name and type. build() copies these values, and getMandatory() emits five constants followed by
 * the seven values. No visit key is included, and both maps live on the instance and are returned
 * as the same objects on each call.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpOptionItemClick implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String attributeType;
    @NonNull
    private String attributeId;
    @Nullable
    private String attributeName;
    @Nullable
    private String type;

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Rewritten in place by each getMandatory() call, so entries a caller adds under other keys
     * remain alongside the twelve keys written there.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();

    private final Map<String, Object> extraFields = new HashMap<>();


    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        // The event name click_option_item separates this record from SdpOptionInfoClick, which
        // shares the same constants otherwise.
        mandatoryFields.put("eventName", "click_option_item");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        // attributeType, attributeName and type may be null, but their keys are still written with
        // null values, so the map has twelve keys on each call.
        mandatoryFields.put("attributeType", attributeType);
        mandatoryFields.put("attributeId", attributeId);
        mandatoryFields.put("attributeName", attributeName);
        mandatoryFields.put("type", type);
        return mandatoryFields;
    }

    private SdpOptionItemClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.attributeType = builder.attributeType;
        this.attributeId = builder.attributeId;
        this.attributeName = builder.attributeName;
        this.type = builder.type;
        // Values are taken from the builder once, here; the extras entries are copied, so the
        // builder can be changed afterwards without affecting this instance.
        extraFields.putAll(builder.extraFields);

    }

    @Override
    public String getId() {
        return "3761";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String attributeType;
        private String attributeId;
        private String attributeName;
        private String type;
        private Map<String, Object> extraFields;

        public Builder() {
            this.extraFields = new HashMap<>();
        }

        /**
         * No field is validated, and each call makes a new instance from the builder's current
         * state.
         */
        public SdpOptionItemClick build() {
            return new SdpOptionItemClick(this);
        }

        /**
         * attributeId is a String, unlike the product, item and vendor item ids, which are Long,
         * so it is stored exactly as given.
         */
        public Builder setAttributeId(
                @NonNull String attributeId) {
            this.attributeId = attributeId;
            return this;
        }

        public Builder setAttributeName(
                @Nullable String attributeName) {
            this.attributeName = attributeName;
            return this;
        }

        public Builder setAttributeType(
                @Nullable String attributeType) {
            this.attributeType = attributeType;
            return this;
        }

        public Builder setItemId(
                @NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(
                @NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setType(
                @Nullable String type) {
            this.type = type;
            return this;
        }

        public Builder setVendorItemId(
                @NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
