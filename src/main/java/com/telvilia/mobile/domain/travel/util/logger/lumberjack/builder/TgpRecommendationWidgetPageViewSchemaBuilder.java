/*
 * Turns a map of tracking keys to text values into a TgpRecommendationWidgetPageView record.
 * buildFromMap creates a new builder object and passes the map to build. build sets the typed
 * fields from five keys. It then copies every non-empty entry again as an extra, keyed by that
 * key's trackingName. The class has no fields, so nothing carries over between calls.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TgpRecommendationWidgetPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TgpRecommendationWidgetPageViewSchemaBuilder implements SchemaBuilder<TgpRecommendationWidgetPageView> {
    public static TgpRecommendationWidgetPageView buildFromMap(Map map) {
        return new TgpRecommendationWidgetPageViewSchemaBuilder().build(map);
    }

    @Override
    public TgpRecommendationWidgetPageView build(Map map) {
        TgpRecommendationWidgetPageView.Builder builder = TgpRecommendationWidgetPageView.newBuilder();
        // A map that fails this check yields a record built with no fields or extras set.
        if (CollectionUtil.isMapNotEmpty(map)) {
            String pageName = (String) map.get(TrackingKey.PAGE_NAME);
            String linkCode = (String) map.get(TrackingKey.LINK_CODE);
            String channel = (String) map.get(TrackingKey.SEARCH_CHANNEL);
            String productIds = (String) map.get(TrackingKey.PRODUCT_ID_LIST);
            String productCount = (String) map.get(TrackingKey.TRAVEL_PRODUCT_COUNT);
            if (StringUtil.isNotEmpty(pageName)) builder.setPageName(pageName);
            if (StringUtil.isNotEmpty(channel)) builder.setChannel(channel);
            if (StringUtil.isNotEmpty(linkCode)) builder.setLinkCode(linkCode);
            if (StringUtil.isNotEmpty(productIds)) builder.setProductIds(productIds);
            // Long.valueOf throws NumberFormatException for text that is not a whole number. For
            // example, "3" gives 3L, but "3 items" throws out of build.
            if (StringUtil.isNotEmpty(productCount)) builder.setProductCount(Long.valueOf(productCount));
            Set<TrackingKey> trackingKeySet = (Set<TrackingKey>) map.keySet();
            for (TrackingKey key : trackingKeySet) {
                String keyName = key.trackingName();
                String keyValue = (String) map.get(key);
                if (StringUtil.isNotEmpty(keyValue)) {
                    builder.putExtra(keyName, keyValue);
                }
            }
        }
        return builder.build();
    }
}
