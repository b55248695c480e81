/*
 * Records how long the gallery video player stayed in view as an impression with a review id, a
 * duration and a videoLength, the last two Long. The Builder gathers the three values, and build()
 * runs the private constructor, which copies each one through its static take accessor.
 * getMandatory adds them to five constant fields. The Builder has no putExtra, so extras cannot be
 * added through it.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoPlayerStayTimeImpression implements SchemaModel {
    private String reviewId;
    /**
     * Nullable wrappers, so an unset value is written to the mandatory map as null rather than as
     * zero.
     */
    private Long duration;
    private Long videoLength;

    private final Map mandatory = new HashMap<>();
    private final Map extra;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String reviewId;
        private Long duration;
        private Long videoLength;

        private Map extra = new HashMap<>();

        static Map takeExtra(Builder builder) {
            return builder.extra;
        }

        /**
         * Package-private reader that the constructor uses to get builder state.
         */
        static Long takeDuration(Builder builder) {
            return builder.duration;
        }

        static String takeReviewId(Builder builder) {
            return builder.reviewId;
        }

        static Long takeVideoLength(Builder builder) {
            return builder.videoLength;
        }

        public ReviewReviewGalleryVideoPlayerStayTimeImpression build() {
            return new ReviewReviewGalleryVideoPlayerStayTimeImpression(this);
        }

        /**
         * Values are taken as given, including negative ones, and nothing compares duration with
         * videoLength.
         */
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

    private ReviewReviewGalleryVideoPlayerStayTimeImpression(Builder builder) {
        this.reviewId = ReviewReviewGalleryVideoPlayerStayTimeImpression.Builder.takeReviewId(builder);
        this.duration = ReviewReviewGalleryVideoPlayerStayTimeImpression.Builder.takeDuration(builder);
        this.videoLength = ReviewReviewGalleryVideoPlayerStayTimeImpression.Builder.takeVideoLength(builder);

        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1079";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "view_review_gallery_video_player");
        mandatory.put("eventName", "tracking_review_gallery_video_play_length");
        mandatory.put("reviewId", this.reviewId);
        // Example: duration 30 and videoLength 60 are written as 30 and 60; no fraction such as
        // 0.5 is derived.
        mandatory.put("duration", this.duration);
        mandatory.put("videoLength", this.videoLength);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
