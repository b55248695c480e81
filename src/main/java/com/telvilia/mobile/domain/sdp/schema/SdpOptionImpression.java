/*
 * Builds the impression record for the option area of the sdp page. Builder setters collect the
 * three ids, the visit key, style and option type, plus an optional single-item flag, category id
 * and option count; build() copies them into the model. getMandatory() then writes five constants
 * and these nine values into a map owned by the instance, giving fourteen keys on each call.
 * getExtra() returns the extras map the constructor filled from the builder.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpOptionImpression implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;
    @NonNull
    private String style;
    @Nullable
    private Boolean singleItem;
    @NonNull
    private String optionType;
    @Nullable
    private String categoryId;
    @Nullable
    private Long optionCount;

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Kept for the life of the instance and rewritten on each getMandatory() call with the same
     * fourteen keys, so repeated calls give equal content unless a caller has edited the map.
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
        // logCategory and logType are both "impression", which separates this record from
        // SdpOptionClick even though both use eventName "option".
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "option");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("style", style);
        // singleItem, categoryId and optionCount are nullable, but their keys are always written,
        // with null when never set, so a consumer cannot tell an unset value from an explicit
        // null.
        mandatoryFields.put("singleItem", singleItem);
        mandatoryFields.put("optionType", optionType);
        mandatoryFields.put("categoryId", categoryId);
        mandatoryFields.put("optionCount", optionCount);
        return mandatoryFields;
    }

    private SdpOptionImpression(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.style = builder.style;
        this.singleItem = builder.singleItem;
        this.optionType = builder.optionType;
        this.categoryId = builder.categoryId;
        this.optionCount = builder.optionCount;
        // The extras are copied at construction, so entries added to the builder's map afterwards
        // are not seen here.
        extraFields.putAll(builder.extraFields);

    }

    @Override
    public String getId() {
        return "186";
    }

    @Override
    public String getVersion() {
        return "6";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String style;
        private Boolean singleItem;
        private String optionType;
        private String categoryId;
        private Long optionCount;
        private Map<String, Object> extraFields;

        public Builder() {
            this.extraFields = new HashMap<>();
        }

        public SdpOptionImpression build() {
            return new SdpOptionImpression(this);
        }

        public Builder setCategoryId(
                @Nullable String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setItemId(
                @NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * Takes a boxed Long, so null is accepted. A later call with null clears a count set
         * earlier, because the field is simply overwritten; e.g. setOptionCount(3L) yields the
         * entry optionCount=3.
         */
        public Builder setOptionCount(
                @Nullable Long optionCount) {
            this.optionCount = optionCount;
            return this;
        }

        public Builder setOptionType(
                @NonNull String optionType) {
            this.optionType = optionType;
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

        public Builder setSingleItem(
                @Nullable Boolean singleItem) {
            this.singleItem = singleItem;
            return this;
        }

        public Builder setStyle(
                @NonNull String style) {
            this.style = style;
            return this;
        }

        public Builder setVendorItemId(
                @NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
