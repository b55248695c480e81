/*
 * Builds an impression log for a banner on the sdp page from three ids, an optional visit key and
 * two promotion-id strings, gathered through a chained Builder and finished with build.
 * getMandatory fills one instance-owned map with fixed domain, category, type, page and event
 * values plus the six data values, and returns that same map each time. Its event name matches the
 * banner click schema, and its "impression"/"impression" category and type pair tells the two
 * apart. The builder has no way to add extras, so getExtra stays empty.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpVfpBannerImpression implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;
    /**
     * Both promotion-id fields are plain strings stored exactly as the caller passes them. No list
     * is joined or split here, so the caller decides their format.
     */
    @NonNull
    private String promotionIds;
    @NonNull
    private String displayedPromotionIds;

    /**
     * Reused across getMandatory calls, so a caller holding an earlier result sees later writes to
     * it.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }
	
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "vfp_banner");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        // sdpVisitKey is @Nullable here, so a null value under this key is a valid record, not a
        // missing setter.
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("promotionIds", promotionIds);
        // Eleven entries in total: five constants and six builder values. Repeated calls overwrite
        // these keys and add no new ones.
        mandatoryFields.put("displayedPromotionIds", displayedPromotionIds);
        return mandatoryFields;
    }

    /**
     * Private constructor reached only through Builder.build. It copies each field and the
     * builder's extra entries into this record's own map.
     */
    private SdpVfpBannerImpression(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        promotionIds = builder.promotionIds;
        displayedPromotionIds = builder.displayedPromotionIds;
        extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "190";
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
        private String promotionIds;
        private String displayedPromotionIds;
        private Map<String, Object> extraFields = new HashMap<>();

        public SdpVfpBannerImpression build() {
            return new SdpVfpBannerImpression(this);
        }

        /**
         * Each setter stores its argument and returns this, so calls can be chained in any order
         * before build. Calling the same setter twice keeps the last value.
         */
        public Builder setDisplayedPromotionIds(@NonNull final String displayedPromotionIds) {
            this.displayedPromotionIds = displayedPromotionIds;
            return this;
        }

        public Builder setItemId(@NonNull final Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull final Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setPromotionIds(@NonNull final String promotionIds) {
            this.promotionIds = promotionIds;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable final String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@NonNull final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
