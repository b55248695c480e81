/*
 * Builds a TdpImpressionElement log record from a tracking-key map. Seven known keys are copied
 * into typed string fields, each only when non-empty, and every non-empty entry is also mirrored
 * into the extras by tracking name. An empty map yields an unset record, and the static create
 * delegates to a new instance.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TdpImpressionElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class TdpImpressionElementSchemaBuilder implements SchemaBuilder<TdpImpressionElement> {
    @Override
    public @NonNull
    TdpImpressionElement build(Map<TrackingKey, String> param) {
        TdpImpressionElement.Builder builder = TdpImpressionElement.newBuilder();
        if (CollectionUtil.isNotEmpty(param)) {
            String productId = param.get(TrackingKey.TRAVEL_PRODUCT_ID);
            String feature = param.get(TrackingKey.FEATURE);
            String area = param.get(TrackingKey.AREA);
            String productType = param.get(TrackingKey.PRODUCT_TYPE);
            String vendorItemPackageId = param.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
            // Unlike the click builder, this one also reads the vendor item id, so impressions can
            // carry it as a typed field.
            String vendorItemId = param.get(TrackingKey.TRAVEL_VENDOR_ITEM_ID);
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
            if (StringUtil.isNotEmpty(vendorItemId)) {
                builder.setVendorItemId(vendorItemId);
            }
            if (StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }

            // Each non-empty value, named above or not, ends up in the extras. For example,
            // PRODUCT_TYPE "t" sets productType and adds "t" under PRODUCT_TYPE's tracking name.
            for (TrackingKey trackingKey : param.keySet()) {
                String valueString = param.get(trackingKey);
                if (StringUtil.isNotEmpty(valueString)) {
                    builder.putExtra(trackingKey.trackingName(), valueString);
                }
            }
        }

        return builder.build();
    }

    public static TdpImpressionElement create(Map<TrackingKey, String> param) {
        return new TdpImpressionElementSchemaBuilder().build(param);
    }
}
