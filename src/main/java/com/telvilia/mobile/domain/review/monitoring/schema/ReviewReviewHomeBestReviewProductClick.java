/*
 * Models a click on a product shown in a best review of the review home page as a SchemaModel. It
 * carries no per-event fields: the Builder gathers extras only, and build() copies them into the
 * new event beside five constant mandatory entries.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewHomeBestReviewProductClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1042";
    }

    /**
     * Re-puts the five constants into one map on every call and returns that map itself, so
     * changes a caller makes to the returned map persist.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "review_home_page");
        this.mandatoryParams.put("eventName", "click_review_home_best_review_product");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the extras with putAll, so one builder can produce several events, each with the
     * extras present at its own build().
     */
    private ReviewReviewHomeBestReviewProductClick(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        public ReviewReviewHomeBestReviewProductClick build() {
            return new ReviewReviewHomeBestReviewProductClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
