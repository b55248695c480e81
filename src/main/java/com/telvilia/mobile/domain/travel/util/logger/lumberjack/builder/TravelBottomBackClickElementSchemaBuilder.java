/*
 * Converts a tracking map into a TravelBottomBackClickElement record. Four keys set text fields
 * when non-empty: current page name, link code, product type, and product id, which is read from
 * SDP_PRODUCT_ID. The loop then copies every non-empty entry as an extra under its key's
 * trackingName, so these four values appear twice.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelBottomBackClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TravelBottomBackClickElementSchemaBuilder implements SchemaBuilder<TravelBottomBackClickElement> {
    public static TravelBottomBackClickElement buildFromMap(Map map) {
        return new TravelBottomBackClickElementSchemaBuilder().build(map);
    }

    @Override
    public TravelBottomBackClickElement build(Map map) {
        TravelBottomBackClickElement.Builder builder = TravelBottomBackClickElement.newBuilder();
        // An empty map skips everything, and build returns a record with no fields or extras.
        if (CollectionUtil.isMapNotEmpty(map)) {
            // The current page name comes from TRAVEL_CURRENT_PAGE_NAME, not PAGE_NAME. A map
            // holding only PAGE_NAME leaves this field unset, though the value still lands in the
            // extras.
            String currentPageName = (String) map.get(TrackingKey.TRAVEL_CURRENT_PAGE_NAME);
            String linkCode = (String) map.get(TrackingKey.LINK_CODE);
            String productType = (String) map.get(TrackingKey.PRODUCT_TYPE);
            String productId = (String) map.get(TrackingKey.SDP_PRODUCT_ID);

            if (StringUtil.isNotEmpty(currentPageName)) builder.setCurrentPageName(currentPageName);
            if (StringUtil.isNotEmpty(linkCode)) builder.setLinkCode(linkCode);
            if (StringUtil.isNotEmpty(productType)) builder.setProductType(productType);
            if (StringUtil.isNotEmpty(productId)) builder.setProductId(productId);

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
