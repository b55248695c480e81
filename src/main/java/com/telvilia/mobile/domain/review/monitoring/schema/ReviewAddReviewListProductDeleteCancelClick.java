/*
 * Click-event log record for the negative answer when deleting a reviewable product from the
 * add-review list page. It is built through newBuilder with an optional product id and extras, and
 * the constructor copies both from the builder. getMandatory adds the product id beside five fixed
 * keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewAddReviewListProductDeleteCancelClick implements SchemaModel {
    /**
     * Set only in the constructor; stays null when the builder never received setProductId.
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

        public ReviewAddReviewListProductDeleteCancelClick build() {
            return new ReviewAddReviewListProductDeleteCancelClick(this);
        }

        public Builder addExtra(final String key, final Object value) {
            extraFields.put(key, value);
            return this;
        }

        /**
         * Calling again replaces the previous id; only the value held at build time is captured.
         */
        public Builder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }
    }

    private ReviewAddReviewListProductDeleteCancelClick(final Builder builder) {
        productId = Builder.getProductId(builder);
        // Entries are copied, so later builder changes leave this record untouched.
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "945";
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
        mandatoryFields.put("eventName", "click_review_delete_reviewable_product_negative");
        // HashMap accepts null values, so a missing id is logged as a null entry instead of being
        // dropped or rejected.
        mandatoryFields.put("productId", productId);

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
