/*
 * Builds the log payload recording that the promotion banner on the sdp page was shown. It shares
 * its event name and fields with the banner click payload, but sets both category and type to
 * "impression", which keeps the two apart downstream. Values flow from newBuilder through the
 * setters into build, which copies them into a new instance. getMandatory then merges those values
 * with the fixed strings into one reused map, and getExtra exposes the entries copied at
 * construction.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpPromotionBannerImpression implements SchemaModel {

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
        // The live map is handed out, so caller edits persist on this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Rewrites every key on each call into the same map instance. An unset id or visit key is
        // stored as a null value rather than omitted, so the key is always present.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_promotion_banner");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    private SdpPromotionBannerImpression(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        // Only the builder's entries at build time are copied; the builder's map and this one are
        // separate afterwards, though their values are shared.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpPromotionBannerImpression build() {
            return new SdpPromotionBannerImpression(this);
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
        return "2508";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
