/*
 * Holds the values for one bundle-option impression record. A builder collects product, item and
 * vendor-item ids, a visit key and three nullable bundle strings, and build() copies them into a
 * new instance. getMandatory then merges those values with five constant keys into one map for the
 * SchemaModel logger. getId and getVersion supply the fixed schema identifiers that go with that
 * map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpFirstPageBundleOptionOosImpression implements SchemaModel {
    /**
     * Reused across getMandatory calls rather than rebuilt. HashMap accepts null values, so each
     * nullable field appears as a key even when it was never set.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    // REQUIRED
    @NonNull
    private Long productId;
    // REQUIRED
    @NonNull
    private Long itemId;
    // REQUIRED
    @NonNull
    private Long vendorItemId;
    // REQUIRED
    @NonNull
    private String sdpVisitKey;
    // REQUIRED
    @NonNull
    private String style;
    // NULLABLE
    @Nullable
    private String bundleOptionType; // 번들옵션 타입
    // NULLABLE
    @Nullable
    private String bundleOptionVendorItemIds; // 번들 구성 상품의 VI ID 목록
    // NULLABLE
    @Nullable
    private String bundleMappingIds; // 각 옵션 VI ID에 매핑된 번들 상품의 VI ID 목록

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Only Mandatory fields
        mandatoryParams.put("domain", "sdp"); // 도메인 명칭
        mandatoryParams.put("logCategory", "impression"); // 기능 명칭 - impression
        mandatoryParams.put("logType", "impression"); // 이벤트 타입 - impression
        mandatoryParams.put("pageName", "sdp"); // 페이지 명칭
        mandatoryParams.put("eventName", "sdp_first_page_bundle_option_OOS_impression"); // 이벤트 명칭
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("style", style);
        // The three bundle fields are plain strings passed through unchanged, and any list format
        // inside them is up to the caller.
        mandatoryParams.put("bundleOptionType", bundleOptionType);
        mandatoryParams.put("bundleOptionVendorItemIds", bundleOptionVendorItemIds);
        mandatoryParams.put("bundleMappingIds", bundleMappingIds);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        // Schema id and version are constants fixed per class, independent of any field value.
        return "4920";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Takes a snapshot of the builder at the moment build() runs. Setter calls made on the same
     * builder afterwards do not reach this instance, and one builder can produce several
     * instances.
     */
    private SdpFirstPageBundleOptionOosImpression(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        style = builder.style;
        bundleOptionType = builder.bundleOptionType;
        bundleOptionVendorItemIds = builder.bundleOptionVendorItemIds;
        bundleMappingIds = builder.bundleMappingIds;

        // Put all extra parameters you declared
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Each setter stores its value and returns this for chaining. Calling a setter twice keeps the
     * last value, and nothing has to be set before build().
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String style;
        private String bundleOptionType;
        private String bundleOptionVendorItemIds;
        private String bundleMappingIds;
        /**
         * Its entries are copied with putAll, so the built instance gets its own map holding the
         * same value references.
         */
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpFirstPageBundleOptionOosImpression build() {
            return new SdpFirstPageBundleOptionOosImpression(this);
        }

        public Builder setBundleMappingIds(@Nullable String bundleMappingIds) {
            this.bundleMappingIds = bundleMappingIds;
            return this;
        }

        public Builder setBundleOptionType(@Nullable String bundleOptionType) {
            this.bundleOptionType = bundleOptionType;
            return this;
        }

        public Builder setBundleOptionVendorItemIds(@Nullable String bundleOptionVendorItemIds) {
            this.bundleOptionVendorItemIds = bundleOptionVendorItemIds;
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

        public Builder setSdpVisitKey(@NonNull String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
