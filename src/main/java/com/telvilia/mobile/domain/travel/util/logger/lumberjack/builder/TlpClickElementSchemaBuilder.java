/*
 * Converts a tracking map into a TlpClickElement record. build reads eight keys: page name, view
 * type, feature, area, search query, channel, q2c id and product type. It sets each as a text
 * field only when its value is non-empty. It then walks the whole key set and adds every non-empty
 * value as an extra under the key's trackingName. A map that fails isMapNotEmpty gives a record
 * with nothing set.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TlpClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TlpClickElementSchemaBuilder implements SchemaBuilder<TlpClickElement> {
    public static TlpClickElement buildFromMap(Map map) {
        return new TlpClickElementSchemaBuilder().build(map);
    }

    @Override
    public TlpClickElement build(Map map) {
        TlpClickElement.Builder builder = TlpClickElement.newBuilder();
        if (CollectionUtil.isMapNotEmpty(map)) {
            String pageName = (String) map.get(TrackingKey.PAGE_NAME);
            String viewType = (String) map.get(TrackingKey.VIEW_TYPE);
            String feature = (String) map.get(TrackingKey.FEATURE);
            String area = (String) map.get(TrackingKey.AREA);
            // The query field is read from SEARCHKEYWORD, not from TRAVEL_KEYWORD as in the search
            // wizard builder.
            String query = (String) map.get(TrackingKey.SEARCHKEYWORD);
            String channel = (String) map.get(TrackingKey.SEARCH_CHANNEL);
            String q2cId = (String) map.get(TrackingKey.TRAVEL_Q2C_ID);
            String productType = (String) map.get(TrackingKey.PRODUCT_TYPE);

            if (StringUtil.isNotEmpty(pageName)) builder.setPageName(pageName);
            if (StringUtil.isNotEmpty(viewType)) builder.setViewType(viewType);
            if (StringUtil.isNotEmpty(feature)) builder.setFeature(feature);
            if (StringUtil.isNotEmpty(area)) builder.setArea(area);
            if (StringUtil.isNotEmpty(query)) builder.setQuery(query);
            if (StringUtil.isNotEmpty(channel)) builder.setChannel(channel);
            if (StringUtil.isNotEmpty(q2cId)) builder.setQ2cId(q2cId);
            if (StringUtil.isNotEmpty(productType)) builder.setProductType(productType);

            // Values are added as extras in the map's own key iteration order. Typed keys are not
            // excluded, so the query text ends up both in the query field and in the extras.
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
