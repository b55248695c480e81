/*
 * Logs a click on the content input assistant of the review writing page, with id "1126" and
 * version "2". A single String type plus extras is set on the Builder and copied by the private
 * constructor on build(). getMandatory() then returns five fixed labels with type, and getExtra()
 * returns the extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteContentInputAssistantClick implements SchemaModel {
    private String type;
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1126";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_content_input_assistant");
        // type is passed through unchecked, so any String, including null, is recorded as given.
        mandatoryParams.put("type", this.type);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewWriteContentInputAssistantClick(Builder builder) {
        this.type = Builder.getType(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String type;
        private Map extraParams = new HashMap<>();

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            // Entries accumulate on the builder, and each later build() copies the whole map as it
            // stands at that moment.
            this.extraParams.put(key, value);
            return this;
        }

        public ReviewReviewWriteContentInputAssistantClick build() {
            return new ReviewReviewWriteContentInputAssistantClick(this);
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getType(Builder builder) {
            return builder.type;
        }
    }
}
