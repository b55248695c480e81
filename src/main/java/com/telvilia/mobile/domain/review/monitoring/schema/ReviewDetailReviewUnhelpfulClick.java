/*
 * Builds the click event record for the unhelpful button on the review detail page as a
 * SchemaModel. newBuilder returns a Builder on which the product and review ids and any extras are
 * set. build hands it to the private constructor, and getMandatory writes those ids with the fixed
 * keys into a map kept by the instance.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDetailReviewUnhelpfulClick implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    private String productId;

    private String reviewId;

    private ReviewDetailReviewUnhelpfulClick(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.productId = builder.productId;
        this.reviewId = builder.reviewId;

        // putAll copies the builder's entries, so extras added to the builder after build are not
        // seen here.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1033";
    }

    @Override
    public Map getMandatory() {
        // The same map is filled on every call and returned directly, not as a copy.
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_detail");
        mandatory.put("eventName", "click_review_new_detail_unhelpful");
        mandatory.put("productId", productId);
        mandatory.put("reviewId", reviewId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String productId;

        private String reviewId;

        private Map extra = new HashMap();

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public ReviewDetailReviewUnhelpfulClick build() {
            return new ReviewDetailReviewUnhelpfulClick(this);
        }

        /**
         * Putting a key that already exists replaces its value.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
