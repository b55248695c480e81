/*
 * Describes a click on the brand name or logo on the page named "sdp" as log maps. The Builder
 * collects three product identifiers, an optional visit key, the brand name and a Boolean logo
 * flag; build() copies them into a new instance. getMandatory() writes these six values beside
 * five fixed keys into a reused map. The impression record that follows carries the same fields
 * under a different event name and id.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpAtfBrandNameClick implements SchemaModel {
    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    @Nullable
    private String sdpVisitKey;

    /**
     * Written under "brandName" as given; an empty string is not distinguished from any other
     * value.
     */
    @NonNull
    private String brandName;

    /**
     * Set through setBrandLogo, not a setter named after the field, and written under the key
     * "isBrandLogo"; for example, setBrandLogo(false) puts Boolean.FALSE there.
     */
    @NonNull
    private Boolean isBrandLogo;

    /**
     * Eleven keys after getMandatory(), overwritten in place on each call; the same map object is
     * returned every time.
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
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        // The click's event name is the impression's name with a "click_" prefix; the remaining
        // literals match the other "sdp" click records.
        mandatoryParams.put("eventName", "click_sdp_brand_shop_name");
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        mandatoryParams.put("brandName", this.brandName);
        mandatoryParams.put("isBrandLogo", this.isBrandLogo);
        return mandatoryParams;
    }

    private SdpAtfBrandNameClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.brandName = builder.brandName;
        this.isBrandLogo = builder.isBrandLogo;
        // Copies the builder's extras so the instance owns its map; later changes to the builder
        // do not affect it.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // A fixed id string that differs from the matching impression record's id; the version
        // below is also a constant.
        return "1398";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private String sdpVisitKey;

        private String brandName;

        private Boolean isBrandLogo;

        private Map<String, Object> extraParams = new HashMap<>();

        public SdpAtfBrandNameClick build() {
            return new SdpAtfBrandNameClick(this);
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

        public Builder setBrandName(@NonNull String brandName) {
            this.brandName = brandName;
            return this;
        }

        /**
         * Stores the flag unchanged; if never called, the built instance logs null for
         * "isBrandLogo" despite the annotation.
         */
        public Builder setBrandLogo(@NonNull Boolean isBrandLogo) {
            this.isBrandLogo = isBrandLogo;
            return this;
        }
    }

}
