/*
 * Describes an impression record for the fullscreen video screen that carries a review id and two
 * Long measurements, duration and videoLength. A Builder gathers the three values, build() hands
 * them to the private constructor through the static take accessors, and getMandatory writes them
 * beside five constant fields. Unlike the click records here, this Builder has no putExtra, so no
 * method on it adds to its extra map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoPlayLengthImpression implements SchemaModel {
    private String reviewId;
    /**
     * Boxed Long, so an unset value stays null and is passed to the mandatory map as null.
     */
    private Long duration;
    private Long videoLength;

    private final Map mandatory = new HashMap<>();
    private final Map extra;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters return the builder for chaining and may be called in any order before build().
     */
    public static final class Builder {
        private String reviewId;
        private Long duration;
        private Long videoLength;

        private Map extra = new HashMap<>();

        static Map takeExtra(Builder builder) {
            return builder.extra;
        }

        static Long takeDuration(Builder builder) {
            return builder.duration;
        }

        static String takeReviewId(Builder builder) {
            return builder.reviewId;
        }

        static Long takeVideoLength(Builder builder) {
            return builder.videoLength;
        }

        public ReviewReviewFullscreenVideoPlayLengthImpression build() {
            return new ReviewReviewFullscreenVideoPlayLengthImpression(this);
        }

        public Builder setDuration(Long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setVideoLength(Long videoLength) {
            this.videoLength = videoLength;
            return this;
        }
    }

    private ReviewReviewFullscreenVideoPlayLengthImpression(Builder builder) {
        this.reviewId = ReviewReviewFullscreenVideoPlayLengthImpression.Builder.takeReviewId(builder);
        this.duration = ReviewReviewFullscreenVideoPlayLengthImpression.Builder.takeDuration(builder);
        this.videoLength = ReviewReviewFullscreenVideoPlayLengthImpression.Builder.takeVideoLength(builder);

        // The extra map is still copied, so getExtra returns a map owned by this instance.
        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1101";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "view_review_fullscreen_video");
        mandatory.put("eventName", "tracking_review_fullscreen_video_play_length");
        mandatory.put("reviewId", this.reviewId);
        // Example: setReviewId("r1").setDuration(5L).setVideoLength(20L) yields eight mandatory
        // entries, with duration 5 and videoLength 20, both stored as given.
        mandatory.put("duration", this.duration);
        mandatory.put("videoLength", this.videoLength);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
