/*
 * Logs a click on the confirm button of the separate option page. Only the three ids are supplied
 * through the Builder; build() copies them, and getMandatory() returns them with five constant
 * entries, eight keys in all. Both maps are created with the instance and reused on each call.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpOptionPageConfirmButtonClick implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Shared with callers: getMandatory() refills and returns this same object each time.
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
        // pageName is "sdp_option_page", not "sdp", which separates this record from
        // SdpOptionPickerConfirmButtonClick; SdpOptionPageView uses the same page name.
        mandatoryFields.put("pageName", "sdp_option_page");
        mandatoryFields.put("eventName", "click_option_page_confirm_button");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        return mandatoryFields;
    }

    private SdpOptionPageConfirmButtonClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        // Copies the builder's extras entries, which start empty, so later builder changes do not
        // propagate.
        extraFields.putAll(builder.extraFields);

    }

    @Override
    public String getId() {
        return "3763";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private Map<String, Object> extraFields;

        public Builder() {
            this.extraFields = new HashMap<>();
        }

        /**
         * No checks are made; an unset id arrives as null in the mandatory map.
         */
        public SdpOptionPageConfirmButtonClick build() {
            return new SdpOptionPageConfirmButtonClick(this);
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

        public Builder setVendorItemId(
                @NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
