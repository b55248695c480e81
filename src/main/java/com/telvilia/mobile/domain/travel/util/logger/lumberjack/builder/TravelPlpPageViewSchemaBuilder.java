/*
 * Builds the TravelPlpPageView schema from a tracking-key map. It sets categoryId when CATEGORY_ID
 * parses to a Long and searchId when SEARCH_ID is non-empty. It then copies every non-empty entry
 * into the extras by tracking name.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelPlpPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

/**
 * PLP page view 로그 빌더
 */
public class TravelPlpPageViewSchemaBuilder implements SchemaBuilder<TravelPlpPageView> {

    public static TravelPlpPageView create(Map<TrackingKey, String> data) {
        return new TravelPlpPageViewSchemaBuilder().build(data);
    }

    @Override
    public TravelPlpPageView build(Map<TrackingKey, String> data) {
        final TravelPlpPageView.Builder builder = TravelPlpPageView.newBuilder();

        if (CollectionUtil.isMapNotEmpty(data)) {
            // With a CATEGORY_ID of "30" the schema gets categoryId 30. A null parse result leaves
            // it unset, while the text still reaches the extras.
            final Long categoryId = NumberUtil.parseLongOrNull(data.get(TrackingKey.CATEGORY_ID));
            final String searchId = data.get(TrackingKey.SEARCH_ID);

            if(categoryId != null) {
                builder.setCategoryId(categoryId);
            }

            if(StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }

            // Both typed keys are sent again here, along with every other key in the map that
            // holds a non-empty value.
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
