/*
 * Builds the click log payload for the restock notification control on the sdp page. Unlike the
 * payloads with a fixed event name, this one takes eventName from the caller through the Builder,
 * so one class can log several differently named clicks with the same id fields. build copies the
 * builder's values into a new instance. getMandatory then writes the fixed domain, category, type
 * and page strings with the caller's values into a reused map, and getVersion reports "2".
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpRestockNotificationClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * Supplied by the caller. If setEventName is skipped, the map gets a null event name, because
     * build does not check it.
     */
    @NonNull
    private String eventName;
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;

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
        // The one routing value taken from state rather than a literal, so two instances of this
        // class can log under different event names.
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    private SdpRestockNotificationClick(Builder builder) {
        // Order of these assignments does not matter: each reads one builder field and writes one
        // matching field.
        eventName = builder.eventName;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String eventName;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpRestockNotificationClick build() {
            return new SdpRestockNotificationClick(this);
        }

        public Builder setEventName(@NonNull String eventName) {
            this.eventName = eventName;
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

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    @Override
    public String getId() {
        return "185";
    }

    @Override
    public String getVersion() {
        // Reports "2", unlike the "1" of most payloads in this package; it is a constant, not a
        // value computed from the fields.
        return "2";
    }
}
