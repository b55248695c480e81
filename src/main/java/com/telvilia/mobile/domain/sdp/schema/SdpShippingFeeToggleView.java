/*
 * Builds the impression log payload for the shipping fee toggle on the sdp page. It carries the
 * same fields as the toggle click payload, namely the ids, the collapsed flag and the delivery
 * type, but sets category and type to "impression" and reports version "5". The Builder gathers
 * the values, and build copies them into a new instance. Each getMandatory call rewrites one map
 * with the fixed strings and these values, and getExtra returns entries copied from the builder.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpShippingFeeToggleView implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    /**
     * Carries the toggle state for this impression; an unset Boolean goes into the map as null.
     */
    @NonNull
    private Boolean isCollapsed;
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
        // The category and type, not the event name, separate this from the toggle click payload,
        // which uses the same "shipping_fee_toggle" name.
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "shipping_fee_toggle");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("isCollapsed", isCollapsed);
        // No visit key is written here, unlike most other sdp payloads.
        mandatoryParams.put("deliveryType", deliveryType);
        return mandatoryParams;
    }

    private SdpShippingFeeToggleView(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        isCollapsed = builder.isCollapsed;
        deliveryType = builder.deliveryType;
        // Entries are copied, not the map reference, so the builder and the event never share one
        // map.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private Boolean isCollapsed;
        private String deliveryType;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpShippingFeeToggleView build() {
            return new SdpShippingFeeToggleView(this);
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
        return "14";
    }

    @Override
    public String getVersion() {
        // Reports "5" while the matching click payload reports "4", so the two versions are
        // independent constants.
        return "5";
    }
}
