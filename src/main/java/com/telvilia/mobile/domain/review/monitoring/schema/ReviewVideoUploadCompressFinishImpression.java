/*
 * Builds the payload for a review impression named tracking_review_video_compressed on the
 * review_video_upload page, with a review id and a time value. The Builder collects these and any
 * extras; build() gives them to the private constructor, after which the instance answers the
 * SchemaModel getters without further input.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadCompressFinishImpression implements SchemaModel {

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
        return "1130";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_video_upload");
        // Shares page, category and type with the other review_video_upload impressions; only
        // eventName and the value of getId set this event apart.
        mandatoryParams.put("eventName", "tracking_review_video_compressed");
        mandatoryParams.put("reviewId", reviewId);
        // A time never set on the builder is stored as a null value.
        mandatoryParams.put("time", time);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewVideoUploadCompressFinishImpression(Builder builder) {
        this.reviewId = builder.reviewId;
        this.time = builder.time;
        // Extras are copied, not shared, so putExtra on the builder after build() leaves this
        // instance unchanged.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private String reviewId;

        private Long time;

        private Map extraParams = new HashMap();

        public ReviewVideoUploadCompressFinishImpression build() {
            return new ReviewVideoUploadCompressFinishImpression(this);
        }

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
