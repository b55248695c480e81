/*
 * Logs a click on a product shown on the best-review page as event "1029", version "1". The
 * Builder gathers only extras. getMandatory returns constant fields that differ from the
 * review-body click on the same page only in event name.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 리뷰_베스트리뷰_상품 클릭
 */
public final class ReviewBestReviewProductClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1029";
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
        // Rewrites the same five constants on each call, so the returned map's contents do not
        // change between calls.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_best_review_page");
        mandatoryParams.put("eventName", "click_review_home_detail_best_review_product");
        return mandatoryParams;
    }

    private ReviewBestReviewProductClick(Builder builder) {
        // Takes a shallow snapshot: later builder changes do not reach this event, but the value
        // objects are shared.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewBestReviewProductClick build() {
            return new ReviewBestReviewProductClick(this);
        }

        public Builder putExtra(String key, Object value) {
            // HashMap allows a null key and null values, and both are kept as given.
            extraParams.put(key, value);
            return this;
        }
    }
}
