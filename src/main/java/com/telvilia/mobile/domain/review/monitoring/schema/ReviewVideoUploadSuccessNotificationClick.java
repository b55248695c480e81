/*
 * Builds the payload for a review click event named click_video_upload_success_notification on the
 * review_video_upload page. Only the five fixed keys are mandatory; any other data is added
 * through the Builder's putExtra and copied into the instance when build() runs.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadSuccessNotificationClick implements SchemaModel {

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1133";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_video_upload");
        mandatoryParams.put("eventName", "click_video_upload_success_notification");
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copying into the instance's own map keeps later putExtra calls on the builder from changing
     * this object; building twice gives two objects with separate maps.
     */
    private ReviewVideoUploadSuccessNotificationClick(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map extraParams = new HashMap();

        public ReviewVideoUploadSuccessNotificationClick build() {
            return new ReviewVideoUploadSuccessNotificationClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }
    }
}
