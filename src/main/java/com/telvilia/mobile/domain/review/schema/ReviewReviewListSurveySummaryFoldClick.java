/*
 * Represents a click on the fold control of the survey summary in the review list page. The
 * Builder collects a product id, a review type, a fold flag and optional extras, and build()
 * copies them into a new instance. getMandatory writes the three fields with five constant keys
 * into one map reused across calls, and getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListSurveySummaryFoldClick implements SchemaModel {

    // mandatory parameters
    @NonNull
    private String productId;
    @NonNull
    private String reviewType;
    /**
     * A boxed Boolean, emitted as is: true, false, or null when setIsFold was never called.
     */
    @NonNull
    private Boolean isFold;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private String reviewType;
        private Boolean isFold;
        private Map<String, Object> extras = new HashMap<>();

        /**
         * Does no validation. Calling build() twice on one builder yields two independent
         * instances with equal fields and separate copies of the extras.
         */
        public ReviewReviewListSurveySummaryFoldClick build() {
            return new ReviewReviewListSurveySummaryFoldClick(this);
        }

        public Builder putExtra(String key, Object val) {
            extras.put(key, val);
            return this;
        }

        public Builder setIsFold(@NonNull Boolean isFold) {
            this.isFold = isFold;
            return this;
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
        // Performs eight puts on the same instance map on each call. The result is the field
        // itself, so a caller holding it sees the refreshed values in place after calling again.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_survey_summary_fold");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        mandatoryParams.put("isFold", isFold);
        return mandatoryParams;
    }

    private ReviewReviewListSurveySummaryFoldClick(Builder builder) {
        productId = builder.productId;
        reviewType = builder.reviewType;
        isFold = builder.isFold;
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "938";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
