/*
 * Describes one page-view log record through the SchemaModel contract, with category "view" and
 * type "page". A Builder collects four identifiers and an optional bundle option type, and build()
 * copies them into the record. getMandatory() merges them with four constant strings into a map
 * held by the instance. Unlike the event and impression records, it writes no eventName key.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBundleOptionItemsDialogPageView implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @NonNull private Long productId;
    @NonNull private Long itemId;
    @NonNull private Long vendorItemId;
    @NonNull private String sdpVisitKey;
    /**
     * Nullable; its key is written even when no value was supplied.
     */
    @Nullable private String bundleOptionType;

    private SdpBundleOptionItemsDialogPageView(final Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        bundleOptionType = builder.bundleOptionType;

        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "4101";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Nine keys in total on each call: four constants and five values. There is no eventName
     * entry, so consumers must rely on pageName and logType to recognise this record.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "bundle_option_dialog_page");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("bundleOptionType", bundleOptionType);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the live map, not a copy.
        return extraFields;
    }

    /**
     * Each build() produces a new record from the values set so far; setters return the builder
     * for chaining.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String bundleOptionType;

        private Map<String, Object> extraFields = new HashMap<>();

        public SdpBundleOptionItemsDialogPageView build() {
            return new SdpBundleOptionItemsDialogPageView(this);
        }

        /**
         * Passing null clears a previously set type.
         */
        public Builder setBundleOptionType(@Nullable final String bundleOptionType) {
            this.bundleOptionType = bundleOptionType;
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
