/*
 * Records a page view of a video player for one review id. It follows the same
 * builder-to-constructor flow as the click records, but its fixed keys use the view category and
 * the page type, and it has no eventName key.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoPlayerView implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String reviewId;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    private ReviewVideoPlayerView(Builder builder) {
        // The id is copied as given, so a builder used without setReviewId leaves it null.
        reviewId = builder.reviewId;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "978";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The builder has no putExtra method, so this map is empty when build() copies it, and
         * getExtra starts out returning an empty map.
         */
        private String reviewId;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public ReviewVideoPlayerView build() {
            return new ReviewVideoPlayerView(this);
        }
    }
}
