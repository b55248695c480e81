/*
 * Forms the logging record for a successful review edit on the writing page, with id "1067" and
 * version "2". reviewId is a String here, while productId and vendorItemId are Long. The Builder
 * collects the three values and extras, and build() hands the builder to the private constructor,
 * which copies each value and the extras. getMandatory() rewrites the fixed labels plus the three
 * values into one map on every call.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteModifySucceedClick implements SchemaModel {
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
        return "1067";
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
        mandatoryParams.put("eventName", "tracking_review_advanced_write_modify_succeed");
        // reviewId goes in as a String and the other two as Long, so the map mixes value types.
        // For reviewId "r1", productId 5 and vendorItemId 7, those exact objects are stored.
        mandatoryParams.put("reviewId", this.reviewId);
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewWriteModifySucceedClick(Builder builder) {
        this.reviewId = Builder.getReviewId(builder);
        this.productId = Builder.getProductId(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        // The extras are copied rather than shared, so the builder can be changed or reused for
        // another record without altering this one.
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

        public ReviewReviewWriteModifySucceedClick build() {
            return new ReviewReviewWriteModifySucceedClick(this);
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
