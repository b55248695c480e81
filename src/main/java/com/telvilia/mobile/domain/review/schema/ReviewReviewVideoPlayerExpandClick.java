/*
 * Records a click on the expand control of the review video player as a log schema. The Builder
 * gathers a review id and extras, and the private constructor snapshots them. getMandatory() then
 * merges the fixed event fields with that id on each call.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerExpandClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String reviewId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the live map rather than a copy, so entries a caller adds here become part of
        // this instance's extras.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Rewritten on each call, so repeated calls return the same map object with the same six
        // keys restored.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "click_review_video_player_expand");
        // A builder without setReviewId yields a null value under this key rather than an
        // exception.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewVideoPlayerExpandClick(final Builder builder) {
        this.reviewId = builder.reviewId;
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1086";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        /**
         * This map is separate from the instance's own map. build() copies it, so one Builder can
         * produce several instances whose extras diverge afterwards.
         */
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewVideoPlayerExpandClick build() {
            return new ReviewReviewVideoPlayerExpandClick(this);
        }

        public Builder putExtra(final String key, final Object parameter) {
            this.extraParams.put(key, parameter);
            return this;
        }

        public Builder setReviewId(@NonNull final String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
