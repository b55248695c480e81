/*
 * Logging schema record for choosing video attach in the attachment dialog on the write_review
 * page, holding only fixed constants and caller extras. Builder.putExtra gathers extras, build()
 * copies them into the record, and the logger reads the id, version, constant mandatory map and
 * extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteReviewVideoAttachClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    @Override
    public String getId() {
        return "996";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * putAll copies the entries, so the record keeps its own extras map apart from the builder's.
     */
    private ReviewWriteReviewVideoAttachClick(final Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        public ReviewWriteReviewVideoAttachClick build() {
            return new ReviewWriteReviewVideoAttachClick(this);
        }

        /**
         * A repeated key replaces the earlier value; nothing is checked, so null keys and values
         * are stored as given.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }
    }


    @Override
    public Map getMandatory() {
        // Constants only, rewritten into the same reused map on each call; eventName ties this
        // record to the attachment dialog, like the dialog-close record.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "click_review_write_attachment_dialog_video_attach");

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
