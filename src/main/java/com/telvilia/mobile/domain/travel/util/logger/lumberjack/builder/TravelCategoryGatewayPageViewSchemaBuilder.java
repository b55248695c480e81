/*
 * Builds a TravelCategoryGatewayPageView record whose one typed field is the link code, parsed to
 * Long. Every non-empty entry in the tracking map, link code included, is also stored as a text
 * extra under its key's trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelCategoryGatewayPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TravelCategoryGatewayPageViewSchemaBuilder implements SchemaBuilder<TravelCategoryGatewayPageView> {
    public static TravelCategoryGatewayPageView buildFromMap(Map map) {
        return new TravelCategoryGatewayPageViewSchemaBuilder().build(map);
    }

    @Override
    public TravelCategoryGatewayPageView build(Map map) {
        TravelCategoryGatewayPageView.Builder builder = TravelCategoryGatewayPageView.newBuilder();
        if (CollectionUtil.isMapNotEmpty(map)) {
            String linkCodeString = (String) map.get(TrackingKey.LINK_CODE);

            // A LINK_CODE of "5" becomes 5L. If parseLongOrNull returns null, the field is left
            // unset while the extras are still filled.
            Long linkCode = NumberUtil.parseLongOrNull(linkCodeString);

            if (linkCode != null) builder.setLinkCode(linkCode);

            Set<TrackingKey> trackingKeySet = (Set<TrackingKey>) map.keySet();
            for (TrackingKey key : trackingKeySet) {
                String keyName = key.trackingName();
                String keyValue = (String) map.get(key);
                if (StringUtil.isNotEmpty(keyValue)) {
                    builder.putExtra(keyName, keyValue);
                }
            }
        }
        // This line is reached whether or not the map passed the check, so an empty map yields a
        // record with no link code and no extras.
        return builder.build();
    }
}
