/*
 * Builds the payload for a review click event named click_video_upload_fail_notification on the
 * review_video_upload page. It carries no typed fields: getMandatory holds only the five fixed
 * keys, and anything else travels as extras that the Builder collects and build() copies into the
 * instance.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewVideoUploadFailNotificationClick implements SchemaModel {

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
        return "1134";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_video_upload");
        mandatoryParams.put("eventName", "click_video_upload_fail_notification");
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewVideoUploadFailNotificationClick(Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map extraParams = new HashMap();

        public ReviewVideoUploadFailNotificationClick build() {
            return new ReviewVideoUploadFailNotificationClick(this);
        }

        /**
         * Extras are the only caller-supplied data for this event; putExtra returns the builder so
         * calls can be chained, and a repeated key keeps the last value.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }
    }
}
