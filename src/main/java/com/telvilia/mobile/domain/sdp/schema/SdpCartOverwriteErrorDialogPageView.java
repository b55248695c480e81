/*
 * Describes one page-view log record through the SchemaModel contract for an error dialog page. It
 * carries four identifiers plus two optional strings. A Builder gathers the values and build()
 * copies them through the private constructor. getMandatory() adds four constant strings, with no
 * eventName key, and returns everything in one map held by the instance.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCartOverwriteErrorDialogPageView implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @NonNull private Long productId;
    @NonNull private Long itemId;
    @NonNull private Long vendorItemId;
    @NonNull private String sdpVisitKey;
    /**
     * A single String rather than a collection; whatever text the caller passes is logged as it
     * is.
     */
    @Nullable private String bundleOptionItems;
    @Nullable private String currentSection;

    /**
     * Copies all six values without checks, so required ids that were never set are stored as
     * null.
     */
    private SdpCartOverwriteErrorDialogPageView(final Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        bundleOptionItems = builder.bundleOptionItems;
        currentSection = builder.currentSection;

        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "4107";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Ten keys are written each call: four constants and six values. With no bundle items and no
     * current section, for example, both of those keys are present with null values, because
     * HashMap accepts nulls.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "overwrite_error_page");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("bundleOptionItems", bundleOptionItems);
        mandatoryFields.put("currentSection", currentSection);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        // The internal map itself is returned, so entries added by a caller remain in later calls.
        return extraFields;
    }

    /**
     * One builder can make several records; each build() takes the values as they stand at that
     * moment.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String bundleOptionItems;
        private String currentSection;

        private Map<String, Object> extraFields = new HashMap<>();

        public SdpCartOverwriteErrorDialogPageView build() {
            return new SdpCartOverwriteErrorDialogPageView(this);
        }

        /**
         * Accepts null, which leaves the key present with a null value.
         */
        public Builder setBundleOptionItems(@Nullable final String bundleOptionItems) {
            this.bundleOptionItems = bundleOptionItems;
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

        public Builder setVendorItemId(@NonNull final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
