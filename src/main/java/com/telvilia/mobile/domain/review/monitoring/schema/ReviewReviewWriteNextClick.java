/*
 * Logs a move from one section of the review writing page to another, with id "1068" and version
 * "2". The Builder collects the previous and next section names as Strings, the product, vendor
 * item and review ids as Long, and extras. build() passes the builder to the private constructor,
 * which copies all five values through the builder's static accessors and takes a copy of the
 * extras. getMandatory() then records the five fixed labels and the five values, and getExtra()
 * returns the extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteNextClick implements SchemaModel {
    private String prevSection;
    private String nextSection;
    private Long productId;
    private Long vendorItemId;
    private Long reviewId;
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1068";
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
        // The event name is a fixed string and does not vary with prevSection or nextSection, so
        // the direction of the move is carried only by those two values.
        mandatoryParams.put("eventName", "click_review_advanced_write_skip");
        // For a move from section "A" to section "B", the map gets prevSection "A" and nextSection
        // "B". Neither name is checked, so equal or null names are recorded unchanged.
        mandatoryParams.put("prevSection", this.prevSection);
        mandatoryParams.put("nextSection", this.nextSection);
        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("reviewId", this.reviewId);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewWriteNextClick(Builder builder) {
        this.prevSection = Builder.getPrevSection(builder);
        this.nextSection = Builder.getNextSection(builder);
        this.productId = Builder.getProductId(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.reviewId = Builder.getReviewId(builder);
        // The copy keeps this record's extras fixed even if the builder later receives more
        // putExtra calls or builds again.
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String prevSection;
        private String nextSection;
        private Long productId;
        private Long vendorItemId;
        private Long reviewId;
        private Map extraParams = new HashMap<>();

        public Builder setPrevSection(String prevSection) {
            this.prevSection = prevSection;
            return this;
        }

        public Builder setNextSection(String nextSection) {
            this.nextSection = nextSection;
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

        public Builder setReviewId(Long reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public ReviewReviewWriteNextClick build() {
            return new ReviewReviewWriteNextClick(this);
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getNextSection(Builder builder) {
            return builder.nextSection;
        }

        static String getPrevSection(Builder builder) {
            return builder.prevSection;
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
