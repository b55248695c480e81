/*
 * Models a mute click log entry on the review gallery video player page, identified by a review
 * id. Values are set on a Builder, and build hands the builder to the private constructor, which
 * copies the id and extras. getMandatory then adds the id to five constant pairs.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoMuteClick implements SchemaModel{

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
        mandatoryParams.put("pageName", "view_review_gallery_video_player");
        mandatoryParams.put("eventName", "click_review_gallery_video_mute");
        // Rewritten on every call, so the single reviewId entry always mirrors the field.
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

        public ReviewReviewGalleryVideoMuteClick build() {
            return new ReviewReviewGalleryVideoMuteClick(this);
        }

        public Builder addExtra(String key, Object value) {
            // Returns this builder for chaining. A duplicate key keeps the later value.
            extraParams.put(key, value);
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }

    private ReviewReviewGalleryVideoMuteClick(Builder builder) {
        reviewId = builder.reviewId;
        // After this copy, extras added to the builder no longer affect this instance.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // A fixed id, distinct among these review schemas. The version is "1".
        return "1080";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
