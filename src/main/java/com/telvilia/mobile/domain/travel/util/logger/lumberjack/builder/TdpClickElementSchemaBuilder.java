/*
 * Builds a TdpClickElement log record from a tracking-key map. Six known keys are copied into
 * typed string fields, each only when non-empty. Every non-empty entry is then also written into
 * the extras under its tracking name. The static create runs build on a fresh, stateless instance.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TdpClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TdpClickElementSchemaBuilder implements SchemaBuilder<TdpClickElement> {
    @Override
    public @NonNull
    TdpClickElement build(Map<TrackingKey, String> param) {
        TdpClickElement.Builder builder = TdpClickElement.newBuilder();
        // A map that CollectionUtil.isNotEmpty rejects skips all setters and extras, so build
        // returns an empty record.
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

            // The extras duplicate the six typed fields and keep any other key. For example,
            // SEARCH_ID "s1" appears both as searchId and as an extra.
            for (TrackingKey trackingKey : param.keySet()) {
                String valueString = param.get(trackingKey);
                if (StringUtil.isNotEmpty(valueString)) {
                    builder.putExtra(trackingKey.trackingName(), valueString);
                }
            }
        }

        return builder.build();
    }

    public static TdpClickElement create(Map<TrackingKey, String> param) {
        return new TdpClickElementSchemaBuilder().build(param);
    }
}
