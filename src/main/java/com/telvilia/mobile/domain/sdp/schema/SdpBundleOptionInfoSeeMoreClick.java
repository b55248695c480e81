/*
 * Describes one click log record through the SchemaModel contract for a page other than the plain
 * "sdp" page. It carries four identifiers and an optional bundle option type. A Builder collects
 * these, build() copies them through the private constructor, and getMandatory() combines them
 * with five constant strings into one map held by the instance. Its schema version is "3", higher
 * than that of the neighbouring records.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBundleOptionInfoSeeMoreClick implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @NonNull private Long productId;
    @NonNull private Long itemId;
    @NonNull private Long vendorItemId;
    @NonNull private String sdpVisitKey;
    /**
     * Optional; no setter call means null under "bundleOptionType".
     */
    @Nullable private String bundleOptionType;

    /**
     * Only copies values. A required id that was never set is stored as null.
     */
    private SdpBundleOptionInfoSeeMoreClick(final Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        bundleOptionType = builder.bundleOptionType;

        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "3381";
    }

    @Override
    public String getVersion() {
        return "3";
    }

    /**
     * Ten keys are refreshed on every call in the same map. For example, ids 11, 12, 13, visit key
     * "s" and type "t" give the five constants plus those five values.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        // Unlike most records here, the page name is not "sdp", so filters that match on pageName
        // will group this record separately.
        mandatoryFields.put("pageName", "sdp_bundle_option_info_page");
        mandatoryFields.put("eventName", "sdp_bundle_option_info_see_more_click");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("bundleOptionType", bundleOptionType);

        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        // The caller receives the instance's own map, so any change made through it persists.
        return extraFields;
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String bundleOptionType;

        private Map<String, Object> extraFields = new HashMap<>();

        public SdpBundleOptionInfoSeeMoreClick build() {
            return new SdpBundleOptionInfoSeeMoreClick(this);
        }

        /**
         * Null is accepted and clears any type set earlier on this builder.
         */
        public Builder setBundleOptionType(@Nullable final String bundleOptionType) {
            this.bundleOptionType = bundleOptionType;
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

        public Builder setSdpVisitKey(@NonNull final String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@NonNull final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
