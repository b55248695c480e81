/*
 * Builds the payload for a review impression named impression_file_upload_error on the
 * write_review_page page, carrying a reason string. The Builder takes the reason and extras,
 * build() copies them into a new instance, and getMandatory adds the reason to the fixed keys each
 * time it is called.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteFileUploadErrorImpression implements SchemaModel {

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private String reason;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1999";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "impression_file_upload_error");
        // The reason text is passed through as given; a reason never set on the builder appears as
        // a null value.
        mandatoryParams.put("reason", reason);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewWriteFileUploadErrorImpression(Builder builder) {
        this.reason = builder.reason;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private String reason;

        private Map extraParams = new HashMap();

        public ReviewWriteFileUploadErrorImpression build() {
            return new ReviewWriteFileUploadErrorImpression(this);
        }

        /**
         * Extras land in getExtra, apart from the mandatory keys; a repeated key keeps the last
         * value.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }
    }
}
