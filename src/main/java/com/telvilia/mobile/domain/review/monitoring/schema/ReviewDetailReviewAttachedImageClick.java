/*
 * Click-event log record for an attached image on the review detail page, implementing SchemaModel
 * with a fixed id, version "1" and five mandatory keys. Extras are collected through newBuilder
 * and addExtra and copied when build runs.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDetailReviewAttachedImageClick implements SchemaModel {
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

        public ReviewDetailReviewAttachedImageClick build() {
            return new ReviewDetailReviewAttachedImageClick(this);
        }

        /**
         * Duplicate keys resolve to the last value put; returns the builder for chaining.
         */
        public Builder addExtra(final String key, final Object value) {
            extraFields.put(key, value);
            return this;
        }
    }

    private ReviewDetailReviewAttachedImageClick(final Builder builder) {
        // putAll copies the entries, so this record is independent of further builder changes.
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "1053";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // Populates the field map on each call and returns it directly, so callers share that map.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "review_detail");
        mandatoryFields.put("eventName", "click_review_new_attached_image");

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
