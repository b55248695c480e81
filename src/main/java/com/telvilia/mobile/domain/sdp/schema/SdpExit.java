/*
 * Models the sdp_exit event for one product page visit: five required values set through the
 * Builder are copied by a private constructor, and getMandatory combines them with five literal
 * keys into a 10-entry map. getExtra returns the instance's own map, filled from the builder's
 * extras at construction.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Event log for sdp_exit
 *
 */
public final class SdpExit implements SchemaModel {

    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    /**
     * A Boolean object, so if setBtfLoaded is not called the "btfLoaded" entry is null, not false.
     */
    @NonNull
    private Boolean btfLoaded;
    @NonNull
    private String sdpVisitKey;

    /**
     * Constant id and version, the same for every instance.
     */
    @Override
    @NonNull
    public String getId() {
        return "1559";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }

    public final static class Builder {
        @NonNull
        private Long productId;
        @NonNull
        private Long itemId;
        @NonNull
        private Long vendorItemId;
        @NonNull
        private Boolean btfLoaded;
        @NonNull
        private String sdpVisitKey;

        @NonNull
        private Map<String, Object> extraParams;

        public Builder() {
            extraParams = new HashMap<>();
        }

        @NonNull
        public SdpExit build() {
            return new SdpExit(this);
        }

        @NonNull
        public Builder setBtfLoaded(@NonNull Boolean btfLoaded) {
            this.btfLoaded = btfLoaded;
            return this;
        }

        @NonNull
        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        @NonNull
        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        @NonNull
        public Builder setSdpVisitKey(@NonNull String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        @NonNull
        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    private final Map<String, Object> extraParams;
    @NonNull
    private final Map<String, Object> mandatoryParams;

    {
        mandatoryParams = new HashMap<>();
        extraParams = new HashMap<>();
    }

    @NonNull
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @NonNull
    @Override
    public Map<String, Object> getMandatory() {
        // Logged as an event click with eventName "sdp_exit"; the literals are rewritten on each
        // call along with the five field values, so repeated calls yield identical entries.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_exit");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("btfLoaded", btfLoaded);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);

        return mandatoryParams;
    }

    /**
     * Copies each builder field as it stands, so each of the five setters must be called before
     * build for its key to hold a value.
     */
    private SdpExit(@NonNull Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        btfLoaded = builder.btfLoaded;
        sdpVisitKey = builder.sdpVisitKey;

        extraParams.putAll(builder.extraParams);
    }

}
