/*
 * Builds an impression record for the moment the review video player finishes. Only a review id
 * flows from the Builder into the instance. getMandatory() combines that id with fixed impression
 * fields each time it is called.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerFinishImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String reviewId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // This class files under the "impression" category and type, unlike the click schemas that
        // use "event" and "click".
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "tracking_review_video_player_finish");
        // Holds null if the builder's setReviewId was skipped, since nothing checks the value
        // before it is stored.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewVideoPlayerFinishImpression(final Builder builder) {
        this.reviewId = builder.reviewId;
        // This Builder offers no putExtra, so the copied map is empty. Extras only appear if a
        // caller writes into the map returned by getExtra().
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1087";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewVideoPlayerFinishImpression build() {
            // Each build() call returns a fresh instance, so reusing a Builder gives independent
            // records with the current review id.
            return new ReviewReviewVideoPlayerFinishImpression(this);
        }

        public Builder setReviewId(@NonNull final String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
