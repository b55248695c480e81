/*
 * Describes a click on the report control in the review detail page. There are no per-event
 * fields, so getMandatory() always yields the same five constant entries. Only the extras copied
 * from the Builder differ between instances.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewDetailReviewReportClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    // Snapshots the builder's extras through putAll. The builder can be reused, and each build()
    // yields a separate object with its own extras map.
    private ReviewDetailReviewReportClick(Builder builder) {

        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Log schema id
     *
     * @return String
     */
    @Override
    public String getId() {
        return "1034";
    }

    /**
     * Log schema version
     *
     * @return String
     */
    @Override
    public String getVersion() {
        return "1";
    }

    /** required Params */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_detail");
        mandatoryParams.put("eventName", "click_review_report");

        return mandatoryParams;
    }

    /** optional Extra Params */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {}

        /**
         * Duplicate keys overwrite, so the last value put for a key wins. Null keys and values are
         * accepted because the map is a HashMap.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewDetailReviewReportClick build() {
            return new ReviewDetailReviewReportClick(this);
        }
    }
}
