/*
 * Builds the sdp click record whose event name is sdp_move_cart_click. Callers fill a Builder with
 * product and item ids, plus an optional vendor item id and visit key, then call build() to copy
 * them into the model. Callers of the SchemaModel methods then read getMandatory() and getExtra().
 * getMandatory() writes six constant entries and the four supplied values into a map held by the
 * instance, so it returns the same map object on every call after build().
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpMoveCartClick implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @Nullable
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Created once per instance and refilled by each getMandatory() call. Callers therefore share
     * one map: an entry they add under another key stays, while the ten keys written here are
     * overwritten on the next call.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();

    private final Map<String, Object> extraFields = new HashMap<>();


    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "sdp_move_cart_click");
        mandatoryFields.put("category", "/detail");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        // Nullable values are still put, so an unset vendorItemId or sdpVisitKey appears as a key
        // with a null value rather than being absent; HashMap accepts null values.
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        return mandatoryFields;
    }

    /**
     * Values are read from the builder once, here, so setter calls on the builder after build() do
     * not change this instance. putAll copies the extras entries, which start empty.
     */
    private SdpMoveCartClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        extraFields.putAll(builder.extraFields);

    }

    @Override
    public String getId() {
        // A constant string shared by every instance, whatever values were set; getVersion() is
        // fixed the same way.
        return "1754";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraFields;

        public Builder() {
            this.extraFields = new HashMap<>();
        }

        public SdpMoveCartClick build() {
            return new SdpMoveCartClick(this);
        }

        public Builder setItemId(
                @NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(
                @NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(
                @Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(
                @Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
