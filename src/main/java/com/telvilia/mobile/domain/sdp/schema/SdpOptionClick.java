/*
 * Models a click on an sdp option control as a log record. A Builder gathers the three ids, the
 * visit key, the style, an optional option-list flag and free-form extras, and build() copies them
 * into the model. getMandatory() and getExtra() then hand these out as two separate maps. The
 * mandatory map holds five constants and six builder values, and the extras map holds what
 * putExtra received. Both maps belong to the instance and the same objects are returned on each
 * call.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpOptionClick implements SchemaModel {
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
    private Boolean optionList;

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Reused by every getMandatory() call, which overwrites the same eleven keys. Any other entry
     * a caller adds to the returned map stays in place.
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
        // The event name is the generic "option", the same string SdpOptionImpression uses; the
        // two records differ in logCategory and logType.
        mandatoryFields.put("eventName", "option");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("style", style);
        // optionList is a nullable Boolean, so an unset flag is stored as a null value, not as
        // false.
        mandatoryFields.put("optionList", optionList);
        return mandatoryFields;
    }

    private SdpOptionClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.style = builder.style;
        this.optionList = builder.optionList;
        // putAll copies the entries, so putExtra calls made on the builder after build() do not
        // reach this instance. For a key repeated in putExtra, only the last value is copied.
        extraFields.putAll(builder.extraFields);

    }

    @Override
    public String getId() {
        return "187";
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
        private Boolean optionList;
        private Map<String, Object> extraFields;

        public Builder() {
            this.extraFields = new HashMap<>();
        }

        public SdpOptionClick build() {
            return new SdpOptionClick(this);
        }

        /**
         * Puts one free-form entry into the extras map, not the mandatory one, and returns the
         * builder for chaining. Calling it again with the same key replaces the earlier value,
         * e.g. putExtra("a", 1) then putExtra("a", 2) leaves a=2.
         */
        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }

        public Builder setItemId(
                @NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setOptionList(
                @Nullable Boolean optionList) {
            this.optionList = optionList;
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
