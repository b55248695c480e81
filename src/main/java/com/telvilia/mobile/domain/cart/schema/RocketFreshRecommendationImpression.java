/*
 * Models a recommendation impression, logged under schema id "2335", version "1", domain "sdp".
 * getMandatory writes four fixed keys, the per-instance event name and trAid into mandatoryParams,
 * then returns it; getExtra returns extraParams.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RocketFreshRecommendationImpression implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    /**
     * Per instance, so one schema id can carry several event names for the same recommendation
     * area.
     */
    @NonNull
    private String eventName;

    @NonNull
    private String trAid;

    @Override
    public String getId() {
        return "2335";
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
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "recommendation");
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("trAid", trAid);

        return mandatoryParams;
    }

    /**
     * The builder holds only an empty extra map.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
