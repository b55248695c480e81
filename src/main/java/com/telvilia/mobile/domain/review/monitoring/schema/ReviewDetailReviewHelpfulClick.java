/*
 * Builds the click event record for the helpful button on the review detail page, as a SchemaModel
 * with a fixed id and version. A caller gets a Builder from newBuilder, sets the product and
 * review ids, optionally adds extras, then calls build. The private constructor copies those
 * values, and getMandatory writes them with the fixed event keys into one map owned by the
 * instance.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDetailReviewHelpfulClick implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    private String productId;

    private String reviewId;

    private ReviewDetailReviewHelpfulClick(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.productId = builder.productId;
        this.reviewId = builder.reviewId;

        // putAll snapshots the builder's extras, so putExtra calls made after build do not reach
        // this object.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1032";
    }

    @Override
    public Map getMandatory() {
        // Each call rewrites these keys into the same map and returns that map itself, not a copy,
        // so changes a caller makes to these keys are overwritten on the next call.
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_detail");
        mandatory.put("eventName", "click_review_new_detail_helpful");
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

        public ReviewDetailReviewHelpfulClick build() {
            return new ReviewDetailReviewHelpfulClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
