/*
 * Builds and describes one click log record for a product item on the review adventure page,
 * carrying a product id. Callers get a Builder from newBuilder, set the product id and any extras,
 * and call build. build copies that state into a new instance, whose getMandatory merges the
 * product id with five fixed entries.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewCoupangAdventureProductClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * Taken from the builder in the constructor, and no method in this class changes it
     * afterwards.
     */
    private String productId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1045";
    }

    /**
     * The productId entry holds the builder's value as it was. If setProductId was never called,
     * the key is still present with a null value. For example, setProductId("123") yields
     * productId "123" alongside the fixed eventName.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "review_coupang_adventure_page");
        this.mandatoryParams.put("eventName", "click_coupang_adventure_product_item");
        this.mandatoryParams.put("productId", this.productId);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Both the id and a copy of the extras are taken at build time, so later builder changes
     * affect only records built afterwards.
     */
    private ReviewReviewCoupangAdventureProductClick(Builder builder) {
        this.productId = Builder.getProductId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String productId;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        /**
         * One builder can produce several records, and each one captures the state at the time of
         * its own call.
         */
        public ReviewReviewCoupangAdventureProductClick build() {
            return new ReviewReviewCoupangAdventureProductClick(this);
        }

        /**
         * A repeated key overwrites the earlier value, and this is returned for chaining.
         */
        public Builder putExtraParam(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }
    }
}
