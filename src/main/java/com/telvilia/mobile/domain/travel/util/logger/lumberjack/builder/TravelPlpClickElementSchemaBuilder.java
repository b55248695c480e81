/*
 * Builds the TravelPlpClickElement schema from a tracking-key map. It sets a parsed CATEGORY_ID
 * and the FEATURE and AREA strings when present, then copies every non-empty entry into the extras
 * by tracking name.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelPlpClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

/**
 * PLP 요소 클릭 로그 빌더
 */

public class TravelPlpClickElementSchemaBuilder implements SchemaBuilder<TravelPlpClickElement> {

    public static TravelPlpClickElement create(Map<TrackingKey, String> data) {
        return new TravelPlpClickElementSchemaBuilder().build(data);
    }

    @Override
    public TravelPlpClickElement build(Map<TrackingKey, String> data) {
        final TravelPlpClickElement.Builder builder = TravelPlpClickElement.newBuilder();

        if (CollectionUtil.isMapNotEmpty(data)) {
            // Only CATEGORY_ID is numeric, and a null from parseLongOrNull leaves categoryId
            // unset. FEATURE and AREA are set only when non-empty.
            final Long categoryId = NumberUtil.parseLongOrNull(data.get(TrackingKey.CATEGORY_ID));
            final String feature = data.get(TrackingKey.FEATURE);
            final String area = data.get(TrackingKey.AREA);

            if(categoryId != null) {
                builder.setCategoryId(categoryId);
            }

            if(StringUtil.isNotEmpty(feature)) {
                builder.setFeature(feature);
            }

            if(StringUtil.isNotEmpty(area)) {
                builder.setArea(area);
            }

            // The extras repeat the three mapped keys as text. For example, a CATEGORY_ID of "15"
            // is sent both as categoryId 15 and as the extra value "15".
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
