/*
 * Builds and describes one page-view log record for the fullscreen review video view, carrying the
 * review id. Callers set the id on a Builder from newBuilder and call build. getMandatory merges
 * that id with four fixed entries and, as a view record, adds no event name.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewFullscreenVideoPageView implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * Captured from the builder at construction and not changed afterwards in this class.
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
        return "1092";
    }

    /**
     * Besides the four fixed view entries, only reviewId is added. It is stored as is, so an unset
     * id appears as a null value under its key.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "view");
        this.mandatoryParams.put("logType", "page");
        this.mandatoryParams.put("pageName", "view_review_fullscreen_video");
        this.mandatoryParams.put("reviewId", this.reviewId);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The builder has no method that adds extras, so putAll copies an empty map here and getExtra
     * returns an empty map.
     */
    private ReviewReviewFullscreenVideoPageView(Builder builder) {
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
         * Each call returns a new record holding the review id set at that moment.
         */
        public ReviewReviewFullscreenVideoPageView build() {
            return new ReviewReviewFullscreenVideoPageView(this);
        }

        /**
         * The value is not validated; whatever is passed, null included, reaches getMandatory.
         */
        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
