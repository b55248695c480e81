/*
 * Records the compression-finished step of a review video upload, with a review id and an optional
 * time. Data moves from the Builder setters through build() into the private constructor and comes
 * out of getMandatory. On every call, getMandatory republishes the constant domain, category,
 * type, page and event keys before the two field values.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadCompressFinishImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String reviewId;

    @Nullable
    private Long time;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_video_upload");
        mandatoryParams.put("eventName", "tracking_review_video_compressed");
        mandatoryParams.put("reviewId", reviewId);
        // A null time is stored as a key with a null value rather than left out, which HashMap
        // permits, so the key's presence says nothing about whether a time was set.
        mandatoryParams.put("time", time);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    private ReviewVideoUploadCompressFinishImpression(Builder builder) {
        reviewId = builder.reviewId;
        time = builder.time;
        // putAll takes the builder's entries as they are at this moment, and the builder keeps its
        // own map.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1130";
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

        public Builder setTime(@Nullable Long time) {
            this.time = time;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewVideoUploadCompressFinishImpression build() {
            return new ReviewVideoUploadCompressFinishImpression(this);
        }
    }
}
