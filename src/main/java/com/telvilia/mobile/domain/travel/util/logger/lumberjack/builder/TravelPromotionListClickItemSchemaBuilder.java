/*
 * Builds the TravelPromotionListClickItem schema from a tracking-key map. It parses ITEM_ID into a
 * Long item id and copies every non-empty entry into the extras by tracking name.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelPromotionListClickItem;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TravelPromotionListClickItemSchemaBuilder implements SchemaBuilder<TravelPromotionListClickItem> {
    public static TravelPromotionListClickItem create(Map<TrackingKey, String> data) {
        return new TravelPromotionListClickItemSchemaBuilder().build(data);
    }

    @Override
    public TravelPromotionListClickItem build(Map<TrackingKey, String> data) {
        // This schema's builder comes from builder() rather than the newBuilder() the other
        // builders use.
        final TravelPromotionListClickItem.Builder builder = TravelPromotionListClickItem.builder();

        if (CollectionUtil.isMapNotEmpty(data)) {
            // Unlike the direct purchase builder, which keeps ITEM_ID as a String, this one needs
            // the value to parse. An ITEM_ID of "123" sets itemId to 123, while a null parse
            // result leaves it unset and the text goes only to the extras.
            final Long itemId = NumberUtil.parseLongOrNull(data.get(TrackingKey.ITEM_ID));

            if (itemId != null) {
                builder.setItemId(itemId);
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
