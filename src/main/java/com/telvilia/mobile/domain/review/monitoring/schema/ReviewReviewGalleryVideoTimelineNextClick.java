/*
 * Models a click on the next control of the gallery video timeline as a SchemaModel that carries
 * an item index and a review id. At build() the private constructor reads the values set on the
 * Builder through its package-private static getters. getMandatory then joins those values with
 * five fixed keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoTimelineNextClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * A boxed Long, so it is null when setItemIndex was never called. No range is enforced.
     */
    private Long itemIndex;
    private String reviewId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1125";
    }

    /**
     * Returns the same map on each call after refreshing seven keys. With itemIndex 3 and reviewId
     * "r1" it holds the five constants, itemIndex 3 and reviewId "r1". A value that was never set
     * stays as a null entry.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "view_review_gallery_video_player");
        this.mandatoryParams.put("eventName", "click_review_video_timeline_next");
        this.mandatoryParams.put("itemIndex", this.itemIndex);
        this.mandatoryParams.put("reviewId", this.reviewId);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll copies the extras once, so the builder can be reused without changing this event.
     */
    private ReviewReviewGalleryVideoTimelineNextClick(Builder builder) {
        this.itemIndex = Builder.getItemIndex(builder);
        this.reviewId = Builder.getReviewId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Long itemIndex;
        private String reviewId;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static Long getItemIndex(Builder builder) {
            return builder.itemIndex;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }

        public ReviewReviewGalleryVideoTimelineNextClick build() {
            return new ReviewReviewGalleryVideoTimelineNextClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setItemIndex(Long itemIndex) {
            this.itemIndex = itemIndex;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
