/*
 * Models a back click log entry on the review gallery video player page. It carries no id, only
 * five constant pairs and any extras. The Builder collects extras through addExtra, and build
 * copies them into the new instance through the private constructor.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoBackClick implements SchemaModel{

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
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
        mandatoryParams.put("eventName", "click_review_gallery_video_back");
        // The pairs depend only on constants, so every instance writes the same mandatory entries.
        return mandatoryParams;
    }


    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {
        }

        public ReviewReviewGalleryVideoBackClick build() {
            return new ReviewReviewGalleryVideoBackClick(this);
        }

        public Builder addExtra(String key, Object value) {
            // A repeated key keeps only the later value, and each call returns this builder for
            // chaining.
            extraParams.put(key, value);
            return this;
        }
    }

    private ReviewReviewGalleryVideoBackClick(Builder builder) {
        // The extras are copied, so this instance is unaffected by later use of the builder.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1082";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
