/*
 * Represents a timeline "previous" click with an item index and a review id. The Builder gathers
 * both plus extras, and build() copies them into fields of a new instance. getMandatory() writes
 * the constant labels and the two values into a map the instance keeps and rewrites on each call.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoTimelinePrevClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * The value is copied from the builder unchecked, so a negative index or a null passes through
     * as given.
     */
    @NonNull
    private Long itemIndex;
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
        mandatoryParams.put("eventName", "click_review_video_timeline_prev");
        // Stored as the same Long object the builder received.
        mandatoryParams.put("itemIndex", itemIndex);
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewGalleryVideoTimelinePrevClick(@NonNull Builder builder) {
        this.itemIndex = builder.itemIndex;
        this.reviewId = builder.reviewId;
        // Extras are copied, not shared, so the builder's map and this map change independently
        // afterwards.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1124";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long itemIndex;
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewGalleryVideoTimelinePrevClick build() {
            return new ReviewReviewGalleryVideoTimelinePrevClick(this);
        }

        /**
         * The last value wins for a repeated key, and extras never overwrite the mandatory map's
         * entries.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);

            return this;
        }

        /**
         * Takes a boxed Long, so an int argument needs an L suffix or a cast to compile.
         */
        public Builder setItemIndex(@NonNull Long itemIndex) {
            this.itemIndex = itemIndex;

            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;

            return this;
        }
    }
}
