/*
 * Builds a click record for a reviewer on the timeline, with product id, review id, reviewer id
 * and media type. Setters fill a Builder in any order, and build() copies the four strings and any
 * extras into a new instance. Each getMandatory() call rewrites the same map with five constant
 * labels and the four values, so the result differs from the content-click record only in its
 * event name and id.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoTimelineReviewerClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Returned directly by getExtra(), so entries a caller adds later remain on the instance.
     */
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String productId;
    @NonNull
    private String reviewId;
    @NonNull
    private String reviewerId;
    @NonNull
    private String mediaType;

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
        mandatoryParams.put("eventName", "click_review_video_timeline_reviewer");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("reviewerId", reviewerId);
        // Unset builder fields appear here as null values, because @NonNull is only an annotation.
        mandatoryParams.put("mediaType", mediaType);
        return mandatoryParams;
    }

    private ReviewReviewGalleryVideoTimelineReviewerClick(@NonNull Builder builder) {
        this.productId = builder.productId;
        this.reviewId = builder.reviewId;
        this.reviewerId = builder.reviewerId;
        this.mediaType = builder.mediaType;
        // One-time copy; builder changes after build() are not seen.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1003";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String productId;
        private String reviewId;
        private String reviewerId;
        private String mediaType;
        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Every call makes a separate instance from the builder's current state.
         */
        public ReviewReviewGalleryVideoTimelineReviewerClick build() {
            return new ReviewReviewGalleryVideoTimelineReviewerClick(this);
        }

        /**
         * Overwrites any earlier value under the same key. Extras stay apart from the mandatory
         * map, so sharing a mandatory key name has no effect on it.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);

            return this;
        }

        /**
         * The text is stored verbatim, with no normalisation or validation.
         */
        public Builder setMediaType(@NonNull String mediaType) {
            this.mediaType = mediaType;

            return this;
        }

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;

            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;

            return this;
        }

        public Builder setReviewerId(@NonNull String reviewerId) {
            this.reviewerId = reviewerId;

            return this;
        }
    }
}
