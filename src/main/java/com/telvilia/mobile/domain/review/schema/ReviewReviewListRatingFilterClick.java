/*
 * Describes a click on a rating bar used to filter the review list. The Builder holds a numeric
 * rating, a review type, a product id and extras. build() feeds the private constructor, which
 * copies the three fields and takes a snapshot of the extras. getMandatory emits the fields with
 * five constant keys.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListRatingFilterClick implements SchemaModel {

    // mandatory parameters
    @NonNull
    private Long rating;
    @NonNull
    private String reviewType;
    @NonNull
    private String productId;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Long rating;
        private String reviewType;
        private String productId;
        private Map<String, Object> extras = new HashMap<>();

        /**
         * Each call creates a new instance from the builder's current state, so one builder can
         * produce several records. For example, setRating(5), build(), setRating(3), build() gives
         * two records with ratings 5 and 3.
         */
        public ReviewReviewListRatingFilterClick build() {
            return new ReviewReviewListRatingFilterClick(this);
        }

        public Builder putExtra(String key, Object val) {
            extras.put(key, val);
            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setRating(@NonNull Long rating) {
            this.rating = rating;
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
        // Writes into the instance's own map and returns it. If a caller edits the result, later
        // calls reflect that edit, except for these eight keys, which are rewritten each time.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_rating_bar");
        mandatoryParams.put("rating", rating);
        mandatoryParams.put("reviewType", reviewType);
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    private ReviewReviewListRatingFilterClick(Builder builder) {
        rating = builder.rating;
        reviewType = builder.reviewType;
        productId = builder.productId;
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "960";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
