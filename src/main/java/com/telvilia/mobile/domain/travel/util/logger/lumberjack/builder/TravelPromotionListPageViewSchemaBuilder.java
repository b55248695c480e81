/*
 * Turns a map of tracking keys to string values into a TravelPromotionListPageView event that has
 * no typed fields set. Each value that passes StringUtil.isNotEmpty is copied into the event's
 * extras under its key's trackingName(). The static fromMap makes a fresh builder for every call,
 * so calls share no state.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelPromotionListPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TravelPromotionListPageViewSchemaBuilder implements SchemaBuilder<TravelPromotionListPageView> {

    public static TravelPromotionListPageView fromMap(Map<TrackingKey, String> params) {
        return new TravelPromotionListPageViewSchemaBuilder().build(params);
    }

    @Override
    public TravelPromotionListPageView build(Map<TrackingKey, String> params) {
        TravelPromotionListPageView.Builder builder = TravelPromotionListPageView.builder();

        // When this check rejects the map, the event is still built, only without any extras.
        if (CollectionUtil.isMapNotEmpty(params)) {
            for (TrackingKey trackingKey : params.keySet()) {
                final String value = params.get(trackingKey);
                if (StringUtil.isNotEmpty(value)) {
                    builder.putExtra(trackingKey.trackingName(), value);
                }
            }
        }

        return builder.build();
    }
}
