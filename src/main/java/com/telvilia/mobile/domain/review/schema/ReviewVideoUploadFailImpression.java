/*
 * Records a failed review video upload with a review id and an optional time, under fixed keys
 * that share the page name of the other upload-step records but differ in event name and id.
 * Builder setters and putExtra collect the values, build() passes the builder to the private
 * constructor, and the getters read the copied fields.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadFailImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String reviewId;

    @Nullable
    private Long time;

    /**
     * Returns the instance's own map rather than a copy. It holds seven entries after each call,
     * and reviewId and time may be null when their setters were skipped.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_video_upload");
        mandatoryParams.put("eventName", "tracking_review_video_upload_failed");
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("time", time);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    private ReviewVideoUploadFailImpression(Builder builder) {
        reviewId = builder.reviewId;
        time = builder.time;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1132";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String reviewId;

        private Long time;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        /**
         * Given 1200L, for example, the map later holds the Long 1200 under "time"; given null,
         * the entry is kept with a null value.
         */
        public Builder setTime(@Nullable Long time) {
            this.time = time;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewVideoUploadFailImpression build() {
            return new ReviewVideoUploadFailImpression(this);
        }
    }
}
