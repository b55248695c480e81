/*
 * Click-event log record for the positive answer when deleting a reviewable product on the
 * add-review list page. The builder gathers a product id and extra entries, and build hands them
 * to the private constructor for copying. getMandatory writes five constant keys plus the id into
 * a reused map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewAddReviewListProductDeleteOkClick implements SchemaModel {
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

        public ReviewAddReviewListProductDeleteOkClick build() {
            return new ReviewAddReviewListProductDeleteOkClick(this);
        }

        public Builder addExtra(final String key, final Object value) {
            extraFields.put(key, value);
            return this;
        }

        /**
         * Overwrites any earlier id; returns the builder for chaining.
         */
        public Builder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }
    }

    /**
     * Captures the builder state at build time, so later setProductId or addExtra calls on that
     * builder do not affect this record.
     */
    private ReviewAddReviewListProductDeleteOkClick(final Builder builder) {
        productId = Builder.getProductId(builder);
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "944";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // Each call overwrites the same keys with the same values, so calling it twice yields
        // identical content.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "add_review_list_page");
        mandatoryFields.put("eventName", "click_review_delete_reviewable_product_positive");
        mandatoryFields.put("productId", productId);

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
