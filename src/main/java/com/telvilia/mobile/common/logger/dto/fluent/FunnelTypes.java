/*
 * Sends funnel logs: logCategory tags the params map with log type category, and sendFunnel then
 * adds the model as JSON under ITEMS and sends the map as a FUNNEL event.
 */
package com.telvilia.mobile.common.logger.dto.fluent;

import com.telvilia.mobile.common.logger.LogSender;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.legacy.common.TrackingType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class FunnelTypes {
    private final LogSender logSender;
    private final Map params;
    public static final String TYPE_CATEGORY = "category";

    FunnelTypes(LogSender logSender, Map params) {
        this.logSender = logSender;
        this.params = params;
    }

    /**
     * For example, event name ViewListing with one item "a" gives
     * {"eventName":"ViewListing","funnelItems":[{"itemName":"a"}]}, and Gson leaves out null
     * fields by default.
     */
    private String toJson2(FunnelModel model) {
        return new Gson().toJson(model, new TypeToken<FunnelModel>() {
        }.getType());
    }

    public void logCategory(FunnelModel funnelModel) {
        params.put(TrackingKey.LOG_TYPE, TYPE_CATEGORY);
        sendFunnel(funnelModel);
    }

    void sendFunnel(FunnelModel funnelModel) {
        params.put(TrackingKey.ITEMS, toJson2(funnelModel));
        logSender.send(TrackingType.FUNNEL, params);
    }
}
