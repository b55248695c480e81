/*
 * Models the impression that reports how long a review video in the photo and video review
 * collection was shown, logged under the impression category and type. A Builder from newBuilder
 * collects the review id, a duration and the video length. build copies them into a new event.
 * getMandatory writes them with five constant names into the map the logger reads.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 포토/동영상 리뷰 모아보기 > 비디오 노출 길이
 */
public final class ReviewReviewVideoPlayerPlayLengthImpression implements SchemaModel {
    //------------------------------------------------------
    // Mandatory Parameters
    //------------------------------------------------------
    private String reviewId;
    /**
     * Boxed Longs that remain null unless set; both are passed on as given, with no conversion
     * between them.
     */
    private Long duration;
    private Long videoLength;

    //--------------------------------------------------
    // SchemaModel Implements
    //--------------------------------------------------
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    public static Builder newBuilder() { return new Builder(); }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1088";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "tracking_review_video_play_length");
        mandatoryParams.put("reviewId", reviewId);
        // Stored as Long objects. For example, duration 4500 and videoLength 9000 appear as those
        // Long values, and an unset one appears as null.
        mandatoryParams.put("duration", duration);
        mandatoryParams.put("videoLength", videoLength);

    return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    //--------------------------------------------------
    // Private Constructor
    //--------------------------------------------------
    private ReviewReviewVideoPlayerPlayLengthImpression(final Builder builder) {
        this.reviewId = builder.reviewId;
        this.duration = builder.duration;
        this.videoLength = builder.videoLength;
        // This builder has no method that adds extras, so the copy is always empty.
        this.extraParams.putAll(builder.extraParams);
    }

    //--------------------------------------------------
    // Builder Implements
    //--------------------------------------------------
    public static final class Builder {
        private String reviewId;
        private Long duration;
        private Long videoLength;

        private Map extraParams = new HashMap();

        public ReviewReviewVideoPlayerPlayLengthImpression build() {
            return new ReviewReviewVideoPlayerPlayLengthImpression(this);
        }


        public Builder setReviewId(final String reviewId) {
            this.reviewId = reviewId;
        return this;
        }










        /**
         * Takes the value as given, including null or a negative number.
         */
        public Builder setDuration(final Long duration) {
            this.duration = duration;
        return this;
        }









        public Builder setVideoLength(final Long videoLength) {
            this.videoLength = videoLength;
        return this;
        }


    }
}
