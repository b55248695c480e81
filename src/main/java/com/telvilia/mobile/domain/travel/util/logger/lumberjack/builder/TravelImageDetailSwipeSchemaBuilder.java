/*
 * Builds the swipe event schema for the image detail screen from a tracking-key map. Five string
 * ids are copied into typed fields when non-empty, and ITEM_INDEX is parsed into a Long. Every
 * non-empty entry is then repeated in the extras under its tracking name.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelImageDetailSwipe;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

/**
 * 이미지 상세 화면 스와이프 스키마 빌더
 *
 */

public class TravelImageDetailSwipeSchemaBuilder implements SchemaBuilder<TravelImageDetailSwipe> {

    public static TravelImageDetailSwipe create(Map<TrackingKey, String> data) {
        return new TravelImageDetailSwipeSchemaBuilder().build(data);
    }

    @Override
    public TravelImageDetailSwipe build(Map<TrackingKey, String> data) {
        final TravelImageDetailSwipe.Builder builder = TravelImageDetailSwipe.newBuilder();

        // An empty map skips all reads and returns a schema with nothing set.
        if (CollectionUtil.isMapNotEmpty(data)) {
            final String productId = data.get(TrackingKey.TRAVEL_PRODUCT_ID);
            final String vendorItemId = data.get(TrackingKey.TRAVEL_VENDOR_ITEM_ID);
            // ITEM_INDEX is the one numeric field: a value such as "4" sets itemIndex to 4. When
            // parseLongOrNull returns null the field is left unset, while the original text still
            // goes to the extras.
            final Long itemIndex = NumberUtil.parseLongOrNull(data.get(TrackingKey.ITEM_INDEX));
            final String productType = data.get(TrackingKey.PRODUCT_TYPE);
            final String vendorItemPackageId = data.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
            final String searchId = data.get(TrackingKey.SEARCH_ID);

            if (StringUtil.isNotEmpty(productId)) {
                builder.setProductId(productId);
            }

            if (StringUtil.isNotEmpty(vendorItemId)) {
                builder.setVendorItemId(vendorItemId);
            }

            if (itemIndex != null) {
                builder.setItemIndex(itemIndex);
            }

            if (StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }

            if (StringUtil.isNotEmpty(productType)) {
                builder.setProductType(productType);
            }

            if (StringUtil.isNotEmpty(vendorItemPackageId)) {
                builder.setVendorItemPackageId(vendorItemPackageId);
            }

            // Each entry is read back with data.get, and empty strings are dropped here just as
            // they are for the typed fields above.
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
