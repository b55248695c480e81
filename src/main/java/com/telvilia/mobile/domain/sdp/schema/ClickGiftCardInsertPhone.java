/*
 * Builds a click-event log record for the gift card phone-insert action, collecting ids and a
 * visit key through its Builder and merging them with fixed domain, page and event-name fields in
 * getMandatory.
 */
package com.telvilia.mobile.domain.sdp.schema;

import android.support.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ClickGiftCardInsertPhone implements SchemaModel {

    /**
     * The same map is refilled and returned on every getMandatory call, so every caller holds one
     * shared instance.
     */
    private final Map<String,Object> mandatoryParams = new HashMap<>();
    /**
     * Copied once from the builder's extras in the constructor; later changes to the builder don't
     * reach this event.
     */
    private final Map<String,Object> extraParams = new HashMap<>();

    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;

    private ClickGiftCardInsertPhone(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;

        extraParams.putAll(builder.extras);
    }

    public static  Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Map<String, Object> getMandatory() {
        // Fixed fields go in first, then the per-event values; any field left unset on the builder
        // is stored as a null value, which HashMap accepts.
        mandatoryParams.put("domain","sdp");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","sdp");
        mandatoryParams.put("eventName","click_gift_card_insert_phone");

        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        return mandatoryParams;
    }

    @NonNull
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @NonNull
    @Override
    public String getId() {
        // Fixed schema identifier for this event.
        return "2321";
    }

    @NonNull
    @Override
    public String getVersion() {
        // Fixed schema version string for this event.
        return "1";
    }



    /**
     * Each setter returns the builder for chaining, and unset fields stay null. build can run more
     * than once, each call making a new event from the current values.
     */
    public final static class Builder {

        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extras = new HashMap<>();

        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }
        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }
        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
        public Builder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public ClickGiftCardInsertPhone build() {
            return new ClickGiftCardInsertPhone(this);
        }
    }
}
