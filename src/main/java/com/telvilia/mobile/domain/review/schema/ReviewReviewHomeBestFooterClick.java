/*
 * Represents a footer click on a home page with no per-event fields. The Builder carries only
 * extras, which build() copies into the new instance. getMandatory() fills a reused map with five
 * constant entries on each call.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewHomeBestFooterClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_home_page");
        mandatoryParams.put("eventName", "click_review_home_best_review_footer");
        return mandatoryParams;
    }

    private ReviewReviewHomeBestFooterClick(Builder builder) {
        // Copies the builder's extras into the instance's own map.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1037";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewHomeBestFooterClick build() {
            return new ReviewReviewHomeBestFooterClick(this);
        }

        /**
         * Stores or replaces one entry and returns the builder, so calls can be chained before
         * build().
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);

            return this;
        }
    }
}
