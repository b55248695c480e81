/*
 * Sends funnel tracking events through a LogSender, using a parameter map shared with the
 * LogCategories that created it. trackCategory sets the category log type in the map. sendFunnel
 * then stores the model as Gson JSON under ITEMS and sends the whole map as a FUNNEL event. The
 * map is not cleared here, so keys written by earlier calls stay in it for later sends.
 */
package com.telvilia.mobile.common.logger.fluent.track;

import com.telvilia.mobile.common.logger.LogSender;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelModel;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.legacy.common.TrackingType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class FunnelTypes {
    public static final String CART = "cart";
    public static final String PRODUCT = "product";
    public static final String CATEGORY = "category";
    public static final String SEARCH = "search";

    private final LogSender logSender;
    private final Map<TrackingKey, String> trackingParams;

    FunnelTypes(LogSender logSender, Map<TrackingKey, String> trackingParams) {
        this.logSender = logSender;
        this.trackingParams = trackingParams;
    }

    private String toJson(FunnelModel obj) {
        Gson gson = new Gson();
        // The explicit FunnelModel type token fixes which type Gson serializes against.
        Type type = new TypeToken<FunnelModel>() {
        }.getType();
        return gson.toJson(obj, type);
    }

    /**
     * 카테고리 Funnel 전송
     *
     * @param funnelModel 전송할 Model
     */
    public void trackCategory(FunnelModel funnelModel) {
        trackingParams.put(TrackingKey.LOG_TYPE, CATEGORY);
        sendFunnel(funnelModel);
    }

    /**
     * Sets only ITEMS, so any caller other than trackCategory must put LOG_TYPE into the map
     * first.
     */
    void sendFunnel(FunnelModel funnelModel) {
        trackingParams.put(TrackingKey.ITEMS, toJson(funnelModel));
        logSender.send(TrackingType.FUNNEL, trackingParams);
    }
}
