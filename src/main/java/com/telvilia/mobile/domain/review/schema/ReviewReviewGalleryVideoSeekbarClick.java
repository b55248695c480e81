/*
 * Records a seekbar click for one review as two Double positions, before and after. A Builder
 * collects the review id, both positions and optional extras, and build() copies them into a new
 * instance. getMandatory() writes eight entries into a map reused across calls: five constant
 * labels and the three values. getExtra() returns the extras copied at build time, and nothing
 * relates the two positions to each other.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoSeekbarClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String reviewId;
    @NonNull
    private Double prevPosition;
    @NonNull
    private Double targetPosition;

    public static Builder builder() {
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
        mandatoryParams.put("eventName", "click_review_gallery_video_seekbar");
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("prevPosition", prevPosition);
        // Both positions go in unchanged. For example, setPrevPosition(12.5) and
        // setTargetPosition(40.0) yield prevPosition=12.5 and targetPosition=40.0 as Double
        // objects, with no ordering or range check.
        mandatoryParams.put("targetPosition", targetPosition);
        return mandatoryParams;
    }

    private ReviewReviewGalleryVideoSeekbarClick(@NonNull Builder builder) {
        this.reviewId = builder.reviewId;
        this.prevPosition = builder.prevPosition;
        this.targetPosition = builder.targetPosition;
        // Copies the extras, so the built record is isolated from later builder changes to that
        // map.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1059";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Double prevPosition;
        private Double targetPosition;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewGalleryVideoSeekbarClick build() {
            return new ReviewReviewGalleryVideoSeekbarClick(this);
        }

        /**
         * A later call with the same key overwrites the earlier value in the builder's map.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);

            return this;
        }

        public Builder setPrevPosition(@NonNull Double prevPosition) {
            this.prevPosition = prevPosition;

            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;

            return this;
        }

        /**
         * Only stores the value; an int or long argument will not box to Double, so callers pass a
         * double such as 40.0.
         */
        public Builder setTargetPosition(@NonNull Double targetPosition) {
            this.targetPosition = targetPosition;

            return this;
        }
    }
}
