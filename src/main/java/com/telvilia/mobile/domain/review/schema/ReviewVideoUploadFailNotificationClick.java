/*
 * Records a tap on the upload-failure notification. It carries no fields, so getMandatory holds
 * only the five constant keys, and callers can add context only through putExtra. Going through
 * builder() and then build() is the only way to create an instance, because the constructor is
 * private.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadFailNotificationClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Only constants go in, so the five entries are the same for every instance; any keys a caller
     * adds to the returned map stay in it.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_video_upload");
        mandatoryParams.put("eventName", "click_video_upload_fail_notification");
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    private ReviewVideoUploadFailNotificationClick(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1134";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewVideoUploadFailNotificationClick build() {
            return new ReviewVideoUploadFailNotificationClick(this);
        }
    }
}
