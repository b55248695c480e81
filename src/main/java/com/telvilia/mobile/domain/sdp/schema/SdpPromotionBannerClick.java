/*
 * Builds the log payload for one click on the promotion banner of the sdp page. A caller gets a
 * Builder from newBuilder, sets the product, item and vendor item ids and an optional visit key,
 * then calls build, which copies those values into a new instance. The logger reads getMandatory
 * for the fixed routing strings plus the ids, and getExtra for entries copied from the builder.
 * getId and getVersion return constants that do not depend on any field.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpPromotionBannerClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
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
        // Returns the instance's own map rather than a copy, so entries a caller adds stay visible
        // to later reads.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The same map is refilled on every call, so repeated calls return one instance with the
        // same entries overwritten. build runs no checks, so a field whose setter was skipped goes
        // in as a null value, which HashMap accepts.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_promotion_banner");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    private SdpPromotionBannerClick(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        // Shallow copy: the entries are copied into this event's own map, but the value objects
        // are shared with the builder.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpPromotionBannerClick build() {
            return new SdpPromotionBannerClick(this);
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
        return "2478";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
