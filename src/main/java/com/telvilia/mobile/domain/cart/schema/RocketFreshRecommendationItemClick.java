/*
 * Models a click on a recommended item, logged under schema id "2336", version "1", domain "sdp"
 * and page "recommendation". getMandatory writes the fixed keys, the instance's event name, three
 * Long item ids and the optional trAid, source type and rank into mandatoryParams, then returns
 * it.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RocketFreshRecommendationItemClick implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @NonNull
    private String eventName;

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    @Nullable
    private String trAid;

    @Nullable
    private String sourceType;

    /**
     * Boxed, so a missing rank is logged as null rather than 0.
     */
    @Nullable
    private Long rank;

    @Override
    public String getId() {
        return "2336";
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
        // The event name is supplied per instance, so different item-click names share this one
        // schema.
        mandatoryParams.put("eventName", eventName);

        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("trAid", trAid);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("rank", rank);

        return mandatoryParams;
    }

    /**
     * Holds only an empty extra-parameter map, with no setters.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
