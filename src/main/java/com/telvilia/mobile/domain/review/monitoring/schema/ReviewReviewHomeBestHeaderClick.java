/*
 * Models a click on the best-review header of the review home page as a SchemaModel. A Builder
 * holds only extras, and build() copies them into the event. getMandatory and getExtra then return
 * the constant entries and the extras as two separate maps.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewHomeBestHeaderClick implements SchemaModel {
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
        return "1036";
    }

    /**
     * Refills five constant keys on each call into one shared map and returns that map, so its
     * contents are identical for every instance except for keys a caller puts into it.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "review_home_page");
        this.mandatoryParams.put("eventName", "click_review_home_best_review_header");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll copies the extras at build time, so reusing the builder leaves this event unchanged.
     */
    private ReviewReviewHomeBestHeaderClick(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        public ReviewReviewHomeBestHeaderClick build() {
            return new ReviewReviewHomeBestHeaderClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
