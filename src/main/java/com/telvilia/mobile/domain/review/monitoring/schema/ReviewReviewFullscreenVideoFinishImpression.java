/*
 * Builds and describes one impression log record, sent when the fullscreen review video finishes,
 * carrying the review id. Callers set the review id on a Builder from newBuilder and call build.
 * getMandatory then merges that id with five fixed entries, in which both log category and log
 * type are "impression".
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoFinishImpression implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * Copied from the builder when the record is built, and not reassigned afterwards.
     */
    private String reviewId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1100";
    }

    /**
     * Unlike the click records, this one uses "impression" for both the category and the type. The
     * reviewId entry is stored as given, so it is null if setReviewId was never called.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "impression");
        this.mandatoryParams.put("logType", "impression");
        this.mandatoryParams.put("pageName", "view_review_fullscreen_video");
        this.mandatoryParams.put("eventName", "tracking_review_fullscreen_video_player_finish");
        this.mandatoryParams.put("reviewId", this.reviewId);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The builder exposes no method that adds extras, so this putAll copies an empty map and
     * getExtra returns an empty map.
     */
    private ReviewReviewFullscreenVideoFinishImpression(Builder builder) {
        this.reviewId = Builder.getReviewId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String reviewId;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }

        /**
         * Each call yields a new record, so one builder can be reused after changing the review
         * id.
         */
        public ReviewReviewFullscreenVideoFinishImpression build() {
            return new ReviewReviewFullscreenVideoFinishImpression(this);
        }

        /**
         * No check is made here; null or empty ids pass straight through to getMandatory.
         */
        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
