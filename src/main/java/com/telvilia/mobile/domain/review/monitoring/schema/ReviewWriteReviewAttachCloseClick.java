/*
 * Logging schema record for closing the attachment dialog on the write_review page; it carries no
 * event fields of its own, only fixed constants and free-form extras. Callers add extras through
 * Builder.putExtra, build() copies them into the record, and the logger reads the id, version,
 * constant mandatory map and extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteReviewAttachCloseClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    @Override
    public String getId() {
        return "993";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * putAll copies the entries, so further putExtra calls on the builder do not change a record
     * that is already built.
     */
    private ReviewWriteReviewAttachCloseClick(final Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        public ReviewWriteReviewAttachCloseClick build() {
            return new ReviewWriteReviewAttachCloseClick(this);
        }

        /**
         * A repeated key replaces the earlier value, as HashMap.put does.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }
    }


    @Override
    public Map getMandatory() {
        // Only constants are written, so every call yields the same five entries in the same
        // reused map.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "click_review_write_attachment_dialog_close");

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
