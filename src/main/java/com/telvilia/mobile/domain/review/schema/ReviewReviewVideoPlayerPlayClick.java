/*
 * Represents a play click in the review video player for logging. The Builder holds a review id
 * and extras until build(), which copies both into a new instance. Each getMandatory() call then
 * writes the fixed event fields and that id into one reused map.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerPlayClick implements SchemaModel {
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
        // The same map object is refilled each time. Callers holding an earlier result see it
        // updated in place by the next call.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "click_review_video_play");
        // An unset review id becomes a null value under this key; the annotation on the field does
        // not stop it.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewVideoPlayerPlayClick(final Builder builder) {
        this.reviewId = builder.reviewId;
        // The copy means putExtra calls made after build() affect only instances built later.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1084";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewVideoPlayerPlayClick build() {
            return new ReviewReviewVideoPlayerPlayClick(this);
        }

        /**
         * A null key or value is accepted, since HashMap permits both.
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
