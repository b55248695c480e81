/*
 * Builds the log record for a keyword filter click on the review list page, carrying a query
 * string, a review type and a product identifier as its variable mandatory values. Callers fill a
 * Builder from newBuilder with setters and putExtra, then call build. The private constructor
 * copies the three strings and the extras into this instance, where getMandatory and getExtra read
 * them.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListKeywordFilterClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * Held as query, but getMandatory emits it under the short key "q", so consumers of the log
     * must look up "q".
     */
    private String query;
    private String reviewType;
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "962";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_review_list_smart_filter_keyword");
        // An unset query gives the entry "q" a null value. An empty string passes through
        // unchanged, because nothing here trims or rejects it.
        mandatoryParams.put("q", query);
        mandatoryParams.put("reviewType", reviewType);
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The Builder is read only here, so the instance keeps its own fields and extras map, separate
     * from later Builder changes.
     */
    private ReviewReviewListKeywordFilterClick(Builder builder) {
        query = Builder.getQuery(builder);
        reviewType = Builder.getReviewType(builder);
        productId = Builder.getProductId(builder);
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String query;
        private String reviewType;
        private String productId;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static String getQuery(Builder builder) {
            return builder.query;
        }

        static String getReviewType(Builder builder) {
            return builder.reviewType;
        }

        public ReviewReviewListKeywordFilterClick build() {
            return new ReviewReviewListKeywordFilterClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * The value is stored exactly as given, with no trimming or length limit.
         */
        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setReviewType(String reviewType) {
            this.reviewType = reviewType;
            return this;
        }
    }
}
