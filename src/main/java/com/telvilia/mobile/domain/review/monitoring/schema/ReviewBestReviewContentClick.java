/*
 * Click-event log record for a review's content on the best-review page, implementing SchemaModel
 * with a fixed id, version "1" and five mandatory keys. Callers use newBuilder, addExtra and
 * build, and extras are copied at build time.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewBestReviewContentClick implements SchemaModel {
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

        public ReviewBestReviewContentClick build() {
            return new ReviewBestReviewContentClick(this);
        }

        /**
         * A key already present is replaced by the new value.
         */
        public Builder addExtra(final String key, final Object value) {
            extraFields.put(key, value);
            return this;
        }
    }

    private ReviewBestReviewContentClick(final Builder builder) {
        // Copies rather than shares the builder's map, so one builder can keep collecting extras
        // for a later record without altering this one.
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "1030";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // Fills the field map on each call and returns it directly.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "review_best_review_page");
        mandatoryFields.put("eventName", "click_review_home_detail_best_review_content");

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
