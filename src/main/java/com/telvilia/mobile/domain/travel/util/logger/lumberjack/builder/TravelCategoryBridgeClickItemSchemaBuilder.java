/*
 * Builds a TravelCategoryBridgeClickItem record from a tracking map. Link code, category id and
 * item id are parsed to Long with NumberUtil.parseLongOrNull and set only when non-null. The URL
 * is set as text when non-empty. Every non-empty entry, those four included, is then copied as a
 * text extra keyed by its trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelCategoryBridgeClickItem;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TravelCategoryBridgeClickItemSchemaBuilder implements SchemaBuilder<TravelCategoryBridgeClickItem> {
    public static TravelCategoryBridgeClickItem buildFromMap(Map map) {
        return new TravelCategoryBridgeClickItemSchemaBuilder().build(map);
    }

    @Override
    public TravelCategoryBridgeClickItem build(Map map) {
        TravelCategoryBridgeClickItem.Builder builder = TravelCategoryBridgeClickItem.newBuilder();
        if (CollectionUtil.isMapNotEmpty(map)) {
            String linkCodeString = (String) map.get(TrackingKey.LINK_CODE);
            String categoryIdString = (String) map.get(TrackingKey.CATEGORY_ID);
            String url = (String) map.get(TrackingKey.URL);
            String itemIdString = (String) map.get(TrackingKey.ITEM_ID);

            // Each parse is independent. With ITEM_ID "31" and a link code that parses to null,
            // the record gets item id 31L and no link code, and building carries on.
            Long linkCode = NumberUtil.parseLongOrNull(linkCodeString);
            Long categoryId = NumberUtil.parseLongOrNull(categoryIdString);
            Long itemId = NumberUtil.parseLongOrNull(itemIdString);

            if (linkCode != null) builder.setLinkCode(linkCode);
            if (categoryId != null) builder.setCategoryId(categoryId);
            if (StringUtil.isNotEmpty(url)) builder.setUrl(url);
            if (itemId != null) builder.setItemId(itemId);

            // Keys must be TrackingKey and values String; any other type raises ClassCastException
            // in this loop.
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
