/*
 * Describes one go-to-favorite click record for the SchemaModel logger, carrying three ids, a
 * brand name and a visit key, all nullable. The chained builder setters collect the values,
 * build() copies them into a new instance, and getMandatory emits them next to five constant keys.
 * getId and getVersion return the fixed schema identifiers for that map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpGoToFavoriteClick implements SchemaModel {
    /**
     * Shared by successive getMandatory calls; the same map object is returned each time.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    // NULLABLE
    @Nullable
    private Long productId;
    // NULLABLE
    @Nullable
    private Long itemId;
    // NULLABLE
    @Nullable
    private Long vendorItemId;
    // NULLABLE
    @Nullable
    private String brandName;
    // NULLABLE
    @Nullable
    private String sdpVisitKey;

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Rewrites the five constants and five field values on every call; unset fields become keys
     * with null values.
     */
    @Override
    public Map<String, Object> getMandatory() {
        // Only Mandatory fields
        mandatoryParams.put("domain", "sdp"); // 도메인 명칭
        mandatoryParams.put("logCategory", "event"); // 기능 명칭 - event
        mandatoryParams.put("logType", "click"); // 이벤트 타입 - click
        mandatoryParams.put("pageName", "sdp"); // 페이지 명칭
        mandatoryParams.put("eventName", "click_sdp_go_to_favorite"); // 이벤트 명칭
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        // brandName is copied as given, with no trimming or emptiness check in this class.
        mandatoryParams.put("brandName", brandName);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "4425";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Called only from build(), which passes the builder itself, so the record holds whatever the
     * builder held at that moment.
     */
    private SdpGoToFavoriteClick(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        brandName = builder.brandName;
        sdpVisitKey = builder.sdpVisitKey;

        // Put all extra parameters you declared
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Chainable setters where the last call wins. The builder has no way to add extras, so the
     * extras copied at build time are empty.
     */
    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String brandName;
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpGoToFavoriteClick build() {
            return new SdpGoToFavoriteClick(this);
        }

        public Builder setBrandName(@Nullable String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@Nullable Long productId) {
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
}
