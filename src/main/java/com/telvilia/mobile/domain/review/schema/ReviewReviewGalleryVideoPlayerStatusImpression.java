/*
 * Describes a player status impression whose mode is declared non-null and whose review id is
 * declared nullable. Builder setters store both, and build() hands the builder to the private
 * constructor, which copies them. getMandatory() then writes seven entries into one reused map,
 * including both values.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoPlayerStatusImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String mode;
    @Nullable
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
        mandatoryParams.put("eventName", "tracking_review_video_player");
        // If setMode was never called, the value here is null despite the annotation.
        mandatoryParams.put("mode", mode);
        // The key is written even when the review id is null, so the map always has a "reviewId"
        // entry, possibly with a null value.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewGalleryVideoPlayerStatusImpression(@NonNull Builder builder) {
        this.mode = builder.mode;
        this.reviewId = builder.reviewId;
        // The builder offers no addExtra, so this copies an empty map.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1118";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String mode;
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewGalleryVideoPlayerStatusImpression build() {
            return new ReviewReviewGalleryVideoPlayerStatusImpression(this);
        }

        /**
         * Stores the mode string unchanged; no value list or check is applied.
         */
        public Builder setMode(@NonNull String mode) {
            this.mode = mode;

            return this;
        }

        /**
         * Accepts null, and leaving this unset has the same effect as passing null.
         */
        public Builder setReviewId(@Nullable String reviewId) {
            this.reviewId = reviewId;

            return this;
        }
    }
}
