/*
 * Builds the log event for the profile image setting click on the my-reviewer page. The Builder
 * gathers optional extras, build() copies them into the new object, and getMandatory() adds five
 * constant entries that no caller input affects.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewMyReviewerProfileImageSettingClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Re-putting the constants on each call keeps the map's mandatory keys at their fixed
        // values, even if a caller overwrote them in the returned map.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "my_reviewer_page");
        mandatoryParams.put("eventName", "click_reviewer_profile_image_setting_click");
        return this.mandatoryParams;
    }

    private ReviewMyReviewerProfileImageSettingClick(Builder builder) {
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "924";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewMyReviewerProfileImageSettingClick build() {
            return new ReviewMyReviewerProfileImageSettingClick(this);
        }

        /**
         * Returns the same Builder so calls can be chained, and a duplicate key overwrites the
         * earlier value.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

    }

}
