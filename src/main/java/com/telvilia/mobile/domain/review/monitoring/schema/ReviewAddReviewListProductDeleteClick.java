/*
 * Click-event log record for starting deletion of a reviewable product on the add-review list
 * page. The builder collects a product id and extras, and build passes itself to the private
 * constructor, which copies both. getMandatory then writes five fixed keys plus that id.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewAddReviewListProductDeleteClick implements SchemaModel {
    /**
     * Null unless setProductId ran before build.
     */
    private String productId;

    private final Map mandatoryFields = new HashMap<>();
    private final Map extraFields = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private Map extraFields = new HashMap<>();

        static Map getExtraFields(final Builder builder) {
            return builder.extraFields;
        }

        static String getProductId(final Builder builder) {
            return builder.productId;
        }

        public Builder() {
        }

        public ReviewAddReviewListProductDeleteClick build() {
            return new ReviewAddReviewListProductDeleteClick(this);
        }

        /**
         * Duplicate keys keep the last value; the builder is returned so calls can chain.
         */
        public Builder addExtra(final String key, final Object value) {
            extraFields.put(key, value);
            return this;
        }

        public Builder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }
    }

    private ReviewAddReviewListProductDeleteClick(final Builder builder) {
        productId = Builder.getProductId(builder);
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "942";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "add_review_list_page");
        mandatoryFields.put("eventName", "click_review_delete_reviewable_product");
        // A null id is stored as a null map value. Repeated calls write identical entries again
        // into the same returned map.
        mandatoryFields.put("productId", productId);

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
