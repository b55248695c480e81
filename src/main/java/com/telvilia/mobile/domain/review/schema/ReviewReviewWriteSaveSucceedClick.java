/*
 * Describes one event on the advanced review-write page that carries a review id. The id and
 * optional extras are collected by the Builder, copied in the private constructor, and exposed by
 * getMandatory() alongside the fixed event fields.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 작성한 리뷰를 저장 성공한 경우
 */
public final class ReviewReviewWriteSaveSucceedClick implements SchemaModel {

    /**
     * Comes only from the builder; if setReviewId was skipped it is null, and getMandatory() still
     * puts the "reviewId" key with a null value.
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
        // The same map is rewritten and returned on each call, so its size stays at six keys and
        // caller edits to them are reset.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "tracking_review_advanced_write_save_succeed");
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1066";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewWriteSaveSucceedClick(Builder builder) {
        reviewId = builder.reviewId;
        // putAll copies the extras, so addExtra calls on the builder after build() do not change
        // this instance.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteSaveSucceedClick build() {
            return new ReviewReviewWriteSaveSucceedClick(this);
        }

        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

        private String reviewId;

        /**
         * Returns the Builder so that setters and addExtra can be chained before build().
         */
        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

    }
}
