/*
 * Logs a comment click on the advanced review write page. It carries no id field, only extras
 * copied from the Builder. getMandatory() returns the five fixed event fields.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteCommentClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        // The returned map is the instance's own, so changes to it persist on this instance.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The same five fixed entries are rewritten per call; any other key present comes from a
        // caller writing into the returned map.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_write_comment");
        return mandatoryParams;
    }

    private ReviewReviewWriteCommentClick(final Builder builder) {
        // Copying here means the instance and the Builder do not share an extras map.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1969";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteCommentClick build() {
            return new ReviewReviewWriteCommentClick(this);
        }

        public Builder putExtra(final String key, final Object parameter) {
            // A second put with the same key replaces the first value.
            this.extraParams.put(key, parameter);
            return this;
        }
    }
}
