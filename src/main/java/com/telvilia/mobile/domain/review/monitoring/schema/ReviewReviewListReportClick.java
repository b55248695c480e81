/*
 * Models the report click on the review list screen as a log event. Callers chain newBuilder,
 * setReviewType, optional putExtra and build. The logger then reads the fixed id and version, the
 * mandatory map of five constant names plus reviewType, and the extras map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰 목록 화면 / >. 신고하기 클릭
 */
public final class ReviewReviewListReportClick implements SchemaModel {
    //------------------------------------------------------
    // Mandatory Parameters
    //------------------------------------------------------
    private String reviewType;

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
        return "975";
    }

    @Override
    public Map getMandatory() {
        // Rewrites all six keys into the one map this instance owns on every call and returns that
        // map itself, not a copy. Keys a caller adds to it survive, while these six are restored.
        // An unset reviewType is stored as a null value, which HashMap accepts.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_report");
        mandatoryParams.put("reviewType", reviewType);

    return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    //--------------------------------------------------
    // Private Constructor
    //--------------------------------------------------
    private ReviewReviewListReportClick(final Builder builder) {
        this.reviewType = builder.reviewType;
        // Copies the builder's extras at build time, so later putExtra calls on the builder do not
        // reach this instance.
        this.extraParams.putAll(builder.extraParams);
    }

    //--------------------------------------------------
    // Builder Implements
    //--------------------------------------------------
    public static final class Builder {
        private String reviewType;

        private Map extraParams = new HashMap();

        public ReviewReviewListReportClick build() {
            return new ReviewReviewListReportClick(this);
        }


        public Builder setReviewType(final String reviewType) {
            this.reviewType = reviewType;
        return this;
        }









        public Builder putExtra(final String key, final Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
