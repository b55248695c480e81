/*
 * Forms the logging record for a successful review save on the writing page, with id "1066" and
 * version "1". The Builder takes a String reviewId and extras, and build() passes the builder to
 * the private constructor, which copies both. getMandatory() writes the five fixed labels plus
 * reviewId into one map that it refills on each call.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteSaveSucceedClick implements SchemaModel {
    private String reviewId;
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1066";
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
        mandatoryParams.put("eventName", "tracking_review_advanced_write_save_succeed");
        // An unset reviewId is stored as a null value, so the key is present either way.
        mandatoryParams.put("reviewId", this.reviewId);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewWriteSaveSucceedClick(Builder builder) {
        this.reviewId = Builder.getReviewId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String reviewId;
        private Map extraParams = new HashMap<>();

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            // Values may be any Object, and a later put under the same key replaces the earlier
            // one.
            this.extraParams.put(key, value);
            return this;
        }

        public ReviewReviewWriteSaveSucceedClick build() {
            return new ReviewReviewWriteSaveSucceedClick(this);
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }
    }
}
