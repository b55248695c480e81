/*
 * Describes a page-view log for the review detail page as a SchemaModel. The Builder collects a
 * product id and a review id, and build() hands them to the private constructor. getMandatory()
 * later writes them into one six-entry map next to fixed domain, category, type and page keys. The
 * id and version strings are constants, and a built object keeps its values, so it can be read any
 * number of times.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewDetailReviewPageView implements SchemaModel {
    // Reused across calls: getMandatory() writes the same six keys into this field each time and
    // returns the field itself, not a copy. A caller that edits the returned map therefore edits
    // this object's state.
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull private String productId;
    @NonNull private String reviewId;

    // The @NonNull marks are not checked here. If a setter was never called, the field stays null,
    // and getMandatory() stores that null as a map value, which HashMap permits.
    private ReviewDetailReviewPageView(Builder builder) {
        this.productId = builder.productId;
        this.reviewId = builder.reviewId;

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
        return "1049";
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
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "review_detail");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("reviewId", reviewId);

        return mandatoryParams;
    }

    /** optional Extra Params */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {
        private String productId;

        private String reviewId;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {}

        public Builder setProductId(@NonNull String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public ReviewDetailReviewPageView build() {
            return new ReviewDetailReviewPageView(this);
        }
    }
}
