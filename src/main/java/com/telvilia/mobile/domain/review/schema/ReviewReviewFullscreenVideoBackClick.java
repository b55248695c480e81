/*
 * Models a back-button click log entry on the fullscreen review video page, keyed by a review id.
 * Values go into a Builder, and build hands the builder to the private constructor. That
 * constructor copies the review id and the extra pairs into the instance, and getMandatory then
 * returns them with five constant pairs.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoBackClick implements SchemaModel{

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_fullscreen_video");
        mandatoryParams.put("eventName", "click_review_fullscreen_video_back");
        // reviewId is read from the field on each call rather than captured once, so the map
        // always matches the field.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    @NonNull
    private String reviewId;


    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();
        private String reviewId;

        public Builder() {
        }

        public ReviewReviewFullscreenVideoBackClick build() {
            return new ReviewReviewFullscreenVideoBackClick(this);
        }

        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            // Calling this twice keeps only the later id.
            this.reviewId = reviewId;
            return this;
        }
    }

    private ReviewReviewFullscreenVideoBackClick(Builder builder) {
        reviewId = builder.reviewId;
        // After this copy, the instance's extras are independent of the builder's map. One builder
        // can therefore go on to build further instances that carry more extras.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1099";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
