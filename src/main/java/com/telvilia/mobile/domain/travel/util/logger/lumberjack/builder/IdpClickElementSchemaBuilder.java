/*
 * Builds an IdpClickElement log record from a tracking-key map. The method copies eight known keys
 * into typed string fields, each only when its value is non-empty. It then adds every non-empty
 * entry again to the extras under the key's tracking name. An empty map yields a bare record, and
 * the static create runs build on a new instance.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.IdpClickElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class IdpClickElementSchemaBuilder implements SchemaBuilder<IdpClickElement> {
    @Override
    public @NonNull
    IdpClickElement build(Map<TrackingKey, String> param) {
        IdpClickElement.Builder builder = IdpClickElement.newBuilder();
        if (CollectionUtil.isNotEmpty(param)) {
            // All eight values stay strings and none is parsed, so ids that are not numeric pass
            // through unchanged.
            String productId = param.get(TrackingKey.TRAVEL_PRODUCT_ID);
            String vendorItemId = param.get(TrackingKey.TRAVEL_VENDOR_ITEM_ID);
            String rateCategoryId = param.get(TrackingKey.TRAVEL_RATE_CATEGORY_ID);
            String feature = param.get(TrackingKey.FEATURE);
            String area = param.get(TrackingKey.AREA);
            String searchId = param.get(TrackingKey.SEARCH_ID);
            String productType = param.get(TrackingKey.PRODUCT_TYPE);
            String vendorItemPackageId = param.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);

            // Each setter is guarded on its own. For example, a map with only TRAVEL_PRODUCT_ID
            // "12" sets productId alone and leaves the other seven fields unset.
            if (StringUtil.isNotEmpty(productId)) {
                builder.setProductId(productId);
            }
            if (StringUtil.isNotEmpty(vendorItemId)) {
                builder.setVendorItemId(vendorItemId);
            }
            if (StringUtil.isNotEmpty(rateCategoryId)) {
                builder.setRateCategoryId(rateCategoryId);
            }
            if (StringUtil.isNotEmpty(feature)) {
                builder.setFeature(feature);
            }
            if (StringUtil.isNotEmpty(area)) {
                builder.setArea(area);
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

            // The extras repeat the typed fields and also carry any key the method does not read
            // by name, so unknown keys are kept rather than dropped.
            for (TrackingKey trackingKey : param.keySet()) {
                String valueString = param.get(trackingKey);
                if (StringUtil.isNotEmpty(valueString)) {
                    builder.putExtra(trackingKey.trackingName(), valueString);
                }
            }
        }

        return builder.build();
    }

    public static IdpClickElement create(Map<TrackingKey, String> param) {
        return new IdpClickElementSchemaBuilder().build(param);
    }
}
