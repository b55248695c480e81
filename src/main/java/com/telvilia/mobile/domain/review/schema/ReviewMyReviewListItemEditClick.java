/*
 * Builds the log event for tapping edit on an entry of the my-review list. A Builder collects the
 * review id and optional extra pairs, and build() hands itself to the private constructor. The
 * resulting object answers getMandatory() with five constant keys plus the review id, and
 * getExtra() with the copied extras.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewMyReviewListItemEditClick implements SchemaModel {
    /**
     * Refilled on each getMandatory call and returned as the same instance, so repeated calls
     * overwrite the same six keys instead of adding new ones.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String reviewId;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "my_review_list_page");
        mandatoryParams.put("eventName", "click_review_edit");
        // If setReviewId was never called, the builder field is null and HashMap stores the key
        // with a null value.
        mandatoryParams.put("reviewId", this.reviewId);
        return this.mandatoryParams;
    }

    private ReviewMyReviewListItemEditClick(Builder builder) {
        this.reviewId = builder.reviewId;
        // putAll takes a snapshot of the builder's entries, so extras added to a reused Builder
        // after build() do not reach this object.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "952";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewMyReviewListItemEditClick build() {
            return new ReviewMyReviewListItemEditClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setReviewId(@NonNull String val) {
            this.reviewId = val;
            return this;
        }

    }

}
