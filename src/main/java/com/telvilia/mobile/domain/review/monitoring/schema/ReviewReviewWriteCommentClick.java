/*
 * Represents a click on the comment control of the review writing page as a logging record with id
 * "1969" and version "2", whose review, product and vendor item ids are all Long. The Builder
 * holds the three ids and extras. build() runs the private constructor, which reads each value
 * through the builder's static accessors and copies the extras. getMandatory() then writes the
 * five fixed labels and the three ids into one reused map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteCommentClick implements SchemaModel {
    private Long reviewId;
    private Long productId;
    private Long vendorItemId;
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1969";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_write_comment");
        // Each id is boxed, so one left unset on the builder lands here as null. With reviewId 10,
        // productId 20 and vendorItemId 30, the map gains those three Long values beside the
        // labels.
        mandatoryParams.put("reviewId", this.reviewId);
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewWriteCommentClick(Builder builder) {
        this.reviewId = Builder.getReviewId(builder);
        this.productId = Builder.getProductId(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Long reviewId;
        private Long productId;
        private Long vendorItemId;
        private Map extraParams = new HashMap<>();

        public Builder setReviewId(Long reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public ReviewReviewWriteCommentClick build() {
            return new ReviewReviewWriteCommentClick(this);
        }

        /**
         * The constructor reads the builder's private fields through these package-private static
         * accessors. getExtraParams returns the builder's live map, which the constructor copies
         * instead of keeping.
         */
        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static Long getProductId(Builder builder) {
            return builder.productId;
        }

        static Long getReviewId(Builder builder) {
            return builder.reviewId;
        }

        static Long getVendorItemId(Builder builder) {
            return builder.vendorItemId;
        }
    }
}
