/*
 * Builds the impression log payload for the restock notification on the sdp page. It mirrors the
 * restock click payload field for field, including an event name supplied by the caller, but sets
 * category and type to "impression". A caller chains the Builder setters and calls build, which
 * copies the values into a new instance. getMandatory writes fixed and caller-supplied values into
 * one map that is refilled and returned on each call, and getExtra returns the entries copied at
 * build time.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpRestockNotificationImpression implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * Comes from setEventName. With no call it stays null and is logged as a null value, not
     * dropped.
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
        // Category and type are both "impression" here, while the restock click payload uses
        // "event" and "click" with the same fields.
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        // Taken from the instance, so the same class serves several impression names. The value is
        // read on each call, but nothing after construction changes it.
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    private SdpRestockNotificationImpression(Builder builder) {
        eventName = builder.eventName;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        // Entries are copied, not the map reference, so this event owns its extras map.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String eventName;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpRestockNotificationImpression build() {
            return new SdpRestockNotificationImpression(this);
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
        return "184";
    }

    @Override
    public String getVersion() {
        return "2";
    }
}
