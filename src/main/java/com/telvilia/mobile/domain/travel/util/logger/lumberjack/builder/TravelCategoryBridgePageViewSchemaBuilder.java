/*
 * Builds a TravelCategoryBridgePageView record. Link code and category id are parsed to Long and
 * set when parseLongOrNull returns non-null. Then every non-empty entry in the tracking map is
 * added as a text extra under its key's trackingName. buildFromMap just builds through a new
 * instance.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelCategoryBridgePageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TravelCategoryBridgePageViewSchemaBuilder implements SchemaBuilder<TravelCategoryBridgePageView> {
    public static TravelCategoryBridgePageView buildFromMap(Map map) {
        return new TravelCategoryBridgePageViewSchemaBuilder().build(map);
    }

    @Override
    public TravelCategoryBridgePageView build(Map map) {
        TravelCategoryBridgePageView.Builder builder = TravelCategoryBridgePageView.newBuilder();
        // A map that fails this check gives a record with no link code, no category id and no
        // extras.
        if (CollectionUtil.isMapNotEmpty(map)) {
            String linkCodeString = (String) map.get(TrackingKey.LINK_CODE);
            String categoryIdString = (String) map.get(TrackingKey.CATEGORY_ID);

            Long linkCode = NumberUtil.parseLongOrNull(linkCodeString);
            Long categoryId = NumberUtil.parseLongOrNull(categoryIdString);

            // For example, CATEGORY_ID "12" sets categoryId to 12L and also adds "12" to the
            // extras. A map without LINK_CODE leaves the link code unset.
            if (linkCode != null) builder.setLinkCode(linkCode);
            if (categoryId != null) builder.setCategoryId(categoryId);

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
