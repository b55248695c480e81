/*
 * Logs a click on the pay-later banner of the sdp page. Builder setters take three ids, an
 * optional visit key and a required nudge type, build() copies them into the model, and
 * getMandatory() writes five constants and these five values into the instance's map. The nudge
 * type is stored under a key that differs from its field name.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpPayLaterBannerClick implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;
    @NonNull
    private String payLaterNudgeType;

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Refilled and returned as this same object by each getMandatory() call, which writes ten
     * keys.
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
        // The event name pay_later_banner is a constant shared by every instance; the nudge type
        // is what varies per click.
        mandatoryFields.put("eventName", "pay_later_banner");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        // The key is "nudgeTypePaylater", not the field name payLaterNudgeType; renaming the field
        // must not change this string, since it is what readers of the map see.
        mandatoryFields.put("nudgeTypePaylater", payLaterNudgeType);
        return mandatoryFields;
    }

    private SdpPayLaterBannerClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.payLaterNudgeType = builder.payLaterNudgeType;
        // Extras are copied entry by entry from the builder's map, which starts empty, so later
        // builder changes are not seen here.
        extraFields.putAll(builder.extraFields);

    }

    @Override
    public String getId() {
        return "4024";
    }

    @Override
    public String getVersion() {
        // Both this version "2" and the id "4024" are constant strings, returned for every
        // instance whatever values were set.
        return "2";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String payLaterNudgeType;
        private Map<String, Object> extraFields;

        public Builder() {
            this.extraFields = new HashMap<>();
        }

        /**
         * Nothing is checked; an unset payLaterNudgeType or id arrives as null under its key.
         */
        public SdpPayLaterBannerClick build() {
            return new SdpPayLaterBannerClick(this);
        }

        public Builder setItemId(
                @NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * The value set here is later emitted under the key nudgeTypePaylater, not
         * payLaterNudgeType.
         */
        public Builder setPayLaterNudgeType(
                @NonNull String payLaterNudgeType) {
            this.payLaterNudgeType = payLaterNudgeType;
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

        public Builder setVendorItemId(
                @NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
