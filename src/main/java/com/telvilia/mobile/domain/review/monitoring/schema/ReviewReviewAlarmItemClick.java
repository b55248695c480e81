/*
 * Builds and describes one click log record for an item on the review alarm list page.
 * getMandatory returns five fixed entries, and the only variable content is the extras a caller
 * adds through the Builder, which build copies into the new instance.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewAlarmItemClick implements SchemaModel {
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
        return "961";
    }

    /**
     * Nothing here reads instance state, so every record reports the same five entries, and
     * repeated calls simply overwrite them.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "review_alarm_list_page");
        this.mandatoryParams.put("eventName", "click_review_history_item");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll copies the builder's extras, so this record keeps its own map even if the builder is
     * changed or reused.
     */
    private ReviewReviewAlarmItemClick(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        /**
         * Each call yields a new record holding a snapshot of the extras added so far.
         */
        public ReviewReviewAlarmItemClick build() {
            return new ReviewReviewAlarmItemClick(this);
        }

        /**
         * A repeated key replaces the earlier value, and this is returned for chaining.
         */
        public Builder putExtraParam(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
