/*
 * Produces the impression logged for the review video player's status, with a mode string and a
 * review id. The Builder collects both, and build() copies them into the instance. getMandatory()
 * writes them together with the fixed impression fields on every call.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerStatusImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * The mode text is passed through unchanged; this class neither restricts nor validates its
     * values.
     */
    @NonNull
    private String mode;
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
        // The map is refilled on each call, so both mode and reviewId always reflect the values
        // copied at build time.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "tracking_review_video_player");
        // A builder that skipped setMode leaves this entry null rather than failing.
        mandatoryParams.put("mode", mode);
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewVideoPlayerStatusImpression(final Builder builder) {
        this.mode = builder.mode;
        this.reviewId = builder.reviewId;
        // This Builder lacks putExtra, so the copied map is empty; extras can only be added
        // through the map returned by getExtra().
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1119";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String mode;
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Each call yields a new instance, so a single Builder can emit one record per mode
         * change.
         */
        public ReviewReviewVideoPlayerStatusImpression build() {
            return new ReviewReviewVideoPlayerStatusImpression(this);
        }

        public Builder setMode(@NonNull final String mode) {
            this.mode = mode;
            return this;
        }

        public Builder setReviewId(@NonNull final String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
