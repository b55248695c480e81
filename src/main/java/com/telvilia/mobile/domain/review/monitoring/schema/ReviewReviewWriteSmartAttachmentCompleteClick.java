/*
 * Builds the log record for one click event on the review_advanced_write page through the
 * SchemaModel methods. Extras gathered by the Builder are copied into the instance when build()
 * runs, and getMandatory adds the fixed fields.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteSmartAttachmentCompleteClick implements SchemaModel {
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
        return "1971";
    }

    @Override
    public Map getMandatory() {
        // The same five constant pairs are written on every call, so calling this twice gives an
        // identical map, the same object both times.
        this.mandatory.put("domain", "review");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "review_advanced_write");
        this.mandatory.put("eventName", "click_review_write_smart_attachment_complete");
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewWriteSmartAttachmentCompleteClick(Builder builder) {
        // The copy is made here, so the builder may be reused for further instances without
        // sharing maps.
        this.extra.putAll(builder.extras);
    }

    public static final class Builder {
        private Map extras = new HashMap();

        public Builder addExtra(String key, Object value) {
            // Keys and values go into a HashMap, so a null key or value is accepted and a repeated
            // key keeps only the last value.
            this.extras.put(key, value);
            return this;
        }

        public ReviewReviewWriteSmartAttachmentCompleteClick build() {
            return new ReviewReviewWriteSmartAttachmentCompleteClick(this);
        }
    }
}
