/*
 * Models a click on a best-review content item of the review home page as a SchemaModel. The
 * Builder carries nothing but extras, and build() copies them into the event. The mandatory part
 * consists of five fixed entries that are the same for all instances.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewHomeBestReviewClick implements SchemaModel {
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
        return "1035";
    }

    /**
     * Returns the same retained map on each call after re-putting the five constants, so repeated
     * calls give the same content plus any keys a caller added.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "review_home_page");
        this.mandatoryParams.put("eventName", "click_review_home_best_review_content");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Takes its own copy of the builder's extras, so later builder changes do not reach this
     * event.
     */
    private ReviewReviewHomeBestReviewClick(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        public ReviewReviewHomeBestReviewClick build() {
            return new ReviewReviewHomeBestReviewClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
