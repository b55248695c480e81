/*
 * Produces the logging record for a successful save of a new review on the writing page, with id
 * "1121" and version "1". It carries no values of its own, so getMandatory() holds only the five
 * fixed labels. The only caller-supplied data are extras set on the Builder and copied by the
 * private constructor at build().
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewWriteNewSaveSucceedClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap<>();
    private final Map extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1121";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_advanced_write");
        mandatoryParams.put("eventName", "tracking_save_review_succeed");
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    private ReviewReviewWriteNewSaveSucceedClick(Builder builder) {
        // The builder has no other fields, so this extras map is the only thing taken from it, and
        // with no putExtra calls it stays empty.
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap<>();

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        public ReviewReviewWriteNewSaveSucceedClick build() {
            return new ReviewReviewWriteNewSaveSucceedClick(this);
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }
    }
}
