/*
 * Models a click on the "see more" button of the recommendation area, logged under schema id
 * "2338", version "1", domain "sdp". getMandatory writes four fixed keys and the per-instance
 * event name into mandatoryParams and returns that map.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RocketRecommendationSeeMoreButtonClick implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @NonNull
    private String eventName;

    @Override
    public String getId() {
        return "2338";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "recommendation");
        // Apart from the event name, every key written here is a constant.
        mandatoryParams.put("eventName", eventName);

        return mandatoryParams;
    }

    /**
     * Contains only an empty extra map.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
