/*
 * Describes one click event on the reviewer page, not the write page, with no event-specific
 * fields. Extras pass from the Builder into the instance, and getMandatory() returns the fixed
 * domain, category, type, page and event name.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 마이프로필 이동 클릭
 */
public final class ReviewReviewerGoToMyProfileClick implements SchemaModel {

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
        // The five fixed entries are put again on each call into one map, so the returned map is
        // shared and reset to these values.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_reviewer_page");
        mandatoryParams.put("eventName", "click_reviewer_go_to_my_page_click");
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "1015";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the extras, so later builder changes do not affect this instance.
     */
    private ReviewReviewerGoToMyProfileClick(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewerGoToMyProfileClick build() {
            return new ReviewReviewerGoToMyProfileClick(this);
        }

        /**
         * A repeated key keeps the last value, and the return value allows chaining.
         */
        public Builder addExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

    }
}
