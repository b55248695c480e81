/*
 * Models the fold click on the survey based review summary of the review list screen as a log
 * event carrying product id, review type and fold state. A Builder from newBuilder collects those
 * values and extra pairs. build passes it to the private constructor, which copies them in.
 * getMandatory later merges them with five constant names into the one map the logger reads.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰 목록 화면 / [설문기반 리뷰 요약] 접기 클릭
 */
public final class ReviewReviewListSurveySummaryFoldClick implements SchemaModel {
    //------------------------------------------------------
    // Mandatory Parameters
    //------------------------------------------------------
    private String productId;
    private String reviewType;
    /**
     * Boxed Boolean, so besides true and false it can be null when setIsFold was never called.
     * getMandatory then stores a null value under isFold.
     */
    private Boolean isFold;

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
        return "938";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_survey_summary_fold");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        // Puts the Boolean object itself, not a string. For example, setIsFold(true) leaves isFold
        // mapped to Boolean.TRUE alongside the seven other keys.
        mandatoryParams.put("isFold", isFold);

    return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    //--------------------------------------------------
    // Private Constructor
    //--------------------------------------------------
    private ReviewReviewListSurveySummaryFoldClick(final Builder builder) {
        this.productId = builder.productId;
        this.reviewType = builder.reviewType;
        this.isFold = builder.isFold;
        // The builder's extras are copied here, so reusing the builder for a second build gives
        // each event its own extras map.
        this.extraParams.putAll(builder.extraParams);
    }

    //--------------------------------------------------
    // Builder Implements
    //--------------------------------------------------
    public static final class Builder {
        private String productId;
        private String reviewType;
        private Boolean isFold;

        private Map extraParams = new HashMap();

        public ReviewReviewListSurveySummaryFoldClick build() {
            return new ReviewReviewListSurveySummaryFoldClick(this);
        }


        public Builder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }



        public Builder setReviewType(final String reviewType) {
            this.reviewType = reviewType;
            return this;
        }



        public Builder setIsFold(final Boolean isFold) {
            this.isFold = isFold;
            return this;
        }
        public Builder putExtra(final String key, final Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
