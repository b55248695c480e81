/*
 * Records a button click in the overwrite error dialog on the sdp page. The Builder holds three
 * ids, an optional visit key, an optional bundle-option-items string and a required submit action,
 * and build() copies them. getMandatory() merges these with five constants into eleven keys. The
 * map is owned by the instance and refilled each time getMandatory() runs.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpOverwriteErrorDialogClick implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;
    @Nullable
    private String bundleOptionItems;
    @NonNull
    private String submitAction;

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Returned as the same object on each getMandatory() call, so a caller's edits to the eleven
     * keys last only until the next call.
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
        // The event name overwrite_error_click is a fixed string shared by every instance; the
        // submitAction value carries the per-click detail.
        mandatoryFields.put("eventName", "overwrite_error_click");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        // bundleOptionItems is a single String, so the caller must already have flattened any list
        // of items into it; nothing here joins or splits it.
        mandatoryFields.put("bundleOptionItems", bundleOptionItems);
        // submitAction is written exactly as given; no set of allowed values is enforced here.
        mandatoryFields.put("submitAction", submitAction);
        return mandatoryFields;
    }

    private SdpOverwriteErrorDialogClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.bundleOptionItems = builder.bundleOptionItems;
        this.submitAction = builder.submitAction;
        // Values are read from the builder once, and the extras entries are copied, so later
        // builder changes do not affect this instance.
        extraFields.putAll(builder.extraFields);

    }

    @Override
    public String getId() {
        return "4135";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String bundleOptionItems;
        private String submitAction;
        private Map<String, Object> extraFields;

        public Builder() {
            this.extraFields = new HashMap<>();
        }

        /**
         * No validation takes place; an unset submitAction or id arrives as null.
         */
        public SdpOverwriteErrorDialogClick build() {
            return new SdpOverwriteErrorDialogClick(this);
        }

        /**
         * Accepts null; a later call with null clears a value set earlier, because the field is
         * simply overwritten.
         */
        public Builder setBundleOptionItems(
                @Nullable String bundleOptionItems) {
            this.bundleOptionItems = bundleOptionItems;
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

        public Builder setSdpVisitKey(
                @Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setSubmitAction(
                @NonNull String submitAction) {
            this.submitAction = submitAction;
            return this;
        }

        public Builder setVendorItemId(
                @NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
