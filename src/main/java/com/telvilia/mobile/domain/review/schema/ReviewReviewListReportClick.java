/*
 * Produces a click record for the report action in the review list page. The Builder takes an
 * optional review type and extra pairs, and build() copies them into a new instance. getMandatory
 * adds five constant keys to the review type.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListReportClick implements SchemaModel {

    // mandatory parameters
    @Nullable
    private String reviewType;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String reviewType;
        private Map<String, Object> extras = new HashMap<>();

        public ReviewReviewListReportClick build() {
            return new ReviewReviewListReportClick(this);
        }

        public Builder putExtra(String key, Object val) {
            extras.put(key, val);
            return this;
        }

        public Builder setReviewType(@Nullable String reviewType) {
            this.reviewType = reviewType;
            return this;
        }
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_report");
        mandatoryParams.put("reviewType", reviewType);
        return mandatoryParams;
    }

    private ReviewReviewListReportClick(Builder builder) {
        reviewType = builder.reviewType;
        // Copies the builder's extras at this moment, so later putExtra calls on the same builder
        // do not affect this instance.
        extraParams.putAll(builder.extras);
    }

    /**
     * Returns a constant, so every instance reports the same id, and likewise the same version
     * below.
     */
    @Override
    public String getId() {
        return "975";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
