/*
 * Describes one click log record for a bundle option through the SchemaModel contract. It carries
 * the most values of these records: six required and four optional. A Builder collects them,
 * build() copies them through the private constructor, and getMandatory() merges them with five
 * constant strings into one map. It shares its event name with SdpBundleOptionImpression, so the
 * two are told apart by the id, the category and the type.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBundleOptionClick implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @NonNull private Long productId;
    @NonNull private Long itemId;
    @NonNull private Long vendorItemId;
    @NonNull private String sdpVisitKey;
    @NonNull private String style;
    /**
     * A boxed Boolean, so an unset builder value stays null instead of defaulting to false.
     */
    @NonNull private Boolean isSelected;
    @Nullable private String position;
    @Nullable private String bundleOptionType;
    @Nullable private String bundleOptionVendorItemId;
    @Nullable private String clickStatus;

    private SdpBundleOptionClick(final Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        style = builder.style;
        isSelected = builder.isSelected;
        position = builder.position;
        bundleOptionType = builder.bundleOptionType;
        bundleOptionVendorItemId = builder.bundleOptionVendorItemId;
        clickStatus = builder.clickStatus;

        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "3374";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    /**
     * Writes fifteen keys each call into the same map: five constants and ten values. For example,
     * style "grid" with isSelected true and no optional values gives style "grid", isSelected
     * true, and null for position, bundleOptionType, bundleOptionVendorItemId and clickStatus.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        // Same event name as the impression record. Only the "event"/"click" pair and the id
        // distinguish a click record from an impression record.
        mandatoryFields.put("eventName", "bundle_option");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("style", style);
        mandatoryFields.put("isSelected", isSelected);
        mandatoryFields.put("position", position);
        mandatoryFields.put("bundleOptionType", bundleOptionType);
        mandatoryFields.put("bundleOptionVendorItemId", bundleOptionVendorItemId);
        mandatoryFields.put("clickStatus", clickStatus);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * Each setter returns the same builder for chaining, and build() may be called repeatedly to
     * make separate records from the current values.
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
        private String bundleOptionVendorItemId;
        private String clickStatus;

        private Map<String, Object> extraFields = new HashMap<>();

        public SdpBundleOptionClick build() {
            return new SdpBundleOptionClick(this);
        }

        public Builder setBundleOptionType(@Nullable final String bundleOptionType) {
            this.bundleOptionType = bundleOptionType;
            return this;
        }

        /**
         * Takes the id as a String, unlike the Long vendorItemId above; null is accepted.
         */
        public Builder setBundleOptionVendorItemId(@Nullable final String bundleOptionVendorItemId) {
            this.bundleOptionVendorItemId = bundleOptionVendorItemId;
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
