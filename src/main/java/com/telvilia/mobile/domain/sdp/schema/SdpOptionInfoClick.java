/*
 * Represents a click on the option info control of the sdp page. Builder setters take the product,
 * item and vendor item ids and a scheme string, build() copies them into the model, and
 * getMandatory() merges them with five constant entries. This record carries no visit key, so the
 * mandatory map has nine keys.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpOptionInfoClick implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private String scheme;

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * The same map object is returned and refilled by each getMandatory() call, so callers share
     * it with the instance.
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
        mandatoryFields.put("eventName", "click_option_info");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        // scheme is passed through as the String given; nothing here parses or checks its content.
        mandatoryFields.put("scheme", scheme);
        return mandatoryFields;
    }

    private SdpOptionInfoClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.scheme = builder.scheme;
        // The builder's extras map starts empty and putAll copies its entries, so later changes to
        // the builder do not reach this instance.
        extraFields.putAll(builder.extraFields);

    }

    @Override
    public String getId() {
        return "3760";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String scheme;
        private Map<String, Object> extraFields;

        public Builder() {
            this.extraFields = new HashMap<>();
        }

        public SdpOptionInfoClick build() {
            return new SdpOptionInfoClick(this);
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

        public Builder setScheme(
                @NonNull String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder setVendorItemId(
                @NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
