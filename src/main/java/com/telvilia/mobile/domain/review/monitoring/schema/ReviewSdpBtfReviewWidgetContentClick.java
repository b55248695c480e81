/*
 * Builds the log record for a click on a review widget on the sdp page, with a product id and a
 * review id in its mandatory fields. The Builder's setters and addExtra collect the values,
 * build() hands the builder to the private constructor, which copies them, and getMandatory writes
 * the ids after five constant pairs.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * click_review_pdp_slot_content
 */
public final class ReviewSdpBtfReviewWidgetContentClick implements SchemaModel {
    /**
     * Set only by the constructor from the builder and read only by getMandatory.
     */
    private String productId;
    private String reviewId;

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
        return "1013";
    }

    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "sdp");
        this.mandatory.put("eventName", "click_review_pdp_slot_content");
        // The ids follow the constants; an id never set on the builder is still put, with a null
        // value.
        this.mandatory.put("productId", this.productId);
        this.mandatory.put("reviewId", this.reviewId);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
        private String productId;
        private String reviewId;
        private Map extras = new HashMap();


        /**
         * Overwrites any earlier value and returns the builder for chaining.
         */
        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }


        /**
         * A repeated key replaces the earlier value.
         */
        public Builder addExtra(String key, Object value) {
            this.extras.put(key, value);
            return this;
        }

        public ReviewSdpBtfReviewWidgetContentClick build() {
            return new ReviewSdpBtfReviewWidgetContentClick(this);
        }
    }

    /**
     * Copies the ids and extras when build() runs, so the builder can be reused without affecting
     * this instance.
     */
    private ReviewSdpBtfReviewWidgetContentClick(Builder builder) {
        this.productId = builder.productId;
        this.reviewId = builder.reviewId;
        this.extra.putAll(builder.extras);
    }

}
