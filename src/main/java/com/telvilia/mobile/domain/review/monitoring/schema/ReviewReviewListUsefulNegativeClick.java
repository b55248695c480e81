/*
 * Models a negative usefulness vote on a review in the review list as a version 2 log event. A
 * Builder from newBuilder gathers review id, product id, rank, total count, review type and extra
 * pairs. build copies them into a new instance. getMandatory writes them with five constant names
 * into the map that the logger reads alongside getId and getExtra.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰 목록 화면 / 도움이 돼요 > 부정
 */
public final class ReviewReviewListUsefulNegativeClick implements SchemaModel {
    //------------------------------------------------------
    // Mandatory Parameters
    //------------------------------------------------------
    private String reviewId;
    private String productId;
    /**
     * rank and totalCount are boxed Longs, so either is null when its setter was not called. The
     * class does not relate rank to totalCount; both are passed through as given.
     */
    private Long rank;
    private Long totalCount;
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
        return "972";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_useful_negative");
        mandatoryParams.put("reviewId", reviewId);
        mandatoryParams.put("productId", productId);
        // Each call refills the same map with ten keys. For example, rank 3 and totalCount 120 are
        // stored as Long values 3 and 120, not strings, and an unset one is stored as null.
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("totalCount", totalCount);
        mandatoryParams.put("reviewType", reviewType);

    return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    //--------------------------------------------------
    // Private Constructor
    //--------------------------------------------------
    private ReviewReviewListUsefulNegativeClick(final Builder builder) {
        // Copying each field into the event decouples it from the builder, so later setter calls
        // change only events built afterwards.
        this.reviewId = builder.reviewId;
        this.productId = builder.productId;
        this.rank = builder.rank;
        this.totalCount = builder.totalCount;
        this.reviewType = builder.reviewType;
        this.extraParams.putAll(builder.extraParams);
    }

    //--------------------------------------------------
    // Builder Implements
    //--------------------------------------------------
    public static final class Builder {
        private String reviewId;
        private String productId;
        private Long rank;
        private Long totalCount;
        private String reviewType;

        private Map extraParams = new HashMap();

        public ReviewReviewListUsefulNegativeClick build() {
            return new ReviewReviewListUsefulNegativeClick(this);
        }


        public Builder setReviewId(final String reviewId) {
            this.reviewId = reviewId;
        return this;
        }








        public Builder setProductId(final String productId) {
            this.productId = productId;
        return this;
        }












        public Builder setRank(final Long rank) {
            this.rank = rank;
        return this;
        }










        public Builder setTotalCount(final Long totalCount) {
            this.totalCount = totalCount;
        return this;
        }








        public Builder setReviewType(final String reviewType) {
            this.reviewType = reviewType;
        return this;
        }


        /**
         * Extras go into a separate map from the mandatory keys, and a duplicate key overwrites
         * the earlier value.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
