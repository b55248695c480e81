/*
 * Models an impression log entry sent when the fullscreen review video player finishes, keyed by a
 * review id. The Builder's only setter is setReviewId. build passes the builder to the private
 * constructor, which copies the id in, and getMandatory pairs that id with five constant entries.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoFinishImpression implements SchemaModel{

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
        // Category and type hold the same constant here, whereas the click schemas use event and
        // click.
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "view_review_fullscreen_video");
        mandatoryParams.put("eventName", "tracking_review_fullscreen_video_player_finish");
        mandatoryParams.put("reviewId", reviewId);
        // The returned map is the instance's own field, so keys a caller adds to it stay between
        // calls. Only the fixed keys and reviewId are rewritten on each call.
        return mandatoryParams;
    }

    @NonNull
    private String reviewId;


    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();
        private String reviewId;

        public Builder() {
        }

        public ReviewReviewFullscreenVideoFinishImpression build() {
            return new ReviewReviewFullscreenVideoFinishImpression(this);
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }

    private ReviewReviewFullscreenVideoFinishImpression(Builder builder) {
        reviewId = builder.reviewId;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // A fixed id, distinct among these review schema classes.
        return "1100";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
