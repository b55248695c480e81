/*
 * Logs a click on a review's body on the best-review page as event "1030", version "1". It carries
 * no typed fields: the Builder only gathers extras. getMandatory returns fixed domain, category,
 * type, page and event-name values.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰_베스트리뷰_리뷰본문 클릭
 */
public final class ReviewBestReviewContentClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1030";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        // All five entries are constants, so every call leaves the map with identical contents.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_best_review_page");
        mandatoryParams.put("eventName", "click_review_home_detail_best_review_content");
        return mandatoryParams;
    }

    private ReviewBestReviewContentClick(Builder builder) {
        // Takes a snapshot of the builder's extras as they stand when build() runs.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewBestReviewContentClick build() {
            return new ReviewBestReviewContentClick(this);
        }

        public Builder putExtra(String key, Object value) {
            // A repeated key keeps only the last value given.
            extraParams.put(key, value);
            return this;
        }
    }
}
