/*
 * Represents a view of the review writing page as a logging record with id "1065" and version "2",
 * using logCategory "view" and logType "page" instead of the event and click labels. The Builder
 * sets a String productId plus Long reviewId and vendorItemId. build() copies these, along with
 * eventName and an extras map, into the record through the private constructor. Here eventName is
 * read from a field rather than written as a fixed string, and the builder offers no putExtra, so
 * the extras copied in start empty.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWritePageView implements SchemaModel {
    private String eventName;
    private String productId;
    private Long reviewId;
    private Long vendorItemId;
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1065";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "review_advanced_write");
        // The key is written whatever the field holds, so the returned map always contains an
        // eventName entry.
        mandatoryParams.put("eventName", this.eventName);
        // productId is a String in this record while reviewId and vendorItemId are Long, matching
        // the builder's setters.
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("reviewId", this.reviewId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewWritePageView(Builder builder) {
        this.eventName = Builder.getEventName(builder);
        this.productId = Builder.getProductId(builder);
        this.reviewId = Builder.getReviewId(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        // The copy comes from a builder map that no builder method fills, so getExtra() returns an
        // empty map until a caller adds to it.
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        // No setter exists for eventName, so it is always null.
        private String eventName;
        private String productId;
        private Long reviewId;
        private Long vendorItemId;
        private Map extraParams = new HashMap<>();

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(Long reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public ReviewReviewWritePageView build() {
            return new ReviewReviewWritePageView(this);
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getEventName(Builder builder) {
            return builder.eventName;
        }

        static String getProductId(Builder builder) {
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
