/*
 * Builds a click-event log record for the gift card phone-book action, collecting ids and a visit
 * key through its Builder and merging them with fixed domain, page and event-name fields in
 * getMandatory.
 */
package com.telvilia.mobile.domain.sdp.schema;

import android.support.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ClickGiftCardPhoneBook implements SchemaModel {

    /**
     * Refilled and returned as the same object on every getMandatory call, so callers share it
     * rather than getting a fresh copy.
     */
    private final Map<String,Object> mandatoryParams = new HashMap<>();
    /**
     * Copied once from the builder's extras when the event is built; the builder can change
     * afterwards without affecting it.
     */
    private final Map<String,Object> extraParams = new HashMap<>();

    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;

    private ClickGiftCardPhoneBook(Builder builder) {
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
        // Constant fields are written before the per-event ids; a value never set on the builder
        // ends up as a null entry.
        mandatoryParams.put("domain","sdp");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","sdp");
        mandatoryParams.put("eventName","click_gift_card_phone_book");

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
        return "2320";
    }

    @NonNull
    @Override
    public String getVersion() {
        // Fixed schema version string for this event.
        return "1";
    }



    /**
     * Setters return the builder so calls can be chained; anything not set stays null. Each build
     * call yields a separate event from the values set so far.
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

        public ClickGiftCardPhoneBook build() {
            return new ClickGiftCardPhoneBook(this);
        }
    }
}
