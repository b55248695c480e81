/*
 * Records the start of a review video upload, holding a required review id and an optional time
 * and exposing them as map entries beside constant domain, category, type, page and event keys. A
 * caller chains builder(), setReviewId, optionally setTime and putExtra, then build(). The private
 * constructor copies those values once, and the fields cannot be changed afterward.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadStartImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String reviewId;

    /**
     * If left unset, this stays null, and getMandatory still emits a "time" key with a null value.
     */
    @Nullable
    private Long time;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_video_upload");
        mandatoryParams.put("eventName", "tracking_review_video_upload_start");
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("time", time);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    private ReviewVideoUploadStartImpression(Builder builder) {
        reviewId = builder.reviewId;
        time = builder.time;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1129";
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
         * A later put with the same key overwrites the earlier one, so putExtra("a", 1) followed
         * by putExtra("a", 2) leaves 2.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewVideoUploadStartImpression build() {
            return new ReviewVideoUploadStartImpression(this);
        }
    }
}
