/*
 * Represents the click on the reviewer-rank header of the review home page as a SchemaModel
 * record. Extras collected by the Builder are copied into the instance when build runs, so the
 * record's getExtra map is independent of the builder's. Apart from those extras, the record
 * carries only constants: its id, version "1" and the five mandatory entries.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewHomeRankHeaderClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "1039";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Stores the constants into the instance-held map and returns it. Entries other than these
     * five that a caller added to that map stay in place.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_home_page");
        mandatoryParams.put("eventName", "click_review_home_reviewer_rank_header");
        return mandatoryParams;
    }

    private ReviewReviewHomeRankHeaderClick(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewHomeRankHeaderClick build() {
        return new ReviewReviewHomeRankHeaderClick(this);
        }

        public Builder putExtra(String key, Object data) {
            extraParams.put(key, data);
            return this;
        }
    }
}
