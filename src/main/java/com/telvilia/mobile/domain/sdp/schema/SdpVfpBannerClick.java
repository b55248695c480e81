/*
 * Builds a click log for a banner on the sdp page, carrying three ids, an optional visit key, a
 * promotion id and an index. Builder setters collect the values and build hands the builder to the
 * private constructor, which copies them. getMandatory writes fixed classification values and the
 * six data values into one reused map and returns it. The event name matches the banner impression
 * schema, so only the category and type pairs ("event"/"click" here) separate the two records.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpVfpBannerClick implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    /**
     * Nullable, unlike the other data fields here, so a record built without a visit key is
     * expected and carries a null value under its key.
     */
    @Nullable
    private String sdpVisitKey;
    @NonNull
    private Long promotionId;
    @NonNull
    private Long index;

    /**
     * The single map returned by every getMandatory call. Refilling it keeps its size at eleven
     * entries no matter how often it is read.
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
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "sdp");
        // Shared with the impression schema's eventName, so consumers must also check logCategory
        // and logType to tell clicks from impressions.
        mandatoryFields.put("eventName", "vfp_banner");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        mandatoryFields.put("promotionId", promotionId);
        // index is a boxed Long passed through as set. The code does not check whether it starts
        // at zero or one.
        mandatoryFields.put("index", index);
        return mandatoryFields;
    }

    /**
     * Field-by-field copy, then putAll of the builder's extras. This builder never adds extras, so
     * the record's extra map stays empty.
     */
    private SdpVfpBannerClick(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        promotionId = builder.promotionId;
        index = builder.index;
        extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "191";
    }

    @Override
    public String getVersion() {
        // Version "2" pairs with id "191", and the two are reported together.
        return "2";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Long promotionId;
        private Long index;
        private Map<String, Object> extraFields = new HashMap<>();

        public SdpVfpBannerClick build() {
            return new SdpVfpBannerClick(this);
        }

        public Builder setIndex(@NonNull final Long index) {
            this.index = index;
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

        public Builder setPromotionId(@NonNull final Long promotionId) {
            this.promotionId = promotionId;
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
