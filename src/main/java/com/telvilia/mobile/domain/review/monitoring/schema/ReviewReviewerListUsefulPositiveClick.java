/*
 * Builds the log record for a positive usefulness click on a review shown on the
 * review_reviewer_page page. The Builder gathers identifiers and extras, the private constructor
 * copies them into fields and a separate map, and getMandatory places the identifiers after five
 * constant pairs. getId and getVersion give fixed strings.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰 도움 여부(추천) 클릭
 */
public final class ReviewReviewerListUsefulPositiveClick implements SchemaModel {
    /**
     * Set only by the constructor from the builder; getMandatory is the only reader.
     */
    private String reviewId;
    private Long rank;
    private String productId;

    private Long totalElements;
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extra;
    }

    @Override
    public String getId() {
        return "1019";
    }

    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "review_reviewer_page");
        this.mandatory.put("eventName", "click_reviewer_list_useful_positive");
        // Put after the constants in the same order as the fields; an unset value is stored as a
        // null entry rather than left out.
        this.mandatory.put("reviewId", this.reviewId);
        this.mandatory.put("rank", this.rank);
        this.mandatory.put("productId", this.productId);
        this.mandatory.put("totalElements", this.totalElements);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
        private String reviewId;
        private Long rank;
        private String productId;
        private Long totalElements;
        private Map extras = new HashMap();


        /**
         * Overwrites any earlier value and returns the builder for chaining.
         */
        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }


        /**
         * Keys are plain strings, and a repeated one keeps only its last value.
         */
        public Builder addExtra(String key, Object value) {
            this.extras.put(key, value);
            return this;
        }

        public ReviewReviewerListUsefulPositiveClick build() {
            return new ReviewReviewerListUsefulPositiveClick(this);
        }
    }

    /**
     * Copies values at build time, so one builder can produce several independent instances.
     */
    private ReviewReviewerListUsefulPositiveClick(Builder builder) {
        this.reviewId = builder.reviewId;
        this.rank = builder.rank;
        this.productId = builder.productId;
        this.totalElements = builder.totalElements;

        // The instance keeps its own map, so later addExtra calls on the builder leave it
        // unchanged.
        this.extra.putAll(builder.extras);
    }

}
