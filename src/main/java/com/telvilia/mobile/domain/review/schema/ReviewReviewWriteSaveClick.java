/*
 * Describes one click event on the advanced review-write page that carries a review id. The
 * Builder holds the id and optional extras, build() passes them to the private constructor, and
 * getMandatory() merges the id with the fixed event fields.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰 저장 버튼 클릭
 */
public final class ReviewReviewWriteSaveClick implements SchemaModel {

    /**
     * Taken from the builder; without setReviewId it is null, and the "reviewId" key is still
     * written with that null value.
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
        // Every call refills this instance's single map and returns it live, so callers share it
        // and the fixed keys are restored each time.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_advanced_write_confirm");
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1069";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewWriteSaveClick(Builder builder) {
        reviewId = builder.reviewId;
        // Copies the builder's entries, so one Builder can produce several independent instances.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteSaveClick build() {
            return new ReviewReviewWriteSaveClick(this);
        }

        /**
         * Returning the Builder allows chaining; a repeated key keeps the last value.
         */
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
