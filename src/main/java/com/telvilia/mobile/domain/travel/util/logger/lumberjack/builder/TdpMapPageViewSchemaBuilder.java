/*
 * Converts a loosely typed tracking parameter map into a TdpMapPageView log record. The static
 * buildFromMap creates a fresh builder instance and delegates to build. build copies four known
 * keys into typed fields, then copies every non-empty entry again into the schema's extras under
 * each key's trackingName. No state is kept between calls, so each call stands alone.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.TdpMapPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class TdpMapPageViewSchemaBuilder implements SchemaBuilder<TdpMapPageView> {
    public static TdpMapPageView buildFromMap(final Map params) {
        return new TdpMapPageViewSchemaBuilder().build(params);
    }

    /**
     * The raw Map is read on the assumption that every key is a TrackingKey and every value a
     * String; any other key or value type makes a cast throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public TdpMapPageView build(final Map params) {
        final TdpMapPageView.Builder builder = TdpMapPageView.newBuilder();

        // When the map check fails, nothing is copied and the method returns a record with no
        // fields or extras set.
        if (CollectionUtil.isMapNotEmpty(params)) {
            final String productId = (String) params.get(TrackingKey.TRAVEL_PRODUCT_ID);
            final String productType = (String) params.get(TrackingKey.PRODUCT_TYPE);
            final String vendorItemPackageId = (String) params.get(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
            final String searchId = (String) params.get(TrackingKey.SEARCH_ID);

            // A setter runs only when its value passes the non-empty check, so absent keys leave
            // the field unset rather than set to an empty string.
            if (StringUtil.isNotEmpty(productId)) {
                builder.setProductId(productId);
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

            // Keys already copied into typed fields above are copied here too, so a SEARCH_ID of
            // "abc" lands both in searchId and in extras under SEARCH_ID's trackingName.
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
