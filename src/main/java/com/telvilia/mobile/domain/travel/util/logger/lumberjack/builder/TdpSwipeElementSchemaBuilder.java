/*
 * Turns a tracking parameter map into a TdpSwipeElement record. buildFromMap makes a new instance
 * and calls build. build copies product id, feature, area, product type, package id and search id
 * as strings, and parses ITEM_INDEX into a Long. It then mirrors all non-empty entries into extras
 * under each key's trackingName.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TdpSwipeElement;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TdpSwipeElementSchemaBuilder implements SchemaBuilder<TdpSwipeElement> {
    public static TdpSwipeElement buildFromMap(final Map params) {
        return new TdpSwipeElementSchemaBuilder().build(params);
    }

    /**
     * Keys must be TrackingKey and values String, ITEM_INDEX included, or the casts throw
     * ClassCastException before any parsing.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TdpSwipeElement build(final Map params) {
        final TdpSwipeElement.Builder builder = TdpSwipeElement.newBuilder();

        // A failed map check returns a record with nothing set.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String productId = (String) params.get(TrackingKey.TRAVEL_PRODUCT_ID);
            final String feature = (String) params.get(TrackingKey.FEATURE);
            final String area = (String) params.get(TrackingKey.AREA);
            // itemIndex is stored as a number; a null parse result leaves it unset rather than set
            // to zero.
            final Long itemIndex = NumberUtil.parseLongOrNull((String) params.get(TrackingKey.ITEM_INDEX));
            final String productType = (String) params.get(TrackingKey.PRODUCT_TYPE);
            final String vendorItemPackageId = (String) params.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
            final String searchId = (String) params.get(TrackingKey.SEARCH_ID);

            // A string field is set only when its value passes the non-empty check.
            if (StringUtil.isNotEmpty(productId)) {
                builder.setProductId(productId);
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
            if (StringUtil.isNotEmpty(productType)) {
                builder.setProductType(productType);
            }
            if (StringUtil.isNotEmpty(vendorItemPackageId)) {
                builder.setVendorItemPackageId(vendorItemPackageId);
            }
            if (StringUtil.isNotEmpty(searchId)) {
                builder.setSearchId(searchId);
            }

            // The loop also re-adds the typed fields as text, so an ITEM_INDEX of "2" appears as
            // 2L in itemIndex and as "2" in extras.
            for (final TrackingKey key : (Set<TrackingKey>) params.keySet()) {
                final String value = (String) params.get(key);
                if (StringUtil.isNotEmpty(value)) {
                    builder.putExtra(key.trackingName(), value);
                }
            }
        }

        return builder.build();
    }
}
