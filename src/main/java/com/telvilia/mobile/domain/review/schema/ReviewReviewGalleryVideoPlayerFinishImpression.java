/*
 * Assembles an impression record for a finished video, holding only a review id. The Builder
 * offers no way to add extras, so the extras map starts empty on every instance. getMandatory()
 * fills a reused map with the impression category and type, the page and event names, and the
 * review id.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoPlayerFinishImpression implements SchemaModel {
    /**
     * Reused map: each getMandatory() call puts the same six keys again and returns this instance.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String reviewId;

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
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "view_review_gallery_video_player");
        mandatoryParams.put("eventName", "tracking_review_gallery_video_player_finish");
        // Stores null when setReviewId was skipped, because the annotation is not enforced.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewGalleryVideoPlayerFinishImpression(@NonNull Builder builder) {
        this.reviewId = builder.reviewId;
        // The builder's map can only be empty here, since it has no addExtra. Any entries in
        // getExtra() come from callers changing the returned map directly.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1078";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Each call makes a new instance from the builder's current review id, so one builder can
         * produce several records.
         */
        public ReviewReviewGalleryVideoPlayerFinishImpression build() {
            return new ReviewReviewGalleryVideoPlayerFinishImpression(this);
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;

            return this;
        }
    }
}
