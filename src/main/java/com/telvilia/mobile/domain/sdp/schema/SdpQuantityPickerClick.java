/*
 * Builds the click log payload for the quantity picker on the sdp page, sent under the event name
 * "option". Besides the product, item and vendor item ids and the visit key, it carries an
 * optional style string. A Builder collects the values, and build copies them into a new instance.
 * getMandatory combines those values with fixed domain, category, type and page strings. getExtra
 * returns entries copied from the builder, and getId and getVersion return constants.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpQuantityPickerClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;
    /**
     * Optional; when unset it still appears under "style" in the mandatory map with a null value.
     */
    @Nullable
    private String style;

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
        // The event name is "option", not a name derived from the class, so anything that filters
        // on eventName must match this literal.
        mandatoryParams.put("eventName", "option");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        // Only this payload in the group adds "style", after the four shared fields; callers that
        // never call setStyle send a null value.
        mandatoryParams.put("style", style);
        return mandatoryParams;
    }

    private SdpQuantityPickerClick(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        style = builder.style;
        // Copies the builder's extras at this moment, so the event and the builder do not share
        // one map afterwards.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String style;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpQuantityPickerClick build() {
            return new SdpQuantityPickerClick(this);
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setStyle(@Nullable String style) {
            this.style = style;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    @Override
    public String getId() {
        return "710";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
