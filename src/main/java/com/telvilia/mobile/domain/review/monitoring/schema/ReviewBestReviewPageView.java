/*
 * Page-view log record for the best-review page under the SchemaModel contract. newBuilder returns
 * a builder whose build passes it to the private constructor, which copies the builder's extra
 * map. getMandatory supplies four fixed keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewBestReviewPageView implements SchemaModel {
    private final Map mandatoryFields = new HashMap<>();
    private final Map extraFields = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extraFields = new HashMap<>();

        /**
         * Static accessor through which the outer constructor reads the builder's map.
         */
        static Map getExtraFields(final Builder builder) {
            return builder.extraFields;
        }

        public Builder() {
        }

        public ReviewBestReviewPageView build() {
            return new ReviewBestReviewPageView(this);
        }
    }

    private ReviewBestReviewPageView(final Builder builder) {
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    @Override
    public String getId() {
        return "1028";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        // The same four entries are put again on every call into one stored map, which is returned
        // without copying.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "review_best_review_page");

        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }
}
