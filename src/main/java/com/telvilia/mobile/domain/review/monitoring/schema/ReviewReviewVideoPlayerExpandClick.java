/*
 * Models the full screen click on the video player of the photo and video review collection as a
 * log event keyed by review id. Callers chain newBuilder, setReviewId, optional putExtra and
 * build. The resulting event reports a fixed id, version 1, a mandatory map and an extras map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 포토/동영상 리뷰 모아보기 > 전체화면 클릭
 */
public final class ReviewReviewVideoPlayerExpandClick implements SchemaModel {
    //------------------------------------------------------
    // Mandatory Parameters
    //------------------------------------------------------
    private String reviewId;

    //--------------------------------------------------
    // SchemaModel Implements
    //--------------------------------------------------
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    /**
     * Each call returns a fresh builder with no review id and an empty extras map.
     */
    public static Builder newBuilder() { return new Builder(); }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1086";
    }

    @Override
    public Map getMandatory() {
        // The same map is refilled on each call, so reading it twice gives one object with the
        // same six entries.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "click_review_video_player_expand");
        mandatoryParams.put("reviewId", reviewId);

    return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    //--------------------------------------------------
    // Private Constructor
    //--------------------------------------------------
    private ReviewReviewVideoPlayerExpandClick(final Builder builder) {
        this.reviewId = builder.reviewId;
        // Copies extras at build time, so putExtra on the builder afterwards affects only events
        // built later.
        this.extraParams.putAll(builder.extraParams);
    }

    //--------------------------------------------------
    // Builder Implements
    //--------------------------------------------------
    public static final class Builder {
        private String reviewId;

        private Map extraParams = new HashMap();

        public ReviewReviewVideoPlayerExpandClick build() {
            return new ReviewReviewVideoPlayerExpandClick(this);
        }


        public Builder setReviewId(final String reviewId) {
            this.reviewId = reviewId;
        return this;
        }








        /**
         * A key repeated in putExtra keeps only its last value.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
