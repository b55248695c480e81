/*
 * Describes a radio-button click on the page named "sdp" and exposes it as mandatory and extra log
 * maps. Values flow one way: Builder setters, then build(), then the private constructor copies
 * every field, then getMandatory() writes them beside the fixed event keys. All seven data fields
 * are optional, so any unset one is written as a null value. The extras map starts as a copy of
 * the builder's map and is returned live by getExtra().
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HandleBarRadioButtonClick implements SchemaModel {
    @Nullable
    private Long vendorItemId;

    @Nullable
    private Long productId;

    @Nullable
    private Long itemId;

    @Nullable
    private String sdpVisitKey;

    /**
     * Free-form string with no validation here; whatever the caller passes is written under the
     * "handleBarType" key.
     */
    @Nullable
    private String handleBarType;

    /**
     * Boxed Long, so "not chosen" can be sent as null; for example, with setSelectedIndex(2L) the
     * map holds 2L under "selectedIndex", and with no call it holds null.
     */
    @Nullable
    private Long selectedIndex;

    @Nullable
    private String payType;

    /**
     * Reused on every getMandatory() call; the twelve keys are overwritten in place, so the result
     * is the same map object each time.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        // Click records use category "event" and type "click", unlike the impression pair written
        // by the list record.
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "handle_bar_radio_button_click");
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        // These three click-specific keys follow the four shared identifiers; because HashMap
        // keeps no order, their position here has no effect on iteration.
        mandatoryParams.put("handleBarType", this.handleBarType);
        mandatoryParams.put("selectedIndex", this.selectedIndex);
        mandatoryParams.put("payType", this.payType);
        return mandatoryParams;
    }

    private HandleBarRadioButtonClick(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.handleBarType = builder.handleBarType;
        this.selectedIndex = builder.selectedIndex;
        this.payType = builder.payType;
        // Copies the builder's extras at construction time, so the builder can be reused for
        // another click without sharing this map.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1384";
    }

    @Override
    public String getVersion() {
        // Returned as a plain string paired with the id above; both are constants and do not
        // depend on any field.
        return "4";
    }

    /**
     * Each setter stores its argument unchanged and returns the same builder, so an unset field is
     * simply left null when build() runs.
     */
    public static final class Builder {
        private Long vendorItemId;

        private Long productId;

        private Long itemId;

        private String sdpVisitKey;

        private String handleBarType;

        private Long selectedIndex;

        private String payType;

        private Map<String, Object> extraParams = new HashMap<>();

        public HandleBarRadioButtonClick build() {
            return new HandleBarRadioButtonClick(this);
        }

        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setProductId(@Nullable Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setHandleBarType(@Nullable String handleBarType) {
            this.handleBarType = handleBarType;
            return this;
        }

        public Builder setSelectedIndex(@Nullable Long selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public Builder setPayType(@Nullable String payType) {
            this.payType = payType;
            return this;
        }
    }

}
