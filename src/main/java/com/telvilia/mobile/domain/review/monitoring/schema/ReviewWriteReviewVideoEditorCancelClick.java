/*
 * Logging schema record for the cancel button of the video editor on the write_review page,
 * holding only fixed constants and caller extras. Builder.putExtra gathers extras, build() copies
 * them into the record, and the logger reads the id, version, constant mandatory map and extras.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteReviewVideoEditorCancelClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    @Override
    public String getId() {
        return "1026";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Extras are snapshotted at build time, so later putExtra calls on the builder do not reach
     * this record.
     */
    private ReviewWriteReviewVideoEditorCancelClick(final Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        public ReviewWriteReviewVideoEditorCancelClick build() {
            return new ReviewWriteReviewVideoEditorCancelClick(this);
        }

        /**
         * A repeated key replaces the earlier value, as HashMap.put does, and the builder itself
         * is returned for chaining.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }
    }


    @Override
    public Map getMandatory() {
        // Same keys as the video-editor save record; only eventName and the id distinguish cancel
        // from save.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "click_video_editor_cancel");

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
