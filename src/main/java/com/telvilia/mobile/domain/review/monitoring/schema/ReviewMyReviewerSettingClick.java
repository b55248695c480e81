/*
 * Builds and describes one click log record for the setting control on the reviewer page.
 * getMandatory fills five fixed entries, and the only variable data are extras that the Builder
 * gathers and build copies into the new instance.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewMyReviewerSettingClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "927";
    }

    /**
     * The content here depends on no field, so every instance reports the same five entries, and
     * repeated calls just overwrite them.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "my_reviewer_page");
        this.mandatoryParams.put("eventName", "click_review_setting");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copying with putAll decouples this record's extras from any later changes made through the
     * builder.
     */
    private ReviewMyReviewerSettingClick(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        /**
         * The builder can be reused, because each build takes a fresh copy of its current extras.
         */
        public ReviewMyReviewerSettingClick build() {
            return new ReviewMyReviewerSettingClick(this);
        }

        /**
         * A later put with the same key wins, and this is returned for chaining.
         */
        public Builder putExtraParam(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
