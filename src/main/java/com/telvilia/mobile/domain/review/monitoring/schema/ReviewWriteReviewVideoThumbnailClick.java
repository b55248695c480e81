/*
 * Describes one log event, a click on a video thumbnail on the review-writing page, as a
 * SchemaModel with a fixed id and version. Callers collect free-form parameters through the
 * Builder, and build() copies them into the extra map. getMandatory fills the fixed domain,
 * category, type, page and event fields and returns that same map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteReviewVideoThumbnailClick implements SchemaModel {

    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

    public final static class Builder {
        private Map params;

        public Builder() {
            params = new HashMap<>();
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public ReviewWriteReviewVideoThumbnailClick build() {
            return new ReviewWriteReviewVideoThumbnailClick(this);
        }
    }

    private ReviewWriteReviewVideoThumbnailClick(Builder builder) {
        // The builder's entries are copied at build time, so params added to the same Builder
        // afterwards never reach this instance.
        extra.putAll(builder.params);
    }

    public static ReviewWriteReviewVideoThumbnailClick.Builder builder() {
        return new ReviewWriteReviewVideoThumbnailClick.Builder();
    }

    @Override
    public String getId() {
        return "1027";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // Puts the same five keys on every call, so repeated calls leave the map unchanged.
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "write_review_page");
        mandatory.put("eventName", "click_review_write_video_thumbnail");
        return mandatory;
    }

    @Override
    public Map getExtra() {
        return extra;
    }
}
