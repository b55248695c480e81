/*
 * Builds the log record for one click event on the review_advanced_write page through the
 * SchemaModel methods. Callers chain newBuilder(), any addExtra calls and build(), and the built
 * object keeps its own copy of the extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteSmartAttachmentCancelClick implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extra;
    }

    @Override
    public String getId() {
        return "1970";
    }

    @Override
    public Map getMandatory() {
        // Refilled on each call with constant values, so repeated calls return the same map
        // instance unchanged.
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "review_advanced_write");
        this.mandatory.put("eventName", "click_review_write_smart_attachment_cancel");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewWriteSmartAttachmentCancelClick(Builder builder) {
        // putAll copies the entries, so addExtra calls made on the builder after build() do not
        // reach this instance.
        this.extra.putAll(builder.extras);
    }

    public static final class Builder {
        private Map extras = new HashMap();

        public Builder addExtra(String key, Object value) {
            // A repeated key replaces the earlier value.
            this.extras.put(key, value);
            return this;
        }

        public ReviewReviewWriteSmartAttachmentCancelClick build() {
            return new ReviewReviewWriteSmartAttachmentCancelClick(this);
        }
    }
}
