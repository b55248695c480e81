/*
 * Records a click on a reviewer's name on the review detail page as a SchemaModel. A Builder takes
 * the reviewer id and any extras, and build passes it to the private constructor. getMandatory
 * then writes the id beside fixed domain, category, type, page and event keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDetailReviewReviewerNameClick implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    private String reviewerId;

    private ReviewDetailReviewReviewerNameClick(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.reviewerId = builder.reviewerId;

        // Extras are copied into this instance's own map, so the builder may be changed or reused
        // afterwards without affecting it.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1050";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "review_detail");
        mandatory.put("eventName", "click_review_new_reviewer_name");
        // Unlike the other review detail records here, the identifying key is reviewerId rather
        // than productId or reviewId.
        mandatory.put("reviewerId", reviewerId);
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

        private String reviewerId;

        private Map extra = new HashMap();

        public Builder setReviewerId(String reviewerId) {
            this.reviewerId = reviewerId;
            return this;
        }

        public ReviewDetailReviewReviewerNameClick build() {
            return new ReviewDetailReviewReviewerNameClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
