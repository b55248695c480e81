/*
 * Defines the back-button click record for the gallery video player as five constant mandatory
 * fields plus optional extras, with no review id. Callers use builder(), optional putExtra calls
 * and build().
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewGalleryVideoBackClick implements SchemaModel {
    /**
     * Refilled with the same five constant values on each getMandatory call.
     */
    private final Map mandatory = new HashMap<>();
    private final Map extra;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extra = new HashMap<>();

        static Map takeExtra(Builder builder) {
            return builder.extra;
        }

        public ReviewReviewGalleryVideoBackClick build() {
            return new ReviewReviewGalleryVideoBackClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extra.put(key, value);
            return this;
        }
    }

    /**
     * The builder supplies nothing but extras, so the constructor just copies that map.
     */
    private ReviewReviewGalleryVideoBackClick(Builder builder) {
        extra = new HashMap<>();
        extra.putAll(Builder.takeExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1082";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_gallery_video_player");
        mandatory.put("eventName", "click_review_gallery_video_back");
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
