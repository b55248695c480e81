/*
 * Builds an IdpSwipeElement log record from a tracking-key map. Eight keys are copied as non-empty
 * strings, and the item index is parsed to Long. Each non-empty entry is then also written into
 * the extras under its tracking name. An empty map gives a bare record, and the static create uses
 * a new instance.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.IdpSwipeElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class IdpSwipeElementSchemaBuilder implements SchemaBuilder<IdpSwipeElement> {
    @Override
    public @NonNull
    IdpSwipeElement build(Map<TrackingKey, String> param) {
        IdpSwipeElement.Builder builder = IdpSwipeElement.newBuilder();
        if (CollectionUtil.isNotEmpty(param)) {
            String productId = param.get(TrackingKey.TRAVEL_PRODUCT_ID);
            String vendorItemId = param.get(TrackingKey.TRAVEL_VENDOR_ITEM_ID);
            String rateCategoryId = param.get(TrackingKey.TRAVEL_RATE_CATEGORY_ID);
            String feature = param.get(TrackingKey.FEATURE);
            String area = param.get(TrackingKey.AREA);
            // The item index is the only numeric field here. It is set only when NumberUtil.toLong
            // returns non-null, while its raw text may still appear in the extras.
            Long itemIndex = NumberUtil.toLong(param.get(TrackingKey.ITEM_INDEX));
            String searchId = param.get(TrackingKey.SEARCH_ID);
            String productType = param.get(TrackingKey.PRODUCT_TYPE);
            String vendorItemPackageId = param.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);

            // Guards are independent. For example, FEATURE "a" and AREA "" set feature only, and
            // the extras then hold just FEATURE's entry among these two.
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

            // Any key not read above, plus the named ones, is carried into the extras as long as
            // its value is non-empty.
            for (TrackingKey trackingKey : param.keySet()) {
                String valueString = param.get(trackingKey);
                if (StringUtil.isNotEmpty(valueString)) {
                    builder.putExtra(trackingKey.trackingName(), valueString);
                }
            }
        }

        return builder.build();
    }

    public static IdpSwipeElement create(Map<TrackingKey, String> param) {
        return new IdpSwipeElementSchemaBuilder().build(param);
    }
}
