/*
 * Logs a cancel click on the review writing page whose fixed event name marks a temporary save
 * cancel, with id "1070" and version "1". A String product id and extras are set on the Builder
 * and copied by the private constructor at build(). getMandatory() returns the five fixed labels
 * plus productId, and getExtra() returns the copied extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteSaveCancelClick implements SchemaModel {
    private String productId;
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1070";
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
        mandatoryParams.put("eventName", "click_review_advanced_write_temp_save_cancel");
        // A productId never set on the builder is recorded as a null value under the productId
        // key.
        mandatoryParams.put("productId", this.productId);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewWriteSaveCancelClick(Builder builder) {
        this.productId = Builder.getProductId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String productId;
        private Map extraParams = new HashMap<>();

        /**
         * Calling a setter twice keeps only the last value, and build() reads whatever the builder
         * holds at that moment.
         */
        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public ReviewReviewWriteSaveCancelClick build() {
            return new ReviewReviewWriteSaveCancelClick(this);
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }
    }
}
