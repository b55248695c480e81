/*
 * Click-event log record on the certified-reviewer page for a product check-out action,
 * implementing SchemaModel. It carries no product id, only extras collected by the builder and
 * five fixed mandatory keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewCertifiedReviewerProductCheckOutClick implements SchemaModel {
    private final Map mandatoryFields = new HashMap<>();
    private final Map extraFields = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extraFields = new HashMap<>();

        /**
         * Lets the outer constructor read the builder's private extra map.
         */
        static Map getExtraFields(final Builder builder) {
            return builder.extraFields;
        }

        public Builder() {
        }

        public ReviewCertifiedReviewerProductCheckOutClick build() {
            return new ReviewCertifiedReviewerProductCheckOutClick(this);
        }

        /**
         * Using the same key twice keeps only the second value; the builder returns itself for
         * chaining.
         */
        public Builder addExtra(final String key, final Object value) {
            extraFields.put(key, value);
            return this;
        }
    }

    private ReviewCertifiedReviewerProductCheckOutClick(final Builder builder) {
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "959";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // Keys are written again into the same field map on each call. That map is returned
        // directly, so callers share it.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "certified_reviewer_page");
        mandatoryFields.put("eventName", "review_adventurer_product_check_out");

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
