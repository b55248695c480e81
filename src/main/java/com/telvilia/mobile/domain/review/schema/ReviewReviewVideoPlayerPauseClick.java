/*
 * Describes a pause click in the review video player as a log record. Data moves one way: Builder
 * setters, then build(), then a private constructor that copies the fields. getMandatory() and
 * getExtra() then hand out the instance's maps.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerPauseClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String reviewId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        // The internal map itself is returned, not a copy. Changes a caller makes to it persist on
        // this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The mandatory map is refilled on each call instead of once at construction. A caller's
        // overwrite of one of these keys lasts only until the next call.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "click_review_video_pause");
        // Null is stored here when the builder never received an id, because nothing validates the
        // field.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewVideoPlayerPauseClick(final Builder builder) {
        this.reviewId = builder.reviewId;
        // putAll copies entries, so the instance does not share its map with the Builder.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1085";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewVideoPlayerPauseClick build() {
            return new ReviewReviewVideoPlayerPauseClick(this);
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
