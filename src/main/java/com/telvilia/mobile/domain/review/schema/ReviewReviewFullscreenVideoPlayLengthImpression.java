/*
 * Models an impression log entry that reports how long a review's fullscreen video played. It
 * carries a review id, a duration and the video length. The Builder holds the three values, and
 * build passes it to the private constructor, which copies them. getMandatory emits them together
 * with five constant pairs.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoPlayLengthImpression implements SchemaModel{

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
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "view_review_fullscreen_video");
        mandatoryParams.put("eventName", "tracking_review_fullscreen_video_play_length");
        mandatoryParams.put("reviewId", reviewId);
        // Both numbers are stored as boxed Long objects, so a map consumer sees Long values. For
        // example, setDuration(12L) and setVideoLength(30L) yield duration 12 and videoLength 30
        // here, passed through exactly as given.
        mandatoryParams.put("duration", duration);
        mandatoryParams.put("videoLength", videoLength);
        return mandatoryParams;
    }

    @NonNull
    private String reviewId;
    @NonNull
    private Long duration;
    @NonNull
    private Long videoLength;


    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();
        private String reviewId;
        private Long duration;
        private Long videoLength;

        public Builder() {
        }

        public ReviewReviewFullscreenVideoPlayLengthImpression build() {
            return new ReviewReviewFullscreenVideoPlayLengthImpression(this);
        }

        /**
         * A primitive long argument is autoboxed to Long at the call site.
         */
        public Builder setDuration(@NonNull Long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setVideoLength(@NonNull Long videoLength) {
            this.videoLength = videoLength;
            return this;
        }
    }

    private ReviewReviewFullscreenVideoPlayLengthImpression(Builder builder) {
        reviewId = builder.reviewId;
        duration = builder.duration;
        // The setters may be called in any order before build(). The constructor reads all three
        // values at once.
        videoLength = builder.videoLength;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // A fixed id, distinct from the other fullscreen video schemas.
        return "1101";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
