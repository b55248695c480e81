/*
 * Logs a click on the content input assistant of the advanced review write page, tagged with a
 * type string. The Builder gathers the type and extras, and build() copies them. getMandatory()
 * emits the type next to the fixed click fields.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteContentInputAssistantClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /**
     * Passed through as given; this class defines no allowed values for type.
     */
    @NonNull
    private String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Refilled on every call, so these six keys hold these values after each call.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_content_input_assistant");
        // An unset type is stored as null, since nothing validates it.
        mandatoryParams.put("type", type);
        return mandatoryParams;
    }

    private ReviewReviewWriteContentInputAssistantClick(final Builder builder) {
        this.type = builder.type;
        // putAll copies the builder's extras into this instance's own map.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1126";
    }

    @Override
    public String getVersion() {
        // This schema reports version "2", unlike the other schemas here, which report "1".
        return "2";
    }

    public static final class Builder {
        private String type;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteContentInputAssistantClick build() {
            return new ReviewReviewWriteContentInputAssistantClick(this);
        }

        public Builder putExtra(final String key, final Object parameter) {
            this.extraParams.put(key, parameter);
            return this;
        }

        public Builder setType(@NonNull final String type) {
            this.type = type;
            return this;
        }
    }
}
