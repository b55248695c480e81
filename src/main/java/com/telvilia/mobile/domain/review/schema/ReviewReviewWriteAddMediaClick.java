/*
 * Logs a click on the add-media control of the review write page. Only extras travel from the
 * Builder to the instance. getMandatory() returns nothing beyond the five fixed event fields.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteAddMediaClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        // The live extras map is returned, so caller writes into it stay on this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // There is no id field here, so the map holds exactly these five keys unless a caller adds
        // more to the returned map.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "click_review_write_add_media");
        return mandatoryParams;
    }

    private ReviewReviewWriteAddMediaClick(final Builder builder) {
        // This copies the builder's extras; changes made to the builder after build() are not seen
        // here.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1123";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteAddMediaClick build() {
            return new ReviewReviewWriteAddMediaClick(this);
        }

        public Builder putExtra(final String key, final Object parameter) {
            // Duplicate keys keep the last value given.
            this.extraParams.put(key, parameter);
            return this;
        }
    }
}
