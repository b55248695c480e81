/*
 * Records a file upload error impression on the review writing page, with a reason string as its
 * only field. The reason travels from setReason through build() and the private constructor into
 * getMandatory, which adds it beside five constant keys.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteFileUploadErrorImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * The reason string is published verbatim, with no length or format limit applied before it
     * lands in the map.
     */
    @NonNull
    private String reason;

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "impression_file_upload_error");
        mandatoryParams.put("reason", reason);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    private ReviewWriteFileUploadErrorImpression(Builder builder) {
        reason = builder.reason;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1999";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String reason;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setReason(@NonNull String reason) {
            this.reason = reason;
            return this;
        }

        /**
         * Extras stay separate from the mandatory map, so an extra keyed "reason" does not replace
         * the field's value.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewWriteFileUploadErrorImpression build() {
            return new ReviewWriteFileUploadErrorImpression(this);
        }
    }
}
