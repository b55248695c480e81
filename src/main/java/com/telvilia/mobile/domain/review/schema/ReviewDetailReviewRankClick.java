/*
 * Describes a click on the rank icon in the review detail page. It carries no per-event values, so
 * getMandatory() always yields the same five constant entries, and only the extras added through
 * the Builder vary between instances. build() hands the builder to the private constructor, which
 * copies its extras once.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewDetailReviewRankClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    // Copies the builder's extras with putAll. Extras added to the builder after build() are not
    // seen here, and one builder can produce several independent objects.
    private ReviewDetailReviewRankClick(Builder builder) {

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
        return "1051";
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
        // Writes into the shared field on every call. Because all five values are constants, two
        // calls return the same map object with identical entries.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_detail");
        mandatoryParams.put("eventName", "click_review_new_rank_icon");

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

        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewDetailReviewRankClick build() {
            return new ReviewDetailReviewRankClick(this);
        }
    }
}
