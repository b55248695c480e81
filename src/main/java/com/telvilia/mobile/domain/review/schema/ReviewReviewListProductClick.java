/*
 * Records a click on a product link in the review list page as a SchemaModel event. A Builder
 * gathers the review, product and vendor item ids plus optional extra pairs. build() passes the
 * builder to the private constructor, which copies the ids and takes a snapshot of the extras.
 * getMandatory then merges five constant keys with the three ids into one map that is reused
 * across calls.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListProductClick implements SchemaModel {

    // mandatory parameters
    @NonNull
    private String reviewId;
    @NonNull
    private String productId;
    @NonNull
    private String vendorItemId;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String reviewId;
        private String productId;
        private String vendorItemId;
        private Map<String, Object> extras = new HashMap<>();

        /**
         * Does no validation, so any id that was never set is carried as null.
         */
        public ReviewReviewListProductClick build() {
            return new ReviewReviewListProductClick(this);
        }

        /**
         * A later put with the same key replaces the earlier value. For example, putExtra("a", 1)
         * followed by putExtra("a", 2) leaves only 2.
         */
        public Builder putExtra(String key, Object val) {
            extras.put(key, val);
            return this;
        }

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
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Returns the instance's own field rather than a copy.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_link_product");
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorItemId", vendorItemId);

        return mandatoryParams;
    }

    private ReviewReviewListProductClick(Builder builder) {
        reviewId = builder.reviewId;
        productId = builder.productId;
        vendorItemId = builder.vendorItemId;
        // putAll copies the entries present at this moment. putExtra calls made on the builder
        // after build() do not reach this instance, but a second build() picks them up.
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "973";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
