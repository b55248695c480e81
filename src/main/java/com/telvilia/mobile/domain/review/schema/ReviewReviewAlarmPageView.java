/*
 * Represents the page view of the review alarm list as a log event with four constant mandatory
 * entries. Its Builder has no way to add extras, so the extra map copied in the constructor starts
 * empty.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewAlarmPageView implements SchemaModel {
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
        // Each call writes the same four constants into the field map and returns that same
        // instance, never a new map.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "review_alarm_list_page");
        return this.mandatoryParams;
    }

    private ReviewReviewAlarmPageView(Builder builder) {
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1057";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewAlarmPageView build() {
            return new ReviewReviewAlarmPageView(this);
        }

    }

}
