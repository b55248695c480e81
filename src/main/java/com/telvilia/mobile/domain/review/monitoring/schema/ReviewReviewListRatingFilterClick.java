/*
 * Builds the log record for a rating bar click on the review list page, carrying a numeric rating,
 * a review type and a product identifier as its variable mandatory values. A Builder from
 * newBuilder collects them along with any extras. build() hands the Builder to the private
 * constructor, whose copied fields getMandatory then writes out.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListRatingFilterClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * rating is a boxed Long, so setRating(5L) is logged as the Long value 5, and an unset rating
     * is logged as null.
     */
    private Long rating;
    private String reviewType;
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "960";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_rating_bar");
        // No range check is made here, so any Long value, including 0 or a negative number, is
        // logged as given.
        mandatoryParams.put("rating", rating);
        mandatoryParams.put("reviewType", reviewType);
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Each value is read through a static Builder accessor, and the extras map is copied, not
     * shared.
     */
    private ReviewReviewListRatingFilterClick(Builder builder) {
        rating = Builder.getRating(builder);
        reviewType = Builder.getReviewType(builder);
        productId = Builder.getProductId(builder);
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Long rating;
        private String reviewType;
        private String productId;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static Long getRating(Builder builder) {
            return builder.rating;
        }

        static String getReviewType(Builder builder) {
            return builder.reviewType;
        }

        public ReviewReviewListRatingFilterClick build() {
            return new ReviewReviewListRatingFilterClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Assigns without validation and returns this Builder so that calls can chain.
         */
        public Builder setRating(Long rating) {
            this.rating = rating;
            return this;
        }

        public Builder setReviewType(String reviewType) {
            this.reviewType = reviewType;
            return this;
        }
    }
}
