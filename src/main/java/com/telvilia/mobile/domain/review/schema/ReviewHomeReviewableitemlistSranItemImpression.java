/*
 * Describes an impression of an item in the reviewable item list on the review product list page.
 * The Builder gathers vendor item and product ids as Long values, a demand type string, a Long
 * time gap and extras. build() copies them in the private constructor, and getMandatory() emits
 * them with five constant keys as nine entries.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewHomeReviewableitemlistSranItemImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    // These ids are Long here, while other schemas in this package hold String ids. Callers must
    // supply numbers, and the map carries Long values for these keys.
    @NonNull private Long vendorItemId;
    @NonNull private Long productId;
    @NonNull private String demandType;
    // Boxed Long: if setTimeGap is never called, this stays null instead of 0.
    @NonNull private Long timeGap;

    private ReviewHomeReviewableitemlistSranItemImpression(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.demandType = builder.demandType;
        this.timeGap = builder.timeGap;

        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Log schema id
     *
     * @return String
     */
    @Override
    public String getId() {
        return "2167";
    }

    /**
     * Log schema version
     *
     * @return String
     */
    @Override
    public String getVersion() {
        return "1";
    }

    /** required Params */
    @Override
    public Map<String, Object> getMandatory() {
        // Example: vendorItemId 10L, productId 20L, demandType "a" and timeGap 5L yield a
        // nine-entry map. Those four values sit beside domain=review, logCategory and logType both
        // impression, pageName review_product_list and the event name.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_product_list");
        mandatoryParams.put("eventName", "impression_review_home_reviewableitemlist_sran_item");
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("demandType", demandType);
        mandatoryParams.put("timeGap", timeGap);

        return mandatoryParams;
    }

    /** optional Extra Params */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private Long vendorItemId;

        private Long productId;

        private String demandType;

        private Long timeGap;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {}

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setDemandType(@NonNull String demandType) {
            this.demandType = demandType;
            return this;
        }

        public Builder setTimeGap(@NonNull Long timeGap) {
            this.timeGap = timeGap;
            return this;
        }

        /**
         * Later calls with an existing key replace its value, and the builder is returned for
         * chaining.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewHomeReviewableitemlistSranItemImpression build() {
            return new ReviewHomeReviewableitemlistSranItemImpression(this);
        }
    }
}
