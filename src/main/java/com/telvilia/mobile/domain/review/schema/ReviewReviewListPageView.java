/*
 * Builds a page-view log record for the review list page as a fixed snapshot. A Builder collects
 * the product id and review type, and build() hands the builder to the private constructor, which
 * copies them. The SchemaModel getters then expose the values as string-keyed maps, together with
 * a constant id and version.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListPageView implements SchemaModel {

    // mandatory parameters
    @NonNull
    private String productId;
    @NonNull
    private String reviewType;

    /**
     * Stays empty until getMandatory first runs. That method fills this one instance and returns
     * it, so every caller shares the same map.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private String reviewType;
        private Map<String, Object> extras = new HashMap<>();

        /**
         * Performs no checks, so a field whose setter was never called is carried as null.
         */
        public ReviewReviewListPageView build() {
            return new ReviewReviewListPageView(this);
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewType(@NonNull String reviewType) {
            this.reviewType = reviewType;
            return this;
        }
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Each call overwrites the same six keys with the same values, so repeated calls give
        // equal content. A null productId or reviewType still appears as a key mapped to null,
        // because HashMap accepts null values.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        return mandatoryParams;
    }

    private ReviewReviewListPageView(Builder builder) {
        productId = builder.productId;
        reviewType = builder.reviewType;
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "922";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
