/*
 * Builds and describes one click log record for a product link on the own-review list page,
 * carrying a product id, a vendor item id and a review id. Callers get a Builder from newBuilder,
 * set the three ids and any extra entries, then call build, which copies that state into a new
 * instance. The logger side reads getMandatory, which merges five fixed entries with the three
 * ids, plus getExtra, getId and getVersion.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewMyReviewListProductClick implements SchemaModel {
    /**
     * Created once per instance and refilled in place by each getMandatory call, so a map returned
     * earlier is the same object as one returned later.
     */
    private final Map mandatoryParams = new HashMap();
    /**
     * Filled only in the constructor from the builder's extras; later changes to the builder do
     * not reach it.
     */
    private final Map extraParams = new HashMap();
    private String productId;
    private String vendorItemId;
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
        return "954";
    }

    /**
     * The three id entries are stored exactly as held; an id never set on the builder stays null,
     * and HashMap keeps that as a null value under its key. For example, a builder with only
     * setProductId("p1") yields productId "p1", vendorItemId null and reviewId null.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "my_review_list_page");
        this.mandatoryParams.put("eventName", "click_review_link_product");
        this.mandatoryParams.put("productId", this.productId);
        this.mandatoryParams.put("vendorItemId", this.vendorItemId);
        this.mandatoryParams.put("reviewId", this.reviewId);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll copies the builder's entries into this instance's own map, so the map objects are
     * separate, though the value objects themselves are shared.
     */
    private ReviewMyReviewListProductClick(Builder builder) {
        this.productId = Builder.getProductId(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.reviewId = Builder.getReviewId(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String productId;
        private String vendorItemId;
        private String reviewId;
        private Map extraParams = new HashMap();

        /**
         * These static accessors are how the outer constructor reads the builder's fields.
         */
        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getProductId(Builder builder) {
            return builder.productId;
        }

        static String getReviewId(Builder builder) {
            return builder.reviewId;
        }

        static String getVendorItemId(Builder builder) {
            return builder.vendorItemId;
        }

        /**
         * Each call makes a new instance from the builder's current state, so one builder can
         * produce several records, and later setter calls affect only records built afterwards.
         */
        public ReviewMyReviewListProductClick build() {
            return new ReviewMyReviewListProductClick(this);
        }

        /**
         * A repeated key replaces the earlier value. Returning this lets calls be chained.
         */
        public Builder putExtraParam(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
