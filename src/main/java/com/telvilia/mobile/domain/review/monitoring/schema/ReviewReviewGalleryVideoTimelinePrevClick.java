/*
 * Models a click on the previous control of the gallery video timeline as a SchemaModel. The
 * Builder holds an item index, a review id and extras until build(). The private constructor then
 * reads them through the Builder's static getters, and the SchemaModel methods expose a constant
 * id and version along with the two maps.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoTimelinePrevClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * A Long rather than a primitive, so an unset index reaches the mandatory map as null.
     * Negative values are not rejected.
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
        return "1124";
    }

    /**
     * Each call re-puts the seven keys into the one retained map, so keys a caller added to the
     * returned map remain. For example, itemIndex 0 with no reviewId yields itemIndex 0 and
     * reviewId null beside the five constants.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "view_review_gallery_video_player");
        this.mandatoryParams.put("eventName", "click_review_video_timeline_prev");
        this.mandatoryParams.put("itemIndex", this.itemIndex);
        this.mandatoryParams.put("reviewId", this.reviewId);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the builder's extras at this moment. Later puts on that builder affect only events
     * built afterwards.
     */
    private ReviewReviewGalleryVideoTimelinePrevClick(Builder builder) {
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

        public ReviewReviewGalleryVideoTimelinePrevClick build() {
            return new ReviewReviewGalleryVideoTimelinePrevClick(this);
        }

        /**
         * A later put for the same key wins. Values reach an event only when build() runs.
         */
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
