/*
 * Builds the payload for a review impression named tracking_review_video_uploaded on the
 * review_video_upload page, carrying a review id and a time value. Values set on the Builder are
 * copied into the instance by the private constructor, and getMandatory merges them with the fixed
 * keys into a map the instance keeps and returns.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadCompleteImpression implements SchemaModel {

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
        return "1131";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "review_video_upload");
        mandatoryParams.put("eventName", "tracking_review_video_uploaded");
        mandatoryParams.put("reviewId", reviewId);
        // time is a boxed Long, so an unset time goes into the map as a null value rather than 0.
        mandatoryParams.put("time", time);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewVideoUploadCompleteImpression(Builder builder) {
        this.reviewId = builder.reviewId;
        this.time = builder.time;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private String reviewId;

        private Long time;

        private Map extraParams = new HashMap();

        public ReviewVideoUploadCompleteImpression build() {
            return new ReviewVideoUploadCompleteImpression(this);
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
         * The value is passed through unchanged; the code applies no unit or range check.
         */
        public Builder setTime(Long time) {
            this.time = time;
            return this;
        }
    }
}
