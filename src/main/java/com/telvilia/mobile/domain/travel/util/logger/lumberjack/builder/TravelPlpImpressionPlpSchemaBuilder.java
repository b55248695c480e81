/*
 * Builds the TravelPlpImpressionPlp schema from a tracking-key map. Only RANK and SEARCH_ID get
 * typed fields. Every non-empty entry, those two included, is also added to the extras under its
 * tracking name.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelPlpImpressionPlp;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

/**
 * PLP 노출 로그 빌더
 */

public class TravelPlpImpressionPlpSchemaBuilder implements SchemaBuilder<TravelPlpImpressionPlp> {

    public static TravelPlpImpressionPlp create(Map<TrackingKey, String> data) {
        return new TravelPlpImpressionPlpSchemaBuilder().build(data);
    }

    @Override
    public TravelPlpImpressionPlp build(Map<TrackingKey, String> data) {
        final TravelPlpImpressionPlp.Builder builder = TravelPlpImpressionPlp.newBuilder();

        // An empty map skips every read and yields a schema with no fields or extras.
        if (CollectionUtil.isMapNotEmpty(data)) {
            // RANK is set only when parseLongOrNull returns a value, so a missing rank and an
            // unparsable one both leave the field unset.
            final Long rank = NumberUtil.parseLongOrNull(data.get(TrackingKey.RANK));
            final String searchId = data.get(TrackingKey.SEARCH_ID);

            if(rank != null) {
                builder.setRank(rank);
            }

            if(StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }

            // Iteration order follows the map, and entries with an empty value are left out of the
            // extras.
            for (final TrackingKey trackingKey : data.keySet()) {
                final String value = data.get(trackingKey);
                if (StringUtil.isNotEmpty(value)) {
                    final String label = trackingKey.trackingName();
                    builder.putExtra(label, value);
                }
            }
        }

        return builder.build();
    }
}
