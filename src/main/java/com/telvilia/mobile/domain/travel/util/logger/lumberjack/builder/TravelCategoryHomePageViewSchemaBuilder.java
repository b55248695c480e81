/*
 * Turns a map of tracking keys to string values into a TravelCategoryHomePageView schema object.
 * The static create makes a fresh builder and calls build. build sets the typed fields it can
 * parse and then copies every non-empty entry into the extras.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelCategoryHomePageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TravelCategoryHomePageViewSchemaBuilder implements SchemaBuilder<TravelCategoryHomePageView> {

    /**
     * Each call gets a new builder instance; the class holds no fields, so nothing carries over
     * between calls.
     */
    public static TravelCategoryHomePageView create(Map<TrackingKey, String> data) {
        return new TravelCategoryHomePageViewSchemaBuilder().build(data);
    }

    @Override
    public TravelCategoryHomePageView build(Map<TrackingKey, String> data) {
        final TravelCategoryHomePageView.Builder builder = TravelCategoryHomePageView.newBuilder();

        if (CollectionUtil.isMapNotEmpty(data)) {
            // Both ids go through parseLongOrNull, and a null result leaves the field unset. The
            // raw string still reaches the extras loop below, so a LINK_CODE of "12" sets linkCode
            // to 12 and also adds the extra "12".
            final Long linkCode = NumberUtil.parseLongOrNull(data.get(TrackingKey.LINK_CODE));
            final Long categoryId = NumberUtil.parseLongOrNull(data.get(TrackingKey.CATEGORY_ID));

            if (linkCode != null) {
                builder.setLinkCode(linkCode);
            }

            if (categoryId != null) {
                builder.setCategoryId(categoryId);
            }

            for (TrackingKey trackingKey : data.keySet()) {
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
