/*
 * Builds the log event for tapping a segment tab on the my-reviewer page. The Builder takes the
 * reviewer segment and extras, and build() copies both into a new object. getMandatory() then
 * writes five constants plus that segment into the shared map it returns.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewMyReviewerTabClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String reviewerSegment;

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
        mandatoryParams.put("pageName", "my_reviewer_page");
        mandatoryParams.put("eventName", "click_reviewer_segment_tab");
        // The segment is the only per-instance value here and is passed through as given. If it
        // was left unset, it is stored as a null value.
        mandatoryParams.put("reviewerSegment", this.reviewerSegment);
        return this.mandatoryParams;
    }

    private ReviewMyReviewerTabClick(Builder builder) {
        // The Builder's field is read once here, so changing the segment on the Builder after
        // build() leaves this object unchanged.
        this.reviewerSegment = builder.reviewerSegment;
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "934";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewerSegment;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewMyReviewerTabClick build() {
            return new ReviewMyReviewerTabClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * Only the last call before build() counts, since the constructor reads the field a single
         * time.
         */
        public Builder setReviewerSegment(@NonNull String val) {
            this.reviewerSegment = val;
            return this;
        }

    }

}
