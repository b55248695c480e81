/*
 * Describes the page view of the review detail page as a SchemaModel. A Builder collects the
 * product and review ids, build passes them to the private constructor, and getMandatory combines
 * them with fixed domain, category, type and page keys. Unlike the click records, the mandatory
 * map carries no eventName entry.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDetailReviewPageView implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    private String productId;

    private String reviewId;

    private ReviewDetailReviewPageView(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.productId = builder.productId;
        this.reviewId = builder.reviewId;

        // This builder has no putExtra, so the copied map starts empty.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1049";
    }

    @Override
    public Map getMandatory() {
        // The map is reused across calls. Each call puts the same keys again, so the returned map
        // holds the current field values.
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "review_detail");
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

        public ReviewDetailReviewPageView build() {
            return new ReviewDetailReviewPageView(this);
        }
    }
}
