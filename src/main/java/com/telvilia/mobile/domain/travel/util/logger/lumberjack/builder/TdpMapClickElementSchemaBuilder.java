/*
 * Builds a TdpMapClickElement log record from a tracking-key map. The same six keys as the plain
 * click builder are copied into typed string fields when non-empty. Every non-empty entry is then
 * also written into the extras under its tracking name. The static create runs build on a new
 * instance, and no state survives between calls.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TdpMapClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TdpMapClickElementSchemaBuilder implements SchemaBuilder<TdpMapClickElement> {
    @Override
    public @NonNull
    TdpMapClickElement build(Map<TrackingKey, String> param) {
        TdpMapClickElement.Builder builder = TdpMapClickElement.newBuilder();
        // When the map fails CollectionUtil.isNotEmpty, the builder is returned unchanged, so the
        // record has no fields or extras.
        if (CollectionUtil.isNotEmpty(param)) {
            String productId = param.get(TrackingKey.TRAVEL_PRODUCT_ID);
            String feature = param.get(TrackingKey.FEATURE);
            String area = param.get(TrackingKey.AREA);
            String productType = param.get(TrackingKey.PRODUCT_TYPE);
            String vendorItemPackageId = param.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
            String searchId = param.get(TrackingKey.SEARCH_ID);

            if (StringUtil.isNotEmpty(productId)) {
                builder.setProductId(productId);
            }
            if (StringUtil.isNotEmpty(feature)) {
                builder.setFeature(feature);
            }
            if (StringUtil.isNotEmpty(area)) {
                builder.setArea(area);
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

            // Extras hold the typed keys again and any key not read above. Entries whose values
            // fail StringUtil.isNotEmpty are left out entirely.
            for (TrackingKey trackingKey : param.keySet()) {
                String valueString = param.get(trackingKey);
                if (StringUtil.isNotEmpty(valueString)) {
                    builder.putExtra(trackingKey.trackingName(), valueString);
                }
            }
        }

        return builder.build();
    }

    public static TdpMapClickElement create(Map<TrackingKey, String> param) {
        return new TdpMapClickElementSchemaBuilder().build(param);
    }
}
