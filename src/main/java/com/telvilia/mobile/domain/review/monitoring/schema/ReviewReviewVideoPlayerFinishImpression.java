/*
 * Models the impression fired when a video in the photo and video review collection finishes
 * playing. It is logged under the impression category and type rather than click. A Builder from
 * newBuilder carries only the review id, and build passes it to the private constructor.
 * getMandatory writes it with five constant names into the map the logger reads.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 포토/동영상 리뷰 모아보기 > 비디오 재생끝
 */
public final class ReviewReviewVideoPlayerFinishImpression implements SchemaModel {
    //------------------------------------------------------
    // Mandatory Parameters
    //------------------------------------------------------
    private String reviewId;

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
        return "1087";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        // Category and type both read impression here, unlike the click events of the same page,
        // which use event and click.
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "tracking_review_video_player_finish");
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
    private ReviewReviewVideoPlayerFinishImpression(final Builder builder) {
        this.reviewId = builder.reviewId;
        // The builder exposes no method that adds extras, so this copies an empty map and getExtra
        // returns an empty map.
        this.extraParams.putAll(builder.extraParams);
    }

    //--------------------------------------------------
    // Builder Implements
    //--------------------------------------------------
    public static final class Builder {
        private String reviewId;

        private Map extraParams = new HashMap();

        public ReviewReviewVideoPlayerFinishImpression build() {
            return new ReviewReviewVideoPlayerFinishImpression(this);
        }





        /**
         * Returns the builder so the call can chain into build.
         */
        public Builder setReviewId(final String reviewId) {
            this.reviewId = reviewId;
        return this;
        }








    }
}
