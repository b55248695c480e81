/*
 * Describes one event on the advanced review-write page that carries a review id. The Builder
 * holds the id and optional extras, the private constructor copies both, and getMandatory() adds
 * the id to the fixed event fields.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 수정하기 성공
 */
public final class ReviewReviewWriteModifySucceedClick implements SchemaModel {

    /**
     * Comes only from the builder; without setReviewId it is null, and getMandatory() still puts
     * the key "reviewId" with a null value.
     */
    @NonNull
    private String reviewId;

    public static Builder builder() {
        return new Builder();
    }

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Each call rewrites the fixed keys and reviewId into the same map and returns that live
        // map, so callers share one map per instance.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "tracking_review_advanced_write_modify_succeed");
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1067";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewWriteModifySucceedClick(Builder builder) {
        reviewId = builder.reviewId;
        // putAll copies the extras, so later addExtra calls on the builder leave this instance
        // unchanged.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteModifySucceedClick build() {
            return new ReviewReviewWriteModifySucceedClick(this);
        }

        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

        private String reviewId;

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

    }
}
