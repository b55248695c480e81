/*
 * Builds the payload for a review page-view log on the view_review_video_player page, keyed by a
 * review id. The Builder takes a review id, and build() copies it and the builder's extras map
 * into the new instance that the logger reads.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoPlayerView implements SchemaModel {

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private String reviewId;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "978";
    }

    @Override
    public Map getMandatory() {
        // Unlike the click events, this one logs category view with type page and writes no
        // eventName key; reviewId is stored even when null.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewVideoPlayerView(Builder builder) {
        this.reviewId = builder.reviewId;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private String reviewId;

        private Map extraParams = new HashMap();

        public ReviewVideoPlayerView build() {
            return new ReviewVideoPlayerView(this);
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
