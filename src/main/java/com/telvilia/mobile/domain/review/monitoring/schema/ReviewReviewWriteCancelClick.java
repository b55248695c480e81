/*
 * Builds the logging record for a cancel click on the review writing page, with id "1071" and
 * version "1", carrying a String product id plus optional extras. The Builder gathers both, and
 * build() passes it to the private constructor, which copies them. The two SchemaModel getters
 * then expose the fixed labels with productId, and the copied extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteCancelClick implements SchemaModel {
    private String productId;
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1071";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_advanced_write_cancel");
        // productId is a String in this record, and an unset one is stored as a null value rather
        // than omitted.
        mandatoryParams.put("productId", this.productId);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewWriteCancelClick(Builder builder) {
        this.productId = Builder.getProductId(builder);
        // Copying the builder's map means the record keeps the extras present at build time, while
        // the builder's own map stays separate and can keep changing.
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String productId;
        private Map extraParams = new HashMap<>();

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public ReviewReviewWriteCancelClick build() {
            return new ReviewReviewWriteCancelClick(this);
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }
    }
}
