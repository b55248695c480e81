/*
 * Builds a click-event log record on the page for the credit card instant discount, carrying
 * product ids, the visit key and the clicked area through its Builder into the map returned by
 * getMandatory.
 */
package com.telvilia.mobile.domain.sdp.schema;

import android.support.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCcidClick implements SchemaModel {

    /**
     * Reused map: getMandatory overwrites its keys on each call and returns this same instance.
     */
    private final Map<String,Object> mandatoryParams = new HashMap<>();
    /**
     * Copied once from the builder's extras when the event is constructed; the builder can change
     * later without affecting it.
     */
    private final Map<String,Object> extraParams = new HashMap<>();

    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;
    private String clickArea;

    private SdpCcidClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.clickArea = builder.clickArea;

        extraParams.putAll(builder.extras);
    }

    public static  Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain","sdp");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","sdp");
        // SdpCcidImpression uses the same event name; the click category and type, the schema id
        // and the extra clickArea field are what set this record apart.
        mandatoryParams.put("eventName","credit_card_instant_discount");

        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        // Stored as given, null when the builder never set it.
        mandatoryParams.put("clickArea", this.clickArea);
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
        return "839";
    }

    @NonNull
    @Override
    public String getVersion() {
        // Fixed schema version string for this event.
        return "1";
    }



    /**
     * Every setter returns the builder for chaining, and anything left unset stays null. build can
     * run repeatedly, each time making a new event.
     */
    public final static class Builder {

        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String clickArea;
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
        public Builder setClickArea(String clickArea) {
            this.clickArea = clickArea;
            return this;
        }

        public SdpCcidClick build() {
            return new SdpCcidClick(this);
        }
    }
}
