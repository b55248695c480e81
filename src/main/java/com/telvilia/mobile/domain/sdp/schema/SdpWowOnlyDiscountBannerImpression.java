/*
 * Builds an impression log for a discount banner on the sdp page from three ids and a visit key,
 * set through a chained Builder and then build. getMandatory combines five fixed classification
 * values with the four data values in one map owned by the instance and returns that same map each
 * time. Extras are copied from the builder when the record is built, and because the builder has
 * no method to add extras, getExtra returns an empty map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpWowOnlyDiscountBannerImpression implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private String sdpVisitKey;

    /**
     * One map per instance, refilled on each getMandatory call. Callers get the live map, not a
     * copy.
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
        // The only line that differs in purpose from the other impression schemas with the same
        // four fields; classification and data keys are otherwise identical.
        mandatoryFields.put("eventName", "impression_wow_only_discount_banner");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        // All four data fields are @NonNull, but build does not check them, so an unset value is
        // written here as null.
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        return mandatoryFields;
    }

    /**
     * Reached only from Builder.build. It copies the values and puts the builder's extras into
     * this record's own map.
     */
    private SdpWowOnlyDiscountBannerImpression(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "3383";
    }

    @Override
    public String getVersion() {
        // Version "2" pairs with id "3383".
        return "2";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private Map<String, Object> extraFields = new HashMap<>();

        public SdpWowOnlyDiscountBannerImpression build() {
            return new SdpWowOnlyDiscountBannerImpression(this);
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
