/*
 * Builds the parameter maps for one pause-click event record. A Builder collects the review id and
 * any extras, and build() copies them into a new instance. Each getMandatory() call then writes
 * five constant entries plus the review id into a map the instance keeps and returns. getExtra()
 * returns the copied extras, and getId()/getVersion() return constant strings.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoPauseClick implements SchemaModel {
    /**
     * One map per instance, written again on every getMandatory() call. Repeated calls hand back
     * the same object with the same six keys overwritten.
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
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_gallery_video_player");
        mandatoryParams.put("eventName", "click_review_gallery_video_pause");
        // The @NonNull annotation is not checked at run time. If setReviewId was never called,
        // this stores a null value, which HashMap accepts.
        mandatoryParams.put("reviewId", reviewId);
        return mandatoryParams;
    }

    private ReviewReviewGalleryVideoPauseClick(@NonNull Builder builder) {
        this.reviewId = builder.reviewId;
        // putAll copies the builder's entries into this instance's own map, so addExtra calls made
        // on the builder after build() do not reach this object.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1075";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String reviewId;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewGalleryVideoPauseClick build() {
            return new ReviewReviewGalleryVideoPauseClick(this);
        }

        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);

            return this;
        }

        public Builder setReviewId(@NonNull String reviewId) {
            this.reviewId = reviewId;

            return this;
        }
    }
}
