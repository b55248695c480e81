/*
 * Builds a click record for a timeline item that carries four string identifiers: product, review,
 * reviewer and media type. Builder setters can be called in any order before build(), which copies
 * the four strings and the extras into the new instance. getMandatory() writes the five constant
 * labels and then the four strings into a map it keeps for the instance's lifetime. getExtra()
 * exposes the extras copied at build time.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoTimelineContentClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * Filled by putAll in the constructor, and returned directly by getExtra(), so caller changes
     * persist.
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
        mandatoryParams.put("eventName", "click_review_video_timeline_content");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("reviewerId", reviewerId);
        // Any of these four fields left unset on the builder shows up as a null value, since the
        // annotations are not checked.
        mandatoryParams.put("mediaType", mediaType);
        return mandatoryParams;
    }

    private ReviewReviewGalleryVideoTimelineContentClick(@NonNull Builder builder) {
        this.productId = builder.productId;
        this.reviewId = builder.reviewId;
        this.reviewerId = builder.reviewerId;
        this.mediaType = builder.mediaType;
        // Copies each builder field and the extras once; later builder changes do not reach this
        // instance.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1002";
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
         * The builder can be reused, and each build() takes whatever values it holds at that
         * moment.
         */
        public ReviewReviewGalleryVideoTimelineContentClick build() {
            return new ReviewReviewGalleryVideoTimelineContentClick(this);
        }

        /**
         * Duplicate keys keep the last value. Extras live apart from the mandatory map, so a key
         * such as "reviewId" here does not replace the mandatory one.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);

            return this;
        }

        /**
         * The string is stored as given, with no check against a fixed set of media types.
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
