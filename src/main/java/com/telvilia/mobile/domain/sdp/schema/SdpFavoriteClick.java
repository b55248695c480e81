/*
 * Models a favorite click on the sdp page where the caller supplies eventName through the Builder
 * instead of the class fixing it. build passes the builder to a private constructor that copies
 * ten fields and the extras, and getMandatory writes four literals plus those ten values into a
 * 14-entry map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Event log for sdp favorite click.
 *
 */
public final class SdpFavoriteClick implements SchemaModel {

    /**
     * The only source of the "eventName" entry; if setEventName is not called that entry is null,
     * since getMandatory has no fallback.
     */
    @NonNull
    private String eventName;
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    /**
     * A Boolean object, so an unset value appears in the map as null, not false.
     */
    @NonNull
    private Boolean invalid;

    @Nullable
    private String sdpVisitKey;
    @Nullable
    private String searchId;
    /**
     * Logged under "searchKeyword", whereas SdpDirectPurchase logs its search text under "q".
     */
    @Nullable
    private String searchKeyword;
    @Nullable
    private Long rank;
    @Nullable
    private Boolean isPreOrder;

    /**
     * Constant id and version for every instance, whatever eventName is set.
     */
    @Override
    @NonNull
    public String getId() {
        return "170";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "4";
    }

    public final static class Builder {
        @NonNull
        private String eventName;
        @NonNull
        private Long productId;
        @NonNull
        private Long itemId;
        @NonNull
        private Long vendorItemId;
        @NonNull
        private Boolean invalid;

        @Nullable
        private String sdpVisitKey;
        @Nullable
        private String searchId;
        @Nullable
        private String searchKeyword;
        @Nullable
        private Long rank;
        @Nullable
        private Boolean isPreOrder;

        @NonNull
        private Map<String, Object> extraParams;

        public Builder() {
            extraParams = new HashMap<>();
        }

        /**
         * Each call makes a fresh instance from the current builder values.
         */
        @NonNull
        public SdpFavoriteClick build() {
            return new SdpFavoriteClick(this);
        }

        @NonNull
        public Builder setEventName(@NonNull String eventName) {
            this.eventName = eventName;
            return this;
        }

        @NonNull
        public Builder setInvalid(@NonNull Boolean invalid) {
            this.invalid = invalid;
            return this;
        }

        @NonNull
        public Builder setIsPreOrder(@Nullable Boolean isPreOrder) {
            this.isPreOrder = isPreOrder;
            return this;
        }

        @NonNull
        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        @NonNull
        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        @NonNull
        public Builder setRank(@Nullable Long rank) {
            this.rank = rank;
            return this;
        }

        @NonNull
        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        @NonNull
        public Builder setSearchId(@Nullable String searchId) {
            this.searchId = searchId;
            return this;
        }

        @NonNull
        public Builder setSearchKeyword(@Nullable String searchKeyword) {
            this.searchKeyword = searchKeyword;
            return this;
        }

        @NonNull
        public Builder setVendorItemId(@NonNull Long vendorItemId) {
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
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        // Written from the field like the other values, so two instances with different eventName
        // values still share the same id and version.
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        // The nullable fields from sdpVisitKey to isPreOrder are still put when null, so the key
        // set is always the same 14 keys.
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("invalid", invalid);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("searchKeyword", searchKeyword);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("isPreOrder", isPreOrder);

        return mandatoryParams;
    }

    /**
     * Copies each builder value as it is, including any non-null field the caller left unset.
     */
    private SdpFavoriteClick(@NonNull Builder builder) {
        eventName = builder.eventName;
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        invalid = builder.invalid;
        searchId = builder.searchId;
        searchKeyword = builder.searchKeyword;
        rank = builder.rank;
        isPreOrder = builder.isPreOrder;

        extraParams.putAll(builder.extraParams);
    }

}
