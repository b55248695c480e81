/*
 * Describes one impression log record for a bundle option through the SchemaModel contract. It has
 * six required values and two optional ones. A Builder collects them and build() passes them to
 * the private constructor. getMandatory() adds five constant strings and returns everything in one
 * map held by the instance. Its event name matches SdpBundleOptionClick; the category "impression"
 * and the id keep the two apart.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBundleOptionImpression implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @NonNull private Long productId;
    @NonNull private Long itemId;
    @NonNull private Long vendorItemId;
    @NonNull private String sdpVisitKey;
    @NonNull private String style;
    /**
     * Boxed, so it is null rather than false when the builder never set it.
     */
    @NonNull private Boolean isSelected;
    @Nullable private String position;
    @Nullable private String bundleOptionType;

    /**
     * No checks are made, so a missing required value reaches the map as null.
     */
    private SdpBundleOptionImpression(final Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        style = builder.style;
        isSelected = builder.isSelected;
        position = builder.position;
        bundleOptionType = builder.bundleOptionType;

        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "3375";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    /**
     * Thirteen keys are written each call: five constants and eight values. For example, style
     * "list", isSelected false and no type give bundleOptionType and position both mapped to null,
     * with the keys still present.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        // Shared with the click record. Downstream consumers need the category and type keys, or
        // the id, to tell which event occurred.
        mandatoryFields.put("eventName", "bundle_option");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("style", style);
        mandatoryFields.put("isSelected", isSelected);
        mandatoryFields.put("position", position);
        mandatoryFields.put("bundleOptionType", bundleOptionType);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * The builder is reusable. Values set before one build() remain for the next unless they are
     * set again.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String style;
        private Boolean isSelected;
        private String position;
        private String bundleOptionType;

        private Map<String, Object> extraFields = new HashMap<>();

        public SdpBundleOptionImpression build() {
            return new SdpBundleOptionImpression(this);
        }

        /**
         * Accepts null, which leaves the key present with a null value.
         */
        public Builder setBundleOptionType(@Nullable final String bundleOptionType) {
            this.bundleOptionType = bundleOptionType;
            return this;
        }

        public Builder setIsSelected(@NonNull final Boolean isSelected) {
            this.isSelected = isSelected;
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

        public Builder setStyle(@NonNull final String style) {
            this.style = style;
            return this;
        }

        public Builder setVendorItemId(@NonNull final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
