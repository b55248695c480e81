/*
 * Models a click on the best-review footer of the review home page as a SchemaModel. The only
 * input is extras gathered on the Builder, which build() copies into the new event. Every instance
 * reports the same five mandatory entries.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewHomeBestFooterClick implements SchemaModel {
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
        return "1037";
    }

    /**
     * Puts the five constants into the retained map on each call and returns that same map, so
     * keys added to it by a caller stay across calls.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "review_home_page");
        this.mandatoryParams.put("eventName", "click_review_home_best_review_footer");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the extras here, so later putExtra calls on the builder do not alter this event.
     */
    private ReviewReviewHomeBestFooterClick(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        public ReviewReviewHomeBestFooterClick build() {
            return new ReviewReviewHomeBestFooterClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
