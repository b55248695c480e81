/*
 * Models a timeline "next" click holding a Long item index and a review id. The Builder takes both
 * plus optional extras, and build() passes itself to the private constructor, which copies them.
 * getMandatory() rewrites seven entries into a single reused map on every call, and getExtra()
 * returns the copied extras.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoTimelineNextClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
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
        mandatoryParams.put("eventName", "click_review_video_timeline_next");
        // The Long goes into the map as an object, so a reader sees 3L, not the int 3.
        mandatoryParams.put("itemIndex", itemIndex);
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewGalleryVideoTimelineNextClick(@NonNull Builder builder) {
        this.itemIndex = builder.itemIndex;
        this.reviewId = builder.reviewId;
        // Snapshot of the builder at construction; later builder calls change nothing here.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1125";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long itemIndex;
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewGalleryVideoTimelineNextClick build() {
            return new ReviewReviewGalleryVideoTimelineNextClick(this);
        }

        /**
         * Stores into the builder's own map; the entries reach the record only when build() copies
         * them.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);

            return this;
        }

        /**
         * Java will not box an int literal to Long, so a call needs a long such as
         * setItemIndex(3L).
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
