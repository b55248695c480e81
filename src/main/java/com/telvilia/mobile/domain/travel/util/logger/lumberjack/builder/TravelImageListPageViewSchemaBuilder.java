/*
 * Builds the page-view schema for the image list screen from a tracking-key map. It copies the
 * same five string ids as the image detail page-view builder, each only when non-empty. It then
 * adds every non-empty entry to the extras under its tracking name.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelImageListPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

/**
 * 이미지 리스트 화면 스키마 빌더
 *
 */

public class TravelImageListPageViewSchemaBuilder implements SchemaBuilder<TravelImageListPageView> {
    public static TravelImageListPageView create(Map<TrackingKey, String> data) {
        return new TravelImageListPageViewSchemaBuilder().build(data);
    }

    @Override
    public TravelImageListPageView build(Map<TrackingKey, String> data) {
        final TravelImageListPageView.Builder builder = TravelImageListPageView.newBuilder();

        // Nothing is read from an empty map; the returned schema then has no typed fields and no
        // extras.
        if (CollectionUtil.isMapNotEmpty(data)) {
            final String productId = data.get(TrackingKey.TRAVEL_PRODUCT_ID);
            final String vendorItemId = data.get(TrackingKey.TRAVEL_VENDOR_ITEM_ID);
            final String productType = data.get(TrackingKey.PRODUCT_TYPE);
            final String vendorItemPackageId = data.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
            final String searchId = data.get(TrackingKey.SEARCH_ID);

            if (StringUtil.isNotEmpty(productId)) {
                builder.setProductId(productId);
            }

            if (StringUtil.isNotEmpty(vendorItemId)) {
                builder.setVendorItemId(vendorItemId);
            }

            if (StringUtil.isNotEmpty(productType)) {
                builder.setProductType(productType);
            }

            if (StringUtil.isNotEmpty(vendorItemPackageId)) {
                builder.setVendorItemPackageId(vendorItemPackageId);
            }

            if (StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }

            // Keys that have typed fields are not excluded here. For example, a SEARCH_ID of "s1"
            // is both set as searchId and added as an extra with the value "s1".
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
