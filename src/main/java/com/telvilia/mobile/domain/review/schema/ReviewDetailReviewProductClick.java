/*
 * Describes a click on the product link in the review detail page. The Builder gathers product,
 * review and vendor item ids plus free-form extras, and build() passes them to the private
 * constructor. getMandatory() combines the three ids with five fixed keys into an eight-entry map,
 * and getExtra() returns the extras copied at build time.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewDetailReviewProductClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull private String productId;
    @NonNull private String reviewId;
    @NonNull private String vendorItemId;

    // Takes a snapshot of the builder. The ids are copied by reference and the extras through
    // putAll into this object's own map, so calling addExtra on the same builder after build()
    // leaves this instance unchanged. No null checks happen here despite the @NonNull marks.
    private ReviewDetailReviewProductClick(Builder builder) {
        this.productId = builder.productId;
        this.reviewId = builder.reviewId;
        this.vendorItemId = builder.vendorItemId;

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
        return "1111";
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
        // Each call rewrites the same eight keys into the shared field map, so repeated calls
        // return the same map with the same content. For example, productId "p1", reviewId "r1"
        // and vendorItemId "v1" appear next to the five constants.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_detail");
        mandatoryParams.put("eventName", "click_review_link_product");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("vendorItemId", vendorItemId);

        return mandatoryParams;
    }

    /** optional Extra Params */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private String productId;

        private String reviewId;

        private String vendorItemId;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {}

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setVendorItemId(@NonNull String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * A repeated key replaces the earlier value: addExtra("k", 1) then addExtra("k", 2) leaves
         * k=2. The builder is returned so calls can chain before build().
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewDetailReviewProductClick build() {
            return new ReviewDetailReviewProductClick(this);
        }
    }
}
