/*
 * Models a page-view log entry for the fullscreen review video page, tied to one review id. The
 * Builder sets only the review id. build hands the builder to the private constructor, and
 * getMandatory returns that id beside four constant pairs, with no event name.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoPageView implements SchemaModel{

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "view_review_fullscreen_video");
        // The value is the field set in the constructor, which is the id the builder held when
        // build() was called.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    @NonNull
    private String reviewId;


    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();
        private String reviewId;

        public Builder() {
        }

        public ReviewReviewFullscreenVideoPageView build() {
            return new ReviewReviewFullscreenVideoPageView(this);
        }

        public Builder setReviewId(@NonNull String reviewId) {
            // Returns the same builder so that calls chain, for example
            // newBuilder().setReviewId(id).build().
            this.reviewId = reviewId;
            return this;
        }
    }

    private ReviewReviewFullscreenVideoPageView(Builder builder) {
        reviewId = builder.reviewId;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1092";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
