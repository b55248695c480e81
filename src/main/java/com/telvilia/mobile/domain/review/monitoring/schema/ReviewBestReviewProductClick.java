/*
 * Click-event log record for a product on the best-review page, implementing SchemaModel. Extras
 * gathered through newBuilder and addExtra are copied when build runs. getMandatory writes five
 * constant keys into a field map and returns it.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewBestReviewProductClick implements SchemaModel {
    private final Map mandatoryFields = new HashMap<>();
    private final Map extraFields = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extraFields = new HashMap<>();

        static Map getExtraFields(final Builder builder) {
            return builder.extraFields;
        }

        public Builder() {
        }

        public ReviewBestReviewProductClick build() {
            return new ReviewBestReviewProductClick(this);
        }

        /**
         * Later puts with the same key win; the builder itself is returned.
         */
        public Builder addExtra(final String key, final Object value) {
            extraFields.put(key, value);
            return this;
        }
    }

    private ReviewBestReviewProductClick(final Builder builder) {
        // Snapshot of the builder's extras, so later edits to the builder are not seen here.
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "1029";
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
        mandatoryFields.put("pageName", "review_best_review_page");
        mandatoryFields.put("eventName", "click_review_home_detail_best_review_product");

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        // Returns the stored map, not a copy, so changes made by the caller persist in this
        // record.
        return extraFields;
    }
}
