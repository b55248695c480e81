/*
 * Builds the log record for a fold toggle click on the review list page, carrying a product
 * identifier, a review type and a fold flag. Callers fill a Builder from newBuilder and call
 * build. The private constructor copies the values, and getMandatory combines them with the
 * constant entries on every call.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListRatingChartFoldClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String productId;
    private String reviewType;
    /**
     * A boxed Boolean, so if setIsFold is never called, the entry is logged as null rather than
     * false.
     */
    private Boolean isFold;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "931";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_rating_chart_fold");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        // isFold is passed through as a Boolean object and is not converted to a string.
        mandatoryParams.put("isFold", isFold);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies are taken once, so a Builder reused with a different fold value later does not change
     * this instance.
     */
    private ReviewReviewListRatingChartFoldClick(Builder builder) {
        productId = Builder.getProductId(builder);
        reviewType = Builder.getReviewType(builder);
        isFold = Builder.getIsFold(builder);
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String productId;
        private String reviewType;
        private Boolean isFold;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static Boolean getIsFold(Builder builder) {
            return builder.isFold;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static String getReviewType(Builder builder) {
            return builder.reviewType;
        }

        public ReviewReviewListRatingChartFoldClick build() {
            return new ReviewReviewListRatingChartFoldClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * Accepts null and stores it as given, which makes the logged flag null.
         */
        public Builder setIsFold(Boolean isFold) {
            this.isFold = isFold;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewType(String reviewType) {
            this.reviewType = reviewType;
            return this;
        }
    }
}
