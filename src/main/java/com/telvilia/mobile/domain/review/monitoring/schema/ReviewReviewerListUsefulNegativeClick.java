/*
 * Builds the log record for a negative usefulness click on a review shown on the
 * review_reviewer_page page. Identifier values set on the Builder are copied into the instance's
 * fields by the private constructor, and getMandatory then writes them after five constant pairs.
 * Extras follow the same path, but through a copied map that getExtra returns.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰 도움 여부(비추천) 클릭
 * click_reviewer_list_useful_negative
 */
public final class ReviewReviewerListUsefulNegativeClick implements SchemaModel {
    /**
     * These fields are filled only by the constructor from the builder and read only by
     * getMandatory.
     */
    private String reviewId;
    private String productId;
    private Long rank;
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
        return "1020";
    }

    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "review_reviewer_page");
        this.mandatory.put("eventName", "click_reviewer_list_useful_negative");
        // Builder values come after the constants; a field left unset is still put, with a null
        // value, which HashMap accepts.
        this.mandatory.put("reviewId", this.reviewId);
        this.mandatory.put("productId", this.productId);
        this.mandatory.put("rank", this.rank);
        this.mandatory.put("totalElements", this.totalElements);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
        private String reviewId;
        private String productId;
        private Long rank;
        private Long totalElements;
        private Map extras = new HashMap();


        /**
         * Calling it again overwrites the value, and only the last one reaches build().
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
         * A repeated key replaces the earlier value in the builder's map.
         */
        public Builder addExtra(String key, Object value) {
            this.extras.put(key, value);
            return this;
        }

        public ReviewReviewerListUsefulNegativeClick build() {
            return new ReviewReviewerListUsefulNegativeClick(this);
        }
    }

    /**
     * Takes a snapshot of the builder, so the builder can be changed or reused afterwards without
     * affecting this instance.
     */
    private ReviewReviewerListUsefulNegativeClick(Builder builder) {
        this.reviewId = builder.reviewId;
        this.productId = builder.productId;
        this.rank = builder.rank;
        this.totalElements = builder.totalElements;

        // putAll copies the entries into this object's own map rather than sharing the builder's
        // map.
        this.extra.putAll(builder.extras);
    }

}
