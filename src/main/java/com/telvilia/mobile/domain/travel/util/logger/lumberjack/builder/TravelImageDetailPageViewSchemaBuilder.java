/*
 * Builds the page-view schema for the image detail screen from a tracking-key map. build copies
 * five string ids (product, vendor item, search, product type and vendor item package) into typed
 * fields when they are non-empty. It then adds every non-empty entry as an extra keyed by its
 * tracking name.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TravelImageDetailPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

/**
 * 이미지 상세 화면 page view 스키마 빌더
 *
 */

public class TravelImageDetailPageViewSchemaBuilder implements SchemaBuilder<TravelImageDetailPageView> {

    public static TravelImageDetailPageView create(Map<TrackingKey, String> data) {
        return new TravelImageDetailPageViewSchemaBuilder().build(data);
    }

    @Override
    public TravelImageDetailPageView build(Map<TrackingKey, String> data) {
        final TravelImageDetailPageView.Builder builder = TravelImageDetailPageView.newBuilder();

        // With an empty map the builder is built untouched, giving a schema with no typed fields
        // and no extras.
        if (CollectionUtil.isMapNotEmpty(data)) {
            final String productId = data.get(TrackingKey.TRAVEL_PRODUCT_ID);
            final String vendorItemId = data.get(TrackingKey.TRAVEL_VENDOR_ITEM_ID);
            final String searchId = data.get(TrackingKey.SEARCH_ID);
            final String productType = data.get(TrackingKey.PRODUCT_TYPE);
            final String vendorItemPackageId = data.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);

            if (StringUtil.isNotEmpty(productId)) {
                builder.setProductId(productId);
            }

            if (StringUtil.isNotEmpty(vendorItemId)) {
                builder.setVendorItemId(vendorItemId);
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

            // This pass does not skip the five keys above, so their values appear twice: once as a
            // typed field and once as an extra. Iteration follows the map's own key order, and
            // entries with empty values are left out.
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
