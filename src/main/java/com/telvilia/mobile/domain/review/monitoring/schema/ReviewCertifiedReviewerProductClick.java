/*
 * Click-event log record for a product click on the certified-reviewer page. Callers set an
 * optional product id and extras on the builder, then build, and the private constructor copies
 * both. getMandatory emits that id together with five constant keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewCertifiedReviewerProductClick implements SchemaModel {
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

        /**
         * Static reader used by the outer constructor to fetch the builder's id.
         */
        static String getProductId(final Builder builder) {
            return builder.productId;
        }

        public Builder() {
        }

        public ReviewCertifiedReviewerProductClick build() {
            return new ReviewCertifiedReviewerProductClick(this);
        }

        public Builder addExtra(final String key, final Object value) {
            extraFields.put(key, value);
            return this;
        }

        /**
         * A later call overwrites the earlier id; returns the builder for chaining.
         */
        public Builder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }
    }

    private ReviewCertifiedReviewerProductClick(final Builder builder) {
        // Reads the id once, so changing the builder afterwards does not alter this record.
        productId = Builder.getProductId(builder);
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "958";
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
        mandatoryFields.put("pageName", "certified_reviewer_page");
        mandatoryFields.put("eventName", "click_my_coupang_adventurer_product");
        // HashMap allows null values, so an unset id appears as a null entry. Repeated calls write
        // the same keys again.
        mandatoryFields.put("productId", productId);

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
