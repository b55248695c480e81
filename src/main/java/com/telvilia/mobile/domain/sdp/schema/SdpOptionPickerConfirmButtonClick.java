/*
 * Logs a click on the confirm button of the option picker on the sdp page. The Builder takes three
 * ids and an optional type string, and build() copies them into the model. getMandatory() then
 * writes five constant entries and these four values into the instance's map, nine keys in all.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpOptionPickerConfirmButtonClick implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String type;

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Same object on each getMandatory() call; the nine keys are overwritten each time, and other
     * keys a caller adds stay.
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
        // pageName is "sdp" here, while SdpOptionPageConfirmButtonClick uses "sdp_option_page";
        // the two confirm clicks also differ in eventName.
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "sdp_option_picker_confirm_button_click");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        // type is nullable, so when setType was never called the key is present with a null value.
        mandatoryFields.put("type", type);
        return mandatoryFields;
    }

    private SdpOptionPickerConfirmButtonClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.type = builder.type;
        // Extras are copied with putAll at construction, so the builder can be reused without
        // changing this instance.
        extraFields.putAll(builder.extraFields);

    }

    @Override
    public String getId() {
        return "3762";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String type;
        private Map<String, Object> extraFields;

        public Builder() {
            this.extraFields = new HashMap<>();
        }

        public SdpOptionPickerConfirmButtonClick build() {
            return new SdpOptionPickerConfirmButtonClick(this);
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
