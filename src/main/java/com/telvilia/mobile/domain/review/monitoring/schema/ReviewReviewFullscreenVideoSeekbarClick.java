/*
 * Holds the click log record for a seekbar touch on the fullscreen video screen: a review id, the
 * position before the move, the target position, and extras. The Builder collects these in any
 * order, and build() hands it to the private constructor, which copies each value through its
 * static take accessor. getMandatory then adds the three values to five constant fields. The
 * positions are stored as given, with no unit or range checked here.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoSeekbarClick implements SchemaModel {
    private String reviewId;
    /**
     * Boxed Double, so leaving it unset is allowed and shows up as a null value.
     */
    private Double prevPosition;
    private Double targetPosition;

    private final Map mandatory = new HashMap<>();
    private final Map extra;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String reviewId;
        private Double prevPosition;
        private Double targetPosition;

        private Map extra = new HashMap<>();

        static Map takeExtra(Builder builder) {
            return builder.extra;
        }

        /**
         * Package-private static readers that the constructor uses to pull builder state.
         */
        static Double takePrevPosition(Builder builder) {
            return builder.prevPosition;
        }

        static String takeReviewId(Builder builder) {
            return builder.reviewId;
        }

        static Double takeTargetPosition(Builder builder) {
            return builder.targetPosition;
        }

        public ReviewReviewFullscreenVideoSeekbarClick build() {
            return new ReviewReviewFullscreenVideoSeekbarClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        public Builder setPrevPosition(Double prevPosition) {
            this.prevPosition = prevPosition;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setTargetPosition(Double targetPosition) {
            this.targetPosition = targetPosition;
            return this;
        }
    }

    private ReviewReviewFullscreenVideoSeekbarClick(Builder builder) {
        this.reviewId = ReviewReviewFullscreenVideoSeekbarClick.Builder.takeReviewId(builder);
        this.prevPosition = ReviewReviewFullscreenVideoSeekbarClick.Builder.takePrevPosition(builder);
        this.targetPosition = ReviewReviewFullscreenVideoSeekbarClick.Builder.takeTargetPosition(builder);

        // Shallow copy: the map is new, but the extra values are the objects the caller passed in.
        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1093";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_fullscreen_video");
        mandatory.put("eventName", "click_review_fullscreen_video_seekbar");
        mandatory.put("reviewId", this.reviewId);
        // Example: setPrevPosition(12.5).setTargetPosition(40.0) puts 12.5 and 40.0 under these
        // keys; the difference 27.5 is not computed.
        mandatory.put("prevPosition", this.prevPosition);
        mandatory.put("targetPosition", this.targetPosition);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
