/*
 * Builds an impression log record on the page for the credit card instant discount, taking product
 * ids and the visit key from its Builder and combining them with fixed fields in getMandatory.
 */
package com.telvilia.mobile.domain.sdp.schema;

import android.support.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCcidImpression implements SchemaModel {

    /**
     * The same map is refilled and returned on each getMandatory call, so callers share it.
     */
    private final Map<String,Object> mandatoryParams = new HashMap<>();
    /**
     * Copied once from the builder's extras in the constructor; later builder edits don't show up
     * here.
     */
    private final Map<String,Object> extraParams = new HashMap<>();

    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;

    private SdpCcidImpression(Builder builder) {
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
        mandatoryParams.put("domain","sdp");
        mandatoryParams.put("logCategory","impression");
        mandatoryParams.put("logType","impression");
        mandatoryParams.put("pageName","sdp");
        // Shares this event name with SdpCcidClick; the impression category and type and the
        // schema id tell the two apart, and this record has no clickArea.
        mandatoryParams.put("eventName","credit_card_instant_discount");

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
        return "838";
    }

    @NonNull
    @Override
    public String getVersion() {
        // Fixed schema version string for this event.
        return "1";
    }



    /**
     * Setters chain by returning the builder; unset fields stay null. Each build call gives a new
     * event from the current values.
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

        public SdpCcidImpression build() {
            return new SdpCcidImpression(this);
        }
    }
}
