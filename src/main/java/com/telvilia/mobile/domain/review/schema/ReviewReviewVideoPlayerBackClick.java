/*
 * Turns a click on the review video player's back control into a log record. A Builder collects
 * the review id and optional extras, and build() copies them into a new instance. Callers then
 * read the fixed fields through getMandatory() and the free-form fields through getExtra().
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewVideoPlayerBackClick implements SchemaModel {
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
        // The map is filled on every call, not in the constructor. After each call these six keys
        // hold these values, whatever a caller did earlier to the returned map.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "click_review_video_back");
        // If setReviewId was never called, the builder field is null and HashMap stores null under
        // "reviewId". The @NonNull annotation is not enforced anywhere in this class.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewVideoPlayerBackClick(final Builder builder) {
        this.reviewId = builder.reviewId;
        // putAll copies the builder's entries, so putExtra calls made on the builder after build()
        // do not reach this instance.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1091";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewVideoPlayerBackClick build() {
            return new ReviewReviewVideoPlayerBackClick(this);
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
