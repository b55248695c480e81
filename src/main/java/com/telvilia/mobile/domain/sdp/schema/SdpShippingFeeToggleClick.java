/*
 * Builds the log payload for a click on the shipping fee toggle on the sdp page. It records the
 * three ids, whether the toggle is collapsed and a delivery type string, and unlike the other sdp
 * payloads it has no visit key. Values are set on the Builder and copied into a new instance by
 * build. getMandatory fills one reused map with fixed routing strings and these values, getExtra
 * returns entries copied from the builder, and getVersion reports "4".
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpShippingFeeToggleClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    /**
     * Boxed, so an unset flag reaches the map as null rather than false.
     */
    @NonNull
    private Boolean isCollapsed;
    /**
     * Passed through verbatim; nothing here restricts it to a fixed set of values.
     */
    @NonNull
    private String deliveryType;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        // The fixed event name is shared with the toggle view payload, so downstream code tells
        // the two apart by category and type.
        mandatoryParams.put("eventName", "shipping_fee_toggle");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        // isCollapsed and deliveryType take the place of the visit key used by most sdp payloads.
        mandatoryParams.put("isCollapsed", isCollapsed);
        mandatoryParams.put("deliveryType", deliveryType);
        return mandatoryParams;
    }

    private SdpShippingFeeToggleClick(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        isCollapsed = builder.isCollapsed;
        deliveryType = builder.deliveryType;
        // Copies the builder's current extras into this event's own map.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private Boolean isCollapsed;
        private String deliveryType;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpShippingFeeToggleClick build() {
            return new SdpShippingFeeToggleClick(this);
        }

        public Builder setDeliveryType(@NonNull String deliveryType) {
            this.deliveryType = deliveryType;
            return this;
        }

        public Builder setIsCollapsed(@NonNull Boolean isCollapsed) {
            this.isCollapsed = isCollapsed;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    @Override
    public String getId() {
        return "15";
    }

    @Override
    public String getVersion() {
        return "4";
    }
}
