/*
 * Builds the payload for a review impression named tracking_review_video_upload_start on the
 * review_video_upload page, with a review id and a time value. Callers set both on the Builder,
 * add any extras and call build(); the private constructor copies everything, so the builder can
 * be reused or changed without affecting built instances.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadStartImpression implements SchemaModel {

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
        return "1129";
    }

    @Override
    public Map getMandatory() {
        // The map is filled on demand rather than in the constructor, and each call overwrites the
        // same seven keys, so calling it twice gives the same content.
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
    public String getVersion() {
        return "1";
    }

    private ReviewVideoUploadStartImpression(Builder builder) {
        this.reviewId = builder.reviewId;
        this.time = builder.time;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private String reviewId;

        private Long time;

        private Map extraParams = new HashMap();

        public ReviewVideoUploadStartImpression build() {
            return new ReviewVideoUploadStartImpression(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        /**
         * A null time is accepted and ends up as a null value in the mandatory map.
         */
        public Builder setTime(Long time) {
            this.time = time;
            return this;
        }
    }
}
