/*
 * Produces the mandatory and extra key-value maps for a play-click record keyed by review id.
 * Values pass from Builder setters through the private constructor into fields. getMandatory()
 * stamps the constant domain, category, type, page and event entries next to the review id each
 * time it is called.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoPlayClick implements SchemaModel {
    /**
     * Kept between calls instead of rebuilt, so callers holding an earlier result see the same
     * instance the next call rewrites.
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
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_gallery_video_player");
        mandatoryParams.put("eventName", "click_review_gallery_video_play");
        // A builder with no review id set yields a null value under this key; nothing rejects it.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewGalleryVideoPlayClick(@NonNull Builder builder) {
        this.reviewId = builder.reviewId;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1060";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewGalleryVideoPlayClick build() {
            return new ReviewReviewGalleryVideoPlayClick(this);
        }

        /**
         * A repeated key replaces the earlier value. A key equal to one of the mandatory names
         * stays in the separate extras map and never changes what getMandatory() returns.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);

            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;

            return this;
        }
    }
}
