/*
 * Builds a TravelAirTicketWebPageView record whose only typed field is the URL. Every non-empty
 * entry in the tracking map, the URL included, is also copied as an extra under its key's
 * trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelAirTicketWebPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TravelAirTicketWebPageViewSchemaBuilder implements SchemaBuilder<TravelAirTicketWebPageView> {
    public static TravelAirTicketWebPageView buildFromMap(Map map) {
        return new TravelAirTicketWebPageViewSchemaBuilder().build(map);
    }

    @Override
    public TravelAirTicketWebPageView build(Map map) {
        TravelAirTicketWebPageView.Builder builder = TravelAirTicketWebPageView.newBuilder();
        if (CollectionUtil.isMapNotEmpty(map)) {
            String url = (String) map.get(TrackingKey.URL);
            if (StringUtil.isNotEmpty(url)) builder.setUrl(url);

            // With URL and LINK_CODE both set, the record gets the url field plus two extras. The
            // link code has no typed field here and appears only as an extra.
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
