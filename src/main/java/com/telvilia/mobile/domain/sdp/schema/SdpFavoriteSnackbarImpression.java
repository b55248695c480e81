/*
 * Models an impression of the favorite snackbar on the sdp page. Every field is nullable, so a
 * Builder with nothing set still builds, and getMandatory then returns five literal entries
 * (domain "sdp", logCategory and logType "impression", pageName "sdp", eventName
 * "impression_sdp_favorite_snackbar") and six null ones for productId, itemId, vendorItemId,
 * brandName, sdpVisitKey and action.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Event log for impression sdp favorite snackbar
 *
 */
public final class SdpFavoriteSnackbarImpression implements SchemaModel {

    @Nullable
    private Long productId;
    @Nullable
    private Long itemId;
    @Nullable
    private Long vendorItemId;
    @Nullable
    private String brandName;
    @Nullable
    private String sdpVisitKey;
    /**
     * Free-form string written under "action"; the code places no limit on its values.
     */
    @Nullable
    private String action;

    /**
     * Constant id and version for every instance.
     */
    @Override
    @NonNull
    public String getId() {
        return "4424";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }

    public final static class Builder {
        @Nullable
        private Long productId;
        @Nullable
        private Long itemId;
        @Nullable
        private Long vendorItemId;
        @Nullable
        private String brandName;
        @Nullable
        private String sdpVisitKey;
        @Nullable
        private String action;

        @NonNull
        private Map<String, Object> extraParams;

        public Builder() {
            extraParams = new HashMap<>();
        }

        /**
         * Nothing is required, so build succeeds in any state and takes the builder's current
         * values.
         */
        @NonNull
        public SdpFavoriteSnackbarImpression build() {
            return new SdpFavoriteSnackbarImpression(this);
        }

        @NonNull
        public Builder setAction(@Nullable String action) {
            this.action = action;
            return this;
        }

        @NonNull
        public Builder setBrandName(@Nullable String brandName) {
            this.brandName = brandName;
            return this;
        }

        @NonNull
        public Builder setItemId(@Nullable Long itemId) {
            this.itemId = itemId;
            return this;
        }

        @NonNull
        public Builder setProductId(@Nullable Long productId) {
            this.productId = productId;
            return this;
        }

        @NonNull
        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        @NonNull
        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    private final Map<String, Object> extraParams;
    @NonNull
    private final Map<String, Object> mandatoryParams;

    {
        mandatoryParams = new HashMap<>();
        extraParams = new HashMap<>();
    }

    @NonNull
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @NonNull
    @Override
    public Map<String, Object> getMandatory() {
        // The five literals and six field values are rewritten into the same map on each call,
        // giving 11 entries whatever was set.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "impression_sdp_favorite_snackbar");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("brandName", brandName);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("action", action);

        return mandatoryParams;
    }

    /**
     * Copies the six fields and fills this instance's own extras map from the builder's, so the
     * builder and the instance share no map afterwards.
     */
    private SdpFavoriteSnackbarImpression(@NonNull Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        brandName = builder.brandName;
        sdpVisitKey = builder.sdpVisitKey;
        action = builder.action;

        extraParams.putAll(builder.extraParams);
    }

}
