/*
 * Describes an impression on the page named "sdp" with the event name "imp_sdp_save_to_cart".
 * Three product identifiers are annotated non-null and the visit key is optional. The annotations
 * only guide tooling: the constructor copies whatever the builder holds, so callers must set
 * productId, itemId and vendorItemId themselves. getMandatory() merges fixed keys with these
 * fields into one reused map, and getExtra() returns the extras copied at build().
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ImpSdpSaveToCart implements SchemaModel {
    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    /**
     * The only optional field; a null value is still written under "sdpVisitKey" rather than the
     * key being omitted.
     */
    @Nullable
    private String sdpVisitKey;

    /**
     * Holds nine keys after getMandatory(): five fixed literals plus four field values,
     * overwritten in place on every call.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "imp_sdp_save_to_cart");
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        return mandatoryParams;
    }

    private ImpSdpSaveToCart(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        // The extras map is copied rather than shared, so edits to the builder after build() leave
        // this instance unchanged.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // Constant id string; every instance returns the same value, as it does for the version
        // below.
        return "2911";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Setters store values without checks and return this for chaining; the order of calls does
     * not matter because build() reads all fields at once.
     */
    public static final class Builder {
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private String sdpVisitKey;

        private Map<String, Object> extraParams = new HashMap<>();

        public ImpSdpSaveToCart build() {
            return new ImpSdpSaveToCart(this);
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }
    }

}
