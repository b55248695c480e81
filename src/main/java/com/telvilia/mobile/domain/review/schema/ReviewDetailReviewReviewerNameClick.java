/*
 * Describes a click on a reviewer's name in the review detail page. The Builder takes a reviewer
 * id and extras, and build() passes both to the private constructor. getMandatory() emits the
 * reviewer id with five constant keys as a six-entry map. No product or review id is recorded for
 * this event.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewDetailReviewReviewerNameClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull private String reviewerId;

    // Copies the reviewer id reference and the extras. A builder with no setReviewerId call
    // produces a null reviewerId, which getMandatory() stores as a null value.
    private ReviewDetailReviewReviewerNameClick(Builder builder) {
        this.reviewerId = builder.reviewerId;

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
        return "1050";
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
        mandatoryParams.put("eventName", "click_review_new_reviewer_name");
        mandatoryParams.put("reviewerId", reviewerId);

        return mandatoryParams;
    }

    /** optional Extra Params */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private String reviewerId;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {}

        public Builder setReviewerId(@NonNull String reviewerId) {
            this.reviewerId = reviewerId;
            return this;
        }

        /**
         * Returns the builder so calls chain, e.g. newBuilder().setReviewerId("u1").addExtra("k",
         * "v").build(). A repeated key keeps only its latest value.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewDetailReviewReviewerNameClick build() {
            return new ReviewDetailReviewReviewerNameClick(this);
        }
    }
}
