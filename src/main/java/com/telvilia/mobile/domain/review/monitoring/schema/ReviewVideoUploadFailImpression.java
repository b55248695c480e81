/*
 * Builds the payload for a review impression named tracking_review_video_upload_failed on the
 * review_video_upload page, carrying a review id and a time value. The caller fills the Builder,
 * build() copies its state into a new instance, and the logger reads the mandatory and extra maps
 * plus the fixed id and version.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadFailImpression implements SchemaModel {

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private String reviewId;

    private Long time;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1132";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_video_upload");
        mandatoryParams.put("eventName", "tracking_review_video_upload_failed");
        mandatoryParams.put("reviewId", reviewId);
        // reviewId and time are written on every call, so each call returns the map with the
        // values fixed at build time; either may be null if the builder never set it.
        mandatoryParams.put("time", time);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewVideoUploadFailImpression(Builder builder) {
        this.reviewId = builder.reviewId;
        this.time = builder.time;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private String reviewId;

        private Long time;

        private Map extraParams = new HashMap();

        public ReviewVideoUploadFailImpression build() {
            return new ReviewVideoUploadFailImpression(this);
        }

        /**
         * The last value wins for a repeated key.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setTime(Long time) {
            this.time = time;
            return this;
        }
    }
}
