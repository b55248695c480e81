/*
 * Logs a click on the mute control of the review video player. A caller sets the review id and any
 * extras on the Builder, then calls build(). The resulting instance reports the fixed click fields
 * plus that id through getMandatory() and the extras through getExtra().
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerMuteClick implements SchemaModel {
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
        // These puts repeat on every call and overwrite the same keys, so calling getMandatory()
        // twice leaves the map unchanged the second time.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "click_review_video_play_mute");
        // If no id was set, the entry exists with a null value; HashMap accepts null values.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewVideoPlayerMuteClick(final Builder builder) {
        this.reviewId = builder.reviewId;
        // This snapshots the builder's extras; later builder changes leave this instance
        // untouched.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1089";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewVideoPlayerMuteClick build() {
            return new ReviewReviewVideoPlayerMuteClick(this);
        }

        /**
         * A repeated key replaces the earlier value, so putExtra("k", 1) followed by putExtra("k",
         * 2) leaves only 2.
         */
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
