/*
 * Builds the logging record for the confirm click on the review writing page, with id "1069" and
 * version "2". It carries a String reviewId, a Long productId and vendorItemId, and extras, all
 * gathered on the Builder and copied by the private constructor at build(). getMandatory() then
 * writes the five fixed labels and the three values into a map reused across calls, and getExtra()
 * returns the extras copied at build time.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteSaveClick implements SchemaModel {
    private String reviewId;
    private Long productId;
    private Long vendorItemId;
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1069";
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
        mandatoryParams.put("eventName", "click_review_advanced_write_confirm");
        // With reviewId "r9", productId 100 and vendorItemId unset, the map holds "r9", 100 and a
        // null vendorItemId entry beside the labels, because unset boxed values are kept as nulls.
        mandatoryParams.put("reviewId", this.reviewId);
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewWriteSaveClick(Builder builder) {
        this.reviewId = Builder.getReviewId(builder);
        this.productId = Builder.getProductId(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String reviewId;
        private Long productId;
        private Long vendorItemId;
        private Map extraParams = new HashMap<>();

        public Builder setReviewId(String reviewId) {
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

        /**
         * Each call creates a new record, so one builder can produce several records that share
         * the same field values while each gets its own copy of the extras.
         */
        public ReviewReviewWriteSaveClick build() {
            return new ReviewReviewWriteSaveClick(this);
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static Long getProductId(Builder builder) {
            return builder.productId;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }

        static Long getVendorItemId(Builder builder) {
            return builder.vendorItemId;
        }
    }
}
