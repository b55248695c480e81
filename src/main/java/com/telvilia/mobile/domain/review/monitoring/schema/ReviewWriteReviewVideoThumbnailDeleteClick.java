/*
 * Describes the log event for deleting a video thumbnail on the review-writing page, as a
 * SchemaModel whose id and event name differ from the thumbnail-click schema. Parameters gathered
 * by the Builder land in the extra map when build() runs. getMandatory writes the constant domain,
 * category, type, page and event fields into one reused map and returns it.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteReviewVideoThumbnailDeleteClick implements SchemaModel {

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

        public ReviewWriteReviewVideoThumbnailDeleteClick build() {
            return new ReviewWriteReviewVideoThumbnailDeleteClick(this);
        }
    }

    private ReviewWriteReviewVideoThumbnailDeleteClick(Builder builder) {
        // Copies the entries once, so the built object does not follow later addParam calls on the
        // same Builder.
        extra.putAll(builder.params);
    }

    public static ReviewWriteReviewVideoThumbnailDeleteClick.Builder builder() {
        return new ReviewWriteReviewVideoThumbnailDeleteClick.Builder();
    }

    @Override
    public String getId() {
        return "1110";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // Overwrites the same keys each time, so calling this twice gives the same five entries.
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "write_review_page");
        mandatory.put("eventName", "click_review_write_video_thumbnail_delete");
        return mandatory;
    }

    @Override
    public Map getExtra() {
        return extra;
    }
}
