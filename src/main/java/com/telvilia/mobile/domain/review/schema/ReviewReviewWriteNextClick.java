/*
 * Describes one click event on the advanced review-write page with no event-specific fields.
 * Extras pass from the Builder to the instance, and getMandatory() returns the fixed identifying
 * fields.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 다음 버튼 선택
 */
public final class ReviewReviewWriteNextClick implements SchemaModel {

    public static Builder builder() {
        return new Builder();
    }

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Puts the fixed values again on each call into the same map, so the returned object never
        // changes and caller edits to these keys are undone.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "click_review_advanced_write_skip");
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1068";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The extras are copied, so the Builder can be reused without affecting this instance.
     */
    private ReviewReviewWriteNextClick(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewWriteNextClick build() {
            return new ReviewReviewWriteNextClick(this);
        }

        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

    }
}
