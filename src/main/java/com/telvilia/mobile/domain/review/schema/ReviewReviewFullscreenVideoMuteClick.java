/*
 * Models a mute click log entry on the fullscreen review video page, identified by a review id. A
 * Builder collects the id and any optional extra pairs. During build() the private constructor
 * copies them from the builder, and getMandatory adds five constant pairs to the id.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoMuteClick implements SchemaModel{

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
        mandatoryParams.put("eventName", "click_review_fullscreen_video_mute");
        // Written on every call, so the map reflects the current field even after repeated calls.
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

        public ReviewReviewFullscreenVideoMuteClick build() {
            return new ReviewReviewFullscreenVideoMuteClick(this);
        }

        public Builder addExtra(String key, Object value) {
            // Extras go into a map separate from the mandatory pairs. A key such as reviewId added
            // here therefore leaves the mandatory reviewId untouched.
            extraParams.put(key, value);
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }

    private ReviewReviewFullscreenVideoMuteClick(Builder builder) {
        reviewId = builder.reviewId;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // A fixed schema id that differs from each sibling review schema. The version stays "1".
        return "1097";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
