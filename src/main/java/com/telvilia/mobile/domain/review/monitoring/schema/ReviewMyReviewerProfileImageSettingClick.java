/*
 * Builds and describes one click log record for the profile image setting on the reviewer page.
 * getMandatory supplies five fixed entries. Callers add optional extras through the Builder
 * obtained from newBuilder, then call build, which copies those extras into the new instance's own
 * map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewMyReviewerProfileImageSettingClick implements SchemaModel {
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
        return "924";
    }

    /**
     * No instance state feeds this map, so the result is the same five entries for every instance
     * and every call.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "my_reviewer_page");
        this.mandatoryParams.put("eventName", "click_reviewer_profile_image_setting_click");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the entries instead of keeping the builder's map, so the builder can keep being
     * changed without touching this record.
     */
    private ReviewMyReviewerProfileImageSettingClick(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        /**
         * Each call creates a separate instance holding the extras added up to that point.
         */
        public ReviewMyReviewerProfileImageSettingClick build() {
            return new ReviewMyReviewerProfileImageSettingClick(this);
        }

        /**
         * Putting an existing key again replaces its value, and this is returned for chaining.
         */
        public Builder putExtraParam(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
