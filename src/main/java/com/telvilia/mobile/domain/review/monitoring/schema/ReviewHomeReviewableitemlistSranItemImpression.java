/*
 * Describes an impression of an item in the reviewable item list on the review product list page,
 * as a SchemaModel. The Builder collects Long vendor item and product ids, a demand type string, a
 * Long time gap and optional extras. build gives them to the private constructor, which copies
 * each one, and getMandatory writes them beside fixed domain, category, type, page and event keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewHomeReviewableitemlistSranItemImpression implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    /**
     * The ids are Long here, while the other schemas shown take them as String, so callers must
     * pass numeric values to these setters.
     */
    private Long vendorItemId;

    private Long productId;

    private String demandType;

    private Long timeGap;

    private ReviewHomeReviewableitemlistSranItemImpression(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();
        this.vendorItemId = builder.vendorItemId;
        this.productId = builder.productId;
        this.demandType = builder.demandType;
        this.timeGap = builder.timeGap;

        // Extras are copied, so the builder can be reused for the next item without the records
        // sharing one map.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2167";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "review_product_list");
        mandatory.put("eventName", "impression_review_home_reviewableitemlist_sran_item");
        mandatory.put("vendorItemId", vendorItemId);
        mandatory.put("productId", productId);
        mandatory.put("demandType", demandType);
        // A null timeGap is stored as a null value under the key, not left out.
        mandatory.put("timeGap", timeGap);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Long vendorItemId;

        private Long productId;

        private String demandType;

        private Long timeGap;

        private Map extra = new HashMap();

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setDemandType(String demandType) {
            this.demandType = demandType;
            return this;
        }

        public Builder setTimeGap(Long timeGap) {
            this.timeGap = timeGap;
            return this;
        }

        public ReviewHomeReviewableitemlistSranItemImpression build() {
            return new ReviewHomeReviewableitemlistSranItemImpression(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
