/*
 * Records a tap on the upload-success notification. It has no per-event fields, only constant
 * mandatory keys and caller-supplied extras. Instances are created through builder() and build(),
 * because the constructor is private and takes the builder in order to copy its extras.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadSuccessNotificationClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Every call repopulates the same five constant entries. Since the map is returned directly, a
     * caller's edits to other keys persist, but the five fixed values are restored.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_video_upload");
        mandatoryParams.put("eventName", "click_video_upload_success_notification");
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    private ReviewVideoUploadSuccessNotificationClick(Builder builder) {
        // The map is new, but its values are the same objects the builder held.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1133";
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

        public ReviewVideoUploadSuccessNotificationClick build() {
            return new ReviewVideoUploadSuccessNotificationClick(this);
        }
    }
}
