/*
 * Records the upload-complete step for a review video: a required review id and an optional time,
 * both published under fixed keys in getMandatory. The Builder collects them along with any
 * extras, and build() copies them into a new instance, after which the builder can be reused
 * without affecting it.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadCompleteImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String reviewId;

    /**
     * When setTime is never called or is given null, "time" is still put into the mandatory map
     * with a null value, so the key is present either way.
     */
    @Nullable
    private Long time;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_video_upload");
        mandatoryParams.put("eventName", "tracking_review_video_uploaded");
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("time", time);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    private ReviewVideoUploadCompleteImpression(Builder builder) {
        reviewId = builder.reviewId;
        time = builder.time;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1131";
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

        /**
         * Extras are copied only at build time, so calls made afterwards on the same builder show
         * up only in later builds.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewVideoUploadCompleteImpression build() {
            return new ReviewVideoUploadCompleteImpression(this);
        }
    }
}
