/*
 * Builds the click log payload for the arrow control tied to "sns" on the sdp page. Only the
 * product id is marked required; the item id, vendor item id and visit key may be null. A caller
 * fills the Builder and calls build, which copies the values into a new instance. getMandatory
 * writes fixed routing strings, with "sdp_sns_arrow_click" as the event name, plus these values
 * into one reused map, and getExtra returns entries copied from the builder.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpSnsArrowClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private Long productId;
    /**
     * Nullable here, unlike the other sdp payloads; a null value is still written under "itemId"
     * rather than omitted.
     */
    @Nullable
    private Long itemId;
    @Nullable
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
        // Unlike the other sdp event names, this literal already contains the word "click", so it
        // must be matched exactly.
        mandatoryParams.put("eventName", "sdp_sns_arrow_click");
        mandatoryParams.put("productId", productId);
        // Both optional ids are always written, so receivers see the keys with null values when
        // they are absent.
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    private SdpSnsArrowClick(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpSnsArrowClick build() {
            return new SdpSnsArrowClick(this);
        }

        public Builder setItemId(@Nullable Long itemId) {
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

        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    @Override
    public String getId() {
        return "1755";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
