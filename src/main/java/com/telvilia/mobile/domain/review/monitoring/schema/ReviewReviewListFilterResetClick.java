/*
 * Builds the log record for a click event on the review list page, with a product identifier and a
 * review type as its two caller-supplied mandatory values. The Builder gathers those strings and
 * any extras. build() passes the Builder to the private constructor, which is the only place this
 * instance's fields are assigned.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListFilterResetClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String productId;
    private String reviewType;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "964";
    }

    @Override
    public Map getMandatory() {
        // Constant entries are put again on every call, not once at construction. If a caller
        // changes or removes one in the returned map, the next call restores it.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_see_all_reviews");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewType", reviewType);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewListFilterResetClick(Builder builder) {
        productId = Builder.getProductId(builder);
        reviewType = Builder.getReviewType(builder);
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    /**
     * Each setter returns this same Builder, so calls chain, for example
     * newBuilder().setProductId(p).setReviewType(t).build().
     */
    public static final class Builder {
        private String productId;
        private String reviewType;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static String getReviewType(Builder builder) {
            return builder.reviewType;
        }

        public ReviewReviewListFilterResetClick build() {
            return new ReviewReviewListFilterResetClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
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
